// Stand-in for the layout helpers that the compiled lambda classes call: they hand on to Compose's
// layout modifiers.
package layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Padding {
    /** Bits 1 and 2 of defaults leave the horizontal or vertical padding at its default of zero. */
    @JvmStatic
    fun pad(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) = modifier.padding(
        horizontal = if (defaults and 1 == 0) horizontal.dp else 0.dp,
        vertical = if (defaults and 2 == 0) vertical.dp else 0.dp,
    )
}

object Sizing {
    @JvmField
    val fill = Modifier.fillMaxWidth()

    @JvmStatic
    fun withSize(modifier: Modifier, size: Float) = modifier.size(size.dp)
}
