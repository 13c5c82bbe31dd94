/*
 * Drives DispatchingSuspendLambda by hand with a completion whose context is a
 * BroadcastFrameClock. Frame waits therefore resume only when the test sends a frame, and each
 * final outcome lands in result. The three tests cover a frame wait, a resume at a label the
 * lambda lacks, and a scroll jump on SessionState.
 */
package app.dispatch

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.BroadcastFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DispatchingSuspendLambdaTest {
    private var result: Result<Any?>? = null
    private val clock = BroadcastFrameClock()
    /**
     * The clock doubles as the coroutine context, so a frame wait finds it as its frame clock; the
     * callback stores the final Result.
     */
    private val completion = Continuation<Any?>(clock) { result = it }

    @Test
    fun frameWaitSuspendsAndFinishesOnResume() {
        val scopeJob = Job()
        val lambda = DispatchingSuspendLambda(2, null)
        assertSame(COROUTINE_SUSPENDED, lambda(CoroutineScope(scopeJob), completion))
        assertNull(lambda.captured)
        clock.sendFrame(1)
        // One frame sent while the scope's job is still active leaves the lambda waiting.
        assertNull(result)
        scopeJob.cancel()
        clock.sendFrame(2)
        // Once the job is cancelled, the next frame completes the lambda with Unit.
        assertEquals(Result.success(Unit), result)
    }

    @Test
    fun resumeAtAnUnknownLabelFails() {
        for (kind in listOf(1, 3, 4, 5, 6, 8, 9)) {
            // A fresh lambda of each listed kind is set to label 3 and resumed. The failure
            // arrives through completion rather than being thrown, and result is overwritten on
            // each pass, so every kind is checked on its own.
            DispatchingSuspendLambda(null, completion, kind).apply { label = 3 }.resumeWith(Result.success(Unit))
            assertEquals("call to 'resume' before 'invoke' with coroutine", result!!.exceptionOrNull()!!.message)
        }
    }

    @Test
    fun jumpResetsAnimationOnlyWhenThePositionChanges() {
        val state = SessionState()
        var remeasured = 0
        state.remeasurement = SessionState.Remeasurement { remeasured++ }
        val running = Job()
        state.itemAnimation.job = running
        state.scrollPosition.lastKey = "key"
        val scroll = object : ScrollScope {
            // Consumes every pixel it is asked for.
            override fun scrollBy(pixels: Float) = pixels
        }
        // Kind 0 leaves the running job in place but clears lastKey.
        DispatchingSuspendLambda(state, 0, null)(scroll, completion)
        assertSame(running, state.itemAnimation.job)
        assertNull(state.scrollPosition.lastKey)
        // Kind 4 moves to another position, so the job is cancelled and cleared.
        DispatchingSuspendLambda(state, 4, null)(scroll, completion)
        assertTrue(running.isCancelled)
        assertNull(state.itemAnimation.job)
        state.itemAnimation.job = running
        state.scrollPosition.scrollOffset.intValue = 7
        // The state is already at index 4 but with offset 7, which still counts as a change, so
        // the animation is reset again.
        DispatchingSuspendLambda(state, 4, null)(scroll, completion)
        assertNull(state.itemAnimation.job)
        // The state ends at index 4 with offset 0, and the three calls produced three remeasures.
        assertEquals(listOf(4, 0, 3), listOf(state.scrollPosition.index.intValue, state.scrollPosition.scrollOffset.intValue, remeasured))
    }
}
