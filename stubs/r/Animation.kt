// Stand-in for Compose's animation core: animateTo (d_2) and an empty frame callback (w0_2).
package r

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object d_2 {
    fun c(state: AnimationState<Float, AnimationVector1D>, target: Float, spec: AnimationSpec<Float>, block: (AnimationScope<Float, AnimationVector1D>) -> Unit, completion: Continuation<Any?>) =
        suspend { state.animateTo(target, spec, false, block) }.startCoroutineUninterceptedOrReturn(completion)
}

class w0_2(val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}
