// Stand-in for the content colour local that the compiled lambda classes read: it follows
// material3's LocalContentColor.
package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

class ColorValue(@JvmField val value: Long)

object ContentColorLocals {
    @JvmField
    val LOCAL = compositionLocalWithComputedDefaultOf { ColorValue(LocalContentColor.currentValue.value.toLong()) }
}
