// Stand-in for the modifier factories that the compiled lambda classes call: Compose's composed and
// pointerInput, keyed on the handler so that a remembered handler keeps the same modifier.
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput

object ModifierExt {
    @JvmStatic
    fun composed(modifier: Modifier, factory: (Any?) -> Any?) =
        modifier.composed("modifiers.ModifierExt.composed", factory) { factory.invoke(this) as Modifier }

    @JvmStatic
    fun pointerInput(modifier: Modifier, handler: (Any?) -> Any?) = modifier.pointerInput(handler) { handler.invoke(this) }
}
