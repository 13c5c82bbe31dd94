// Stand-in for Compose's linear interpolation.
package a

import androidx.compose.ui.util.lerp

object a_2 {
    fun R(start: Float, stop: Float, fraction: Float) = lerp(start, stop, fraction)
}
