/*
 * Composes small trees inside a bare ComponentActivity and checks how ComposableLambdaWrapper,
 * FlagLambda and TrajectoryLambda behave across recompositions: what they return, when they skip,
 * what they pass on and what they log. compose sets the content and idles the main looper. Because
 * recomposition runs on that looper, every state change made afterwards needs idle before anything
 * is asserted. Reading tick inside content and then bumping it forces a recomposition with
 * otherwise unchanged inputs.
 */
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package cc.mineza.trajectorymobile

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NetworkCheck
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import content.ContentItem
import effects.ValueSource
import graphics.ListState
import input.Bounds
import input.Measured
import items.ItemHolder
import items.ItemScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import platform.CompositionLocals
import platform.StateWrapper
import render.Renderer
import text.Canvas

/** The lambda kinds that Compose's own code calls, run inside a real composition. */
@RunWith(RobolectricTestRunner::class)
class ComposeKindsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Snapshot state: bumping it recomposes any scope that read it.
     */
    private var tick by mutableIntStateOf(0)

    private fun compose(content: @Composable () -> Unit) {
        activity.setContent(content = content)
        // Setting content only schedules composition; idling the looper runs it.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Delegates everything to the real composer and counts skipToGroupEnd calls, which is how a
     * skipped group shows up.
     */
    private class SkipCounter(val composer: Composer) : Composer by composer {
        var skips = 0

        // The skip still happens; the counter only records it.
        override fun skipToGroupEnd() = composer.skipToGroupEnd().also { skips++ }
    }

    @Composable
    @NonSkippableComposable
    private fun ItemBox(scope: ItemScope, counter: (Composer) -> SkipCounter, onHeight: (Int) -> Unit) {
        Box(Modifier.onSizeChanged { onHeight(it.height) }) {
            // counter wraps the current composer anew on every run, so each recomposition starts
            // its skip count at zero.
            ComposableLambdaWrapper(4).invoke(scope, counter(currentComposer), 16)
        }
    }

    @Test
    fun composableLambdaWrapperKinds() {
        val modifiers = mutableListOf<Modifier>()
        var color by mutableStateOf(Color.Black)
        var scope by mutableStateOf(ItemScope(Color.Red.value.toLong()))
        var counter: SkipCounter? = null
        var height = 0
        compose {
            CompositionLocalProvider(LocalContentColor provides color) {
                tick
                // Kind 3 returns a Modifier, and one is appended per composition to compare across
                // runs.
                modifiers += ComposableLambdaWrapper(3).invoke(Modifier, currentComposer, 0) as Modifier
                ItemBox(scope, { composer -> SkipCounter(composer).also { counter = it } }) { height = it }
            }
        }
        // A positive height shows the item's content was laid out.
        assertTrue(height > 0)
        tick++
        idle()
        // Same inputs in the recomposition caused by tick, so the Modifier comes out equal.
        assertEquals(modifiers[0], modifiers[1])
        // Nothing kind 4 reads has changed, so it skipped once.
        assertEquals(1, counter!!.skips)
        scope = ItemScope(Color.Blue.value.toLong())
        idle()
        // A new ItemScope makes kind 4 run in full, with no skip.
        assertEquals(0, counter!!.skips)
        color = Color.Red
        idle()
        // Kind 3 reads LocalContentColor, so switching from black to red changes the Modifier.
        assertNotEquals(modifiers[2], modifiers.last())
    }

    @Test
    fun flagLambdaRestartKindsRenderAgainForced() {
        val rendered = mutableListOf<Any?>()
        val renderer = object : Renderer {
            @Composable
            override fun render(value: Any?) {
                rendered += value
            }
        }
        val content = object : (Any?, Any?) -> Any? {
            // Records bit 0 of the int it receives, which is Compose's force-recompose bit.
            override fun invoke(p1: Any?, p2: Any?): Any? = rendered.add(p2 as Int and 1)
        }
        compose {
            val composer = currentComposer
            FlagLambda(0, 1, renderer, "handler").invoke(composer, 0)
            FlagLambda(0, 2, arrayOf(ContentItem("a"), ContentItem("b")), content).invoke(composer, 0)
            // Kind 2 calls content once per array item and kind 3 once, giving the three forced
            // calls.
            FlagLambda(0, 3, ContentItem("c"), content).invoke(composer, 0)
        }
        // Ints become booleans here, so true means the force bit was set.
        assertEquals(listOf("handler", true, true, true), rendered.map { if (it is Int) it == 1 else it })
    }

    @Test
    fun trajectoryLambdaPointerInputNeedsAllFourConditions() {
        val results = mutableListOf<Any?>()
        val specified = Offset(1f, 2f).packedValue
        val colorSet = Color.Red.value.toLong()
        fun run(focused: Boolean, ready: Boolean, size: Long, color: Long) = compose {
            CompositionLocalProvider(CompositionLocals.localWindowInfo provides StateWrapper(mutableStateOf(focused))) {
                // Kind 2 needs a focused window, a ready ValueSource, a specified size and the
                // given color to add pointer input.
                val kind = TrajectoryLambda(ListState(color), ValueSource(ready), Measured(size, Canvas()), Bounds(), 2)
                results += kind.invoke(Modifier, currentComposer, 0)
            }
        }
        run(true, true, specified, colorSet)
        // The one run with every condition met returns a Modifier other than the bare one, and it
        // is removed so that only failing runs remain.
        assertNotSame(Modifier, results.removeLast())
        run(false, true, specified, colorSet)
        run(true, false, specified, colorSet)
        run(true, true, Offset.Unspecified.packedValue, colorSet)
        // Only the color value differs from the first run.
        run(true, true, specified, 16L)
        // Breaking any single condition leaves the bare Modifier.
        results.forEach { assertSame(Modifier, it) }
    }

    @Test
    fun trajectoryLambdaLabelWarnsOnBlank() {
        val icon = object : () -> Any? {
            override fun invoke(): Any? = Icons.Rounded.NetworkCheck
        }
        val label = object : (Any?, Any?, Any?) -> Any? {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
        }
        var message by mutableStateOf("Resolvers")
        val messages = object : (Any?, Any?) -> Any? {
            // The state is read inside the call, so changing message recomposes the label.
            override fun invoke(p1: Any?, p2: Any?): Any? = message
        }
        compose { TrajectoryLambda(messages, ItemHolder(), label, icon).invoke(ItemScope(0L), currentComposer, 0) }
        assertTrue(ShadowLog.getLogsForTag("Trajectory").isEmpty())
        message = " "
        idle()
        // A blank message logs exactly one warning under the Trajectory tag.
        assertEquals("Label must not be blank", ShadowLog.getLogsForTag("Trajectory").single().msg)
    }
}
