// Stand-in for the shape and tint holders that the compiled lambda classes read.
package graphics

import androidx.compose.ui.graphics.RectangleShape

object ShapeConstants {
    @JvmField
    val DEFAULT = RectangleShape
}

/** color holds a Compose colour value; 16 is Color.Unspecified. */
class ListState(@JvmField val color: Long)
