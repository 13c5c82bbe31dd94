// Stand-in for Compose's node functions: invalidate semantics (l), measurement (k) and draw (j),
// and read a composition local (h).
package j2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

object j_2 {
    fun l(node: SemanticsModifierNode) = node.invalidateSemantics()

    fun k(node: LayoutModifierNode) = node.invalidateMeasurement()

    fun j(node: DrawModifierNode) = node.invalidateDraw()

    fun <T> h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>) = node.currentValueOf(local)
}
