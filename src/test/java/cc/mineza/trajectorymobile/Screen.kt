/*
 * Each action finds its node in a breadth-first list of the unmerged semantics tree, runs that
 * node's semantics action, then idles the main looper so composition and layout catch up before
 * the next read. texts from the root gives the whole screen. click and type pick the last matching
 * node, which in breadth-first order is the deepest one.
 */
package cc.mineza.trajectorymobile

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.window.OnBackAnimationCallback
import android.window.BackEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part for the start command and the tests: starts MainActivity under Robolectric and
 * reads and drives the screen through Compose's semantics tree, as a user would.
 */
class Screen {
    val activity: MainActivity

    init {
        // Debian's framework resources predate the manifest attribute, so the host turns it on.
        RuntimeEnvironment.getApplication().applicationInfo.setEnableOnBackInvokedCallback(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Five steps of 20 ms each move the looper clock forward, so posted and delayed work such as
     * frames gets to run.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private fun nodes(): List<SemanticsNode> {
        // The content view's first child is the Compose host, and its first child is the view that
        // owns the semantics tree.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Level by level: each step collects the children of the previous level and stops at an
        // empty level, so the list is in breadth-first order.
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    /** Every text under the node, in tree order, a field's value in brackets after its label. */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" })

    fun texts() = nodes().first().texts()

    fun click(text: String) {
        // The last match is the deepest clickable node containing the text, which excludes a
        // parent that merely contains it.
        val node = nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(label: String, text: String) {
        // The same rule applies, but for nodes that accept text and whose texts include the label.
        val node = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** The system back: a gesture started, then invoked, on the top callback of the window. */
    fun back() {
        val callback = activity.window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback
        (callback as? OnBackAnimationCallback)?.onBackStarted(BackEvent(0f, 0f, 0f, BackEvent.EDGE_LEFT))
        // Windows that offer animation callbacks get a left-edge gesture start first, as a real
        // swipe would deliver.
        callback.onBackInvoked()
        idle()
    }

    fun clipboard(): String {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty clipboard, or a clip without text, gives an empty string.
        return clipboard.primaryClip?.getItemAt(0)?.text?.toString().orEmpty()
    }

    fun print() = println(texts().joinToString("\n", postfix = "\n"))
}
