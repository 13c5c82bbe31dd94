// Stand-in for kotlinx.coroutines.flow: collects a flow with an explicit continuation.
package l7

import androidx.compose.foundation.interaction.Interaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object z_2 {
    fun i(flow: Flow<Interaction>, collector: FlowCollector<Interaction>, completion: Continuation<Any?>) =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(completion)
}
