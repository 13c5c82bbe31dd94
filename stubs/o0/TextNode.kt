// Stand-in for Compose's text node, whose substitution G kind 17 of DispatchingThunk clears.
package o0

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

interface h_2 : SemanticsModifierNode, LayoutModifierNode, DrawModifierNode {
    var G: Any?
}
