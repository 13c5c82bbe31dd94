// Stand-in for a Compose draw node that kind 18 of DispatchingThunk invalidates.
package r0

import androidx.compose.ui.node.DrawModifierNode

interface a_2 : DrawModifierNode
