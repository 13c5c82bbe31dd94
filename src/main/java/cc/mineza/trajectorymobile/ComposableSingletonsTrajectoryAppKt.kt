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
     * The app bar title in TrajectoryApp.kt.
     */
    internal val title: @Composable () -> Unit = {
        Text("Trajectory", fontWeight = FontWeight.SemiBold)
    }

    /**
     * The top app bar in TrajectoryApp.kt.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val topAppBar: @Composable () -> Unit = {
        TopAppBar(title = title)
    }

    /**
     * The network check icon in TrajectoryApp.kt.
     */
    internal val networkCheckIcon: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it. The black tint is fixed and does not follow the theme's content color.
            Icon(imageVector = Icons.Rounded.NetworkCheck, contentDescription = null, tint = Color.Black)
        }
    }

    /**
     * The access key field's label in TrajectoryApp.kt.
     */
    internal val accessKeyLabel: @Composable () -> Unit = {
        Text("Access key")
    }

    /**
     * The access key field's placeholder in TrajectoryApp.kt.
     */
    internal val accessKeyPlaceholder: @Composable () -> Unit = {
        Text("Paste your key.")
    }

    /**
     * The server field's label in TrajectoryApp.kt.
     */
    internal val serverLabel: @Composable () -> Unit = {
        Text("Server")
    }

    /**
     * The local proxy port field's label in TrajectoryApp.kt.
     */
    internal val localProxyPortLabel: @Composable () -> Unit = {
        Text("Local proxy port")
    }

    /**
     * The keep-alive field's label in TrajectoryApp.kt.
     */
    internal val keepAliveLabel: @Composable () -> Unit = {
        Text("Keep-alive")
    }

    /**
     * The resolvers field's label in TrajectoryApp.kt.
     */
    internal val resolversLabel: @Composable () -> Unit = {
        Text("Resolvers")
    }

    /**
     * The disconnect button's content in TrajectoryApp.kt.
     */
    internal val disconnectContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Rounded.StopCircle, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("Disconnect")
    }

    /**
     * The copy debug report button's content in TrajectoryApp.kt.
     */
    internal val copyDebugReportContent: @Composable RowScope.() -> Unit = {
        Text("Copy debug report")
    }

    /**
     * The clear log button's content in TrajectoryApp.kt.
     */
    internal val clearLogContent: @Composable RowScope.() -> Unit = {
        Text("Clear log")
    }

    /**
     * Column content that ComposableLambdaWrapper kinds 0 to 2 run: the top app bar, the network check
     * icon of the status and the access key's placeholder.
     */
    @Composable
    @JvmStatic
    fun topBarContent(scope: ColumnScope): Any = topAppBar()

    @Composable
    @JvmStatic
    fun statusIconContent(scope: ColumnScope): Any = networkCheckIcon()

    @Composable
    @JvmStatic
    fun placeholderContent(scope: ColumnScope): Any = accessKeyPlaceholder()
}
