// Stand-in for the item scope, spacing and labelled-item row that the compiled lambda classes use,
// handing on to material3.
package items

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight

class ItemScope(@JvmField val color: Long)

class ItemHolder

object Spacing {
    @JvmField
    val padding = 8f

    @JvmField
    val size = 24f
}

object LabelComponents {
    @Composable
    fun display(message: String, selected: Boolean, scope: ItemScope, label: (Any?, Any?, Any?) -> Any?, icon: () -> Any?) {
        Row {
            Icon(icon.invoke() as ImageVector, contentDescription = null)
            label.invoke(scope, currentComposer, 0)
            Text(message, fontWeight = if (selected) FontWeight.SemiBold else null)
        }
    }
}
