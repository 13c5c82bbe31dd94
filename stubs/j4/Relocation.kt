// Stand-in for Compose's bringIntoView, called with an explicit continuation.
package j4

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object d_2 {
    fun k(node: DelegatableNode, bounds: (() -> Rect?)?, completion: Continuation<Any?>) =
        suspend { node.bringIntoView(bounds) }.startCoroutineUninterceptedOrReturn(completion)
}
