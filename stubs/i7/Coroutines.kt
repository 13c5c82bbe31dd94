// Stand-in for kotlinx.coroutines: y_2 runs coroutineScope with an explicit continuation and tells
// whether a context is active.
package i7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

object y_2 {
    fun f(block: suspend CoroutineScope.() -> Any?, completion: Continuation<Any?>) =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(completion)

    fun q(context: CoroutineContext) = context.isActive
}
