// Stand-in for kotlinx.coroutines: y_2 runs coroutineScope with an explicit continuation.
package i7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object y_2 {
    fun f(block: suspend CoroutineScope.() -> Any?, completion: Continuation<Any?>) =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(completion)
}
