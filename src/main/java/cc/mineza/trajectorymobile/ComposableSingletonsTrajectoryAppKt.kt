package cc.mineza.trajectorymobile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NetworkCheck
import androidx.compose.material.icons.rounded.StopCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds each UI lambda as one shared instance, built once when the object is first used, so every
 * call site passes the same object on each recomposition instead of allocating a new lambda. The
 * top app bar lambda reads the title lambda only when it is composed, so reordering these
 * properties does not leave it seeing an uninitialized value.
 */
object `ComposableSingletons$TrajectoryAppKt` {

    /**
     * Lambda 1718407364 for TrajectoryApp.kt: app bar title
     */
    internal val `lambda$1718407364`: @Composable () -> Unit = {
        Text("Trajectory", fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda 449097480 for TrajectoryApp.kt: top app bar
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val `lambda$449097480`: @Composable () -> Unit = {
        TopAppBar(title = `lambda$1718407364`)
    }

    /**
     * Lambda -225349318 for TrajectoryApp.kt: network check icon
     */
    internal val `lambda$-225349318`: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it. The black tint is fixed and does not follow the theme's content color.
            Icon(imageVector = Icons.Rounded.NetworkCheck, contentDescription = null, tint = Color.Black)
        }
    }

    /**
     * Lambda -1617380091 for TrajectoryApp.kt
     */
    internal val `lambda$-1617380091`: @Composable () -> Unit = {
        Text("Access key")
    }

    /**
     * Lambda -642114920 for TrajectoryApp.kt
     */
    internal val `lambda$-642114920`: @Composable () -> Unit = {
        Text("Paste your key.")
    }

    /**
     * Lambda 726991278 for TrajectoryApp.kt
     */
    internal val `lambda$726991278`: @Composable () -> Unit = {
        Text("Server")
    }

    /**
     * Lambda -1108268785 for TrajectoryApp.kt
     */
    internal val `lambda$-1108268785`: @Composable () -> Unit = {
        Text("Local proxy port")
    }

    /**
     * Lambda 957651064 for TrajectoryApp.kt
     */
    internal val `lambda$957651064`: @Composable () -> Unit = {
        Text("Keep-alive")
    }

    /**
     * Lambda -1443921549 for TrajectoryApp.kt
     */
    internal val `lambda$-1443921549`: @Composable () -> Unit = {
        Text("Resolvers")
    }

    /**
     * Lambda 1697061362 for TrajectoryApp.kt: disconnect button content
     */
    internal val `lambda$1697061362`: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Rounded.StopCircle, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("Disconnect")
    }

    /**
     * Lambda -258884607 for TrajectoryApp.kt
     */
    internal val `lambda$-258884607`: @Composable RowScope.() -> Unit = {
        Text("Copy debug report")
    }

    /**
     * Lambda -957265046 for TrajectoryApp.kt
     */
    internal val `lambda$-957265046`: @Composable RowScope.() -> Unit = {
        Text("Clear log")
    }

    /**
     * Column content that ComposableLambdaWrapper kinds 0 to 2 run: the top app bar, the network check
     * icon of the status and the access key's placeholder.
     */
    @Composable
    @JvmStatic
    fun firstColumnContent(scope: ColumnScope): Any = `lambda$449097480`()

    @Composable
    @JvmStatic
    fun secondColumnContent(scope: ColumnScope): Any = `lambda$-225349318`()

    @Composable
    @JvmStatic
    fun thirdColumnContent(scope: ColumnScope): Any = `lambda$-642114920`()
}
