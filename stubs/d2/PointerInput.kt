// Stand-in for Compose's suspending pointer input node: a pointer input scope carrying its handler.
package d2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

interface m0_2 : PointerInputScope {
    val y: PointerInputEventHandler
}
