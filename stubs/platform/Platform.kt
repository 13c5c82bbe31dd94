// Stand-in for the composition locals that the compiled lambda classes read: whether input is
// enabled, and the window's focus as a state, which follows Compose's LocalWindowInfo.
package platform

import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalWindowInfo

class StateWrapper(@JvmField val state: State<Boolean>)

object CompositionLocals {
    @JvmField
    val localEnabled = staticCompositionLocalOf { true }

    @JvmField
    val localWindowInfo = compositionLocalWithComputedDefaultOf {
        val windowInfo = LocalWindowInfo.currentValue
        StateWrapper(derivedStateOf { windowInfo.isWindowFocused })
    }
}
