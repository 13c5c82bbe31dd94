// Stand-in for Compose runtime: the frame clock of a coroutine context waited on with an explicit
// continuation (r_2), a state read by its getter (d1_2).
package v0

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class r_2(private val clock: MonotonicFrameClock) {
    fun f(onFrame: (Long) -> Any?, completion: Continuation<Any?>) =
        suspend { clock.withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(completion)

    companion object {
        // No frame clock throws NullPointerException here; Compose's monotonicFrameClock throws
        // IllegalStateException instead.
        fun o(context: CoroutineContext) = r_2(context[MonotonicFrameClock]!!)
    }
}

interface d1_2 {
    fun getValue(): Any?
}
