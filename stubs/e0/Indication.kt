// Stand-in for Compose foundation's merged lambdas: a collector keeping the latest interaction of
// each sort (a0_2), a value source (y0_2), a holder of a node and a fraction (v1_2).
package e0

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.FlowCollector

class a0_2(val pressed: ObjectRef<Any?>, val hovered: ObjectRef<Any?>, val other: ObjectRef<Any?>, val node: t.y_2, val kind: Int) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction -> pressed
            is HoverInteraction -> hovered
            else -> other
        }.element = value
    }
}

interface y0_2 {
    fun d(): Any?
}

class v1_2(val a: v.e1_2, val b: Float)
