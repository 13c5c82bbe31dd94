// Stand-in for Compose foundation's nodes: interaction reader (y_2), magnifier (p0_2),
// and one reading a composition local (i1_2, z0_2, g_2, f_2).
package t

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

interface y_2 {
    val w: Source

    interface Source {
        val a: Flow<Interaction>
    }
}

interface p0_2 {
    val B: Magnified?
    val G: Signal?

    interface Magnified {
        val j: Any
    }

    fun interface Signal {
        fun f(completion: Continuation<Any?>): Any?
    }
}

interface i1_2 : CompositionLocalConsumerModifierNode {
    var H: g_2?
    var I: f_2?
}

object z0_2 {
    val a = staticCompositionLocalOf<g_2?> { null }
}

open class g_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?)

class f_2(a: Any?, b: Any?, c: Any?, d: Any?) : g_2(a, b, c, d)
