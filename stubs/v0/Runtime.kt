// Stand-in for Compose runtime: an int state read by g (a1_2), the frame clock of a coroutine
// context waited on with an explicit continuation (r_2), a state read by its getter (d1_2).
package v0

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class a1_2(value: Int) : MutableIntState by mutableIntStateOf(value) {
    fun g() = intValue
}

class r_2(private val clock: MonotonicFrameClock) {
    fun f(onFrame: (Long) -> Any?, completion: Continuation<Any?>) =
        suspend { clock.withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(completion)

    companion object {
        fun o(context: CoroutineContext) = r_2(context[MonotonicFrameClock]!!)
    }
}

interface d1_2 {
    fun getValue(): Any?
}
