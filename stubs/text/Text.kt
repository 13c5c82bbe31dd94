// Stand-in for the canvas and offset that the compiled lambda classes key their effect on; an offset
// is Compose's packed Offset value.
package text

import androidx.compose.ui.geometry.isSpecified

class Canvas

class Offset(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is Offset && other.packedValue == packedValue

    override fun hashCode() = packedValue.hashCode()

    companion object {
        @JvmStatic
        fun isSpecified(packedValue: Long) = androidx.compose.ui.geometry.Offset(packedValue).isSpecified
    }
}
