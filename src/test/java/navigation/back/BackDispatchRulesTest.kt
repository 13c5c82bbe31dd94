/*
 * Uses the navigation.back dispatcher directly, with a BackHost whose runner counts its runs, so
 * each test can see how many back handlings reached the end. The tests cover callback registration
 * and priorities, gesture state kept in the queue's state flow, wiring to the window's platform
 * back dispatcher, adapter kinds, and NavigationEvent's value semantics.
 */
package navigation.back

import android.app.Activity
import android.app.ActivityOptions
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import backhost.BackHost
import backhost.BackRunner
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** navigation.back as a library. */
@RunWith(RobolectricTestRunner::class)
class BackDispatchRulesTest {
    private var runs = 0
    private val dispatcher = OnBackPressedDispatcher(BackHost(BackRunner { runs++ }))
    /**
     * Read fresh on every use, so each assertion sees the current state.
     */
    private val state get() = dispatcher.queue.stateFlow.value

    @Test
    fun addCallbackOnceAtItsPriority() {
        val callback = EmptyBackCallback()
        val (first, second) = List(2) { PlatformBackCallback(null, 0) }
        dispatcher.addCallback(callback)
        // Adding the same callback twice keeps a single entry.
        dispatcher.addCallback(callback)
        dispatcher.addCallbackWithPriority(first, 0)
        dispatcher.addCallbackWithPriority(second, 1)
        // The first registration wins: second keeps priority 1.
        dispatcher.addCallbackWithPriority(second, 0)
        // addCallback registers at -1, while 0 and 1 are accepted explicitly.
        assertEquals(mapOf(callback to -1, first to 0, second to 1), dispatcher.queue.priorities)
        val error = assertThrows(IllegalArgumentException::class.java) { dispatcher.addCallbackWithPriority(first, 2) }.message
        assertEquals("Unsupported priority value: 2", error)
    }

    @Test
    fun gestureAndHandleBack() {
        val callback = EmptyBackCallback()
        // handleBack needs the callback to be in a dispatcher.
        val error = assertThrows(IllegalStateException::class.java) { callback.handleBack() }.message
        assertEquals("This input is not added to any dispatcher.", error)
        dispatcher.addCallback(callback)
        val event = NavigationEvent(0, 0.5f, 1f, 2f, 3L)
        dispatcher.startBackGesture(callback, event)
        // A second start during a gesture is ignored, and the first event stays.
        dispatcher.startBackGesture(callback, NavigationEvent(1, 0f, 0f, 0f, 0L))
        assertSame(event, (state as BackProgressEvent).event)
        callback.handleBack()
        assertEquals(1, runs)
        // handleBack runs the host's runner once and returns the queue to idle.
        assertSame(IdleState.INSTANCE, state)
        dispatcher.startBackGesture(callback, null)
        // A gesture start with a null event leaves the queue idle.
        assertSame(IdleState.INSTANCE, state)
    }

    @Test
    fun platformBackReachesHandleBack() {
        // Window-level back callbacks must be turned on for this application before the activity
        // is built.
        RuntimeEnvironment.getApplication().applicationInfo.setEnableOnBackInvokedCallback(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val callback = PlatformBackCallback(activity.onBackInvokedDispatcher, 0)
        dispatcher.addCallback(callback)
        val window = activity.window.decorView.viewRootImpl.onBackInvokedDispatcher
        // Enabling registers platformCallback with the window; disabling unregisters it, as the
        // last check shows.
        callback.setEnabled(true)
        val registered = window.topCallback as OnBackAnimationCallback
        assertSame(callback.platformCallback, registered)
        registered.onBackStarted(BackEvent(1f, 2f, 0.5f, 1))
        // BackEvent(touchX 1, touchY 2, progress 0.5, edge 1) maps to NavigationEvent(edge,
        // progress, touchX, touchY), with frame time 0.
        assertEquals(NavigationEvent(1, 0.5f, 1f, 2f, 0L), (state as BackProgressEvent).event)
        registered.onBackInvoked()
        assertEquals(1, runs)
        callback.setEnabled(false)
        assertNotSame(registered, window.topCallback)
    }

    @Test
    fun adapterKinds() {
        val callback = PlatformBackCallback(null, 0)
        dispatcher.addCallback(callback)
        // Kind 0 calls handleBack on the callback, which runs the host's runner.
        BackInvokedAdapter(0, callback).onBackInvoked()
        BackInvokedAdapter(1, object : () -> Any? { override fun invoke() = runs++ }).onBackInvoked()
        // A null target does nothing, so the total stays at 3 across the four adapters.
        BackInvokedAdapter(1, null).onBackInvoked()
        BackInvokedAdapter(2, Runnable { runs++ }).onBackInvoked()
        assertEquals(3, runs)
    }

    @Test
    fun navigationEventEqualityHashText() {
        val event = NavigationEvent(1, 0.5f, 1f, 2f, 3L)
        assertEquals(event, NavigationEvent(1, 0.5f, 1f, 2f, 3L))
        assertNotEquals(event, NavigationEvent(0, 0.5f, 1f, 2f, 3L))
        // The hash chains touchX, touchY, progress, swipeEdge and frame time with factor 31, in
        // that order.
        assertEquals((((1f.hashCode() * 31 + 2f.hashCode()) * 31 + 0.5f.hashCode()) * 31 + 1) * 31 + 3, event.hashCode())
        // toString lists the fields in the same order as the hash, not in constructor order.
        assertEquals("NavigationEvent(touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=1, frameTimeMillis=3)", "$event")
    }

    @Test
    fun compatUtilsAllowsBackgroundStart() {
        // The returned options allow background activity starts from a pending intent.
        val mode = CompatUtils.allowBackgroundActivityStart(ActivityOptions.makeBasic()).pendingIntentBackgroundActivityStartMode
        assertEquals(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED, mode)
    }
}
