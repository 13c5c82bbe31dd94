/*
 * Builds the tunnel screen around the view model's StateFlow. pageContent and logContent read
 * uiState through collectAsState, so every new state recomposes them. Every user action goes back
 * to the view model, either as an edit that copies the typed text into a new state or as connect,
 * disconnect, clearLog or debugReport. Whether the last snapshot reports RUNNING decides which of
 * Connect and Disconnect is enabled. The log list is drawn by index over state.logs, and its rows
 * index the same list.
 */
package cc.mineza.trajectorymobile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cc.mineza.trajectorymobile.`ComposableSingletons$TrajectoryAppKt` as Singletons
import cc.mineza.trajectorymobile.model.MobileUiState
import runtime.ThemeConfig
import uniffi.trajectorymobile.MobileTunnelState

// Every composable lambda in this file captures something: a capture-free one would make the
// compiler emit a second ComposableSingletons$TrajectoryAppKt, so fixed content comes from that one.

/**
 * The screen. The compiled lambda classes run where Compose would run a lambda, handed its composer
 * and scope.
 */
@Composable
fun TrajectoryApp(viewModel: TrajectoryViewModel) {
    val context = LocalContext.current
    // Keyed on the context, so a new context builds a new writer instead of keeping the old one.
    val clipboard = remember(context) { ClipboardWriter(context) }
    val topBar = ComposableLambdaWrapper(0)
    // The ThemeConfig is taken from MaterialTheme.colorScheme here, inside whatever theme the
    // caller applied, and the page takes its error colors from it.
    val page = TrajectoryLambda(viewModel, clipboard, context, ThemeConfig(MaterialTheme.colorScheme))
    // Scaffold passes in the space its top bar takes, and the Box applies it so the page starts
    // below the bar.
    Scaffold(topBar = { Column { topBar.invoke(this, currentComposer, 0) } }) { padding ->
        Box(Modifier.padding(padding)) { page.invoke(this, currentComposer, 0) }
    }
}

/** The form, the connect buttons, the status and the log. */
@Composable
fun pageContent(
    viewModel: TrajectoryViewModel,
    content: (Any?) -> Any?,
    context: Context,
    theme: ThemeConfig,
    scope: BoxScope,
): Any {
    val state by viewModel.uiState.collectAsState()
    val placeholder = ComposableLambdaWrapper(2)
    // A null snapshot compares unequal to RUNNING. So with no snapshot, or one that is STOPPED or
    // FAILED, Connect is enabled and Disconnect is disabled.
    val running = state.snapshot?.state == MobileTunnelState.RUNNING
    val connect = TrajectoryViewModelLambda(viewModel, 0)
    val disconnect = TrajectoryViewModelLambda(viewModel, 1)
    val status = MobileStateLambda(state, 0)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each field's change replaces only its own property in a copy of the state, through edit.
        // The text stays unparsed until connect builds the config from it.
        FormField(state.accessKey, Singletons.accessKeyLabel, { value -> viewModel.edit { it.copy(accessKey = value) } }) {
            Column { placeholder.invoke(this, currentComposer, 0) }
        }
        FormField(state.server, Singletons.serverLabel, { value -> viewModel.edit { it.copy(server = value) } })
        FormField(state.localProxyPort, Singletons.localProxyPortLabel, { value -> viewModel.edit { it.copy(localProxyPort = value) } })
        FormField(state.keepAlive, Singletons.keepAliveLabel, { value -> viewModel.edit { it.copy(keepAlive = value) } })
        FormField(state.resolvers, Singletons.resolversLabel, { value -> viewModel.edit { it.copy(resolvers = value) } })
        // Shown only while error is non-null; refresh sets it back to null after a call that
        // succeeds.
        state.error?.let { error -> Column { StringLambda(error, 1).invoke(this, currentComposer, 0) } }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // While running, the label reads Connected and the button is disabled, so no second
            // start is sent from here.
            Button(onClick = { connect.invoke() }, enabled = !running) { Text(if (running) "Connected" else "Connect") }
            Button(
                onClick = { disconnect.invoke() },
                enabled = running,
                colors = ButtonDefaults.buttonColors(containerColor = theme.colorScheme.error),
                content = Singletons.disconnectContent,
            )
        }
        Column { status.invoke(this, currentComposer, 0) }
        FlagLambda(240, 0, viewModel, content).invoke(currentComposer, 0)
    }
    return Unit
}

@Composable
private fun FormField(
    value: String,
    label: @Composable () -> Unit,
    onValueChange: (String) -> Unit,
    placeholder: (@Composable () -> Unit)? = null,
) = OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), label = label, placeholder = placeholder, singleLine = true)

/** The log actions: clear the core's log, and copy the debug report through content. */
@Composable
fun logActionsContent(
    state: MobileUiState,
    viewModel: TrajectoryViewModel,
    theme: ThemeConfig,
    content: (Any?) -> Any?,
    scope: RowScope,
): Any {
    val context = LocalContext.current
    // Disabled while the log list is empty.
    OutlinedButton(
        onClick = { viewModel.clearLog() },
        enabled = state.logs.isNotEmpty(),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = theme.colorScheme.error),
        content = Singletons.clearLogContent,
    )
    // The report is built at click time from a fresh snapshot and the composition's context, then
    // handed to content as a String.
    OutlinedButton(onClick = { content.invoke(viewModel.debugReport(context)) }, content = Singletons.copyDebugReportContent)
    return Unit
}

@Composable
fun statusContent(state: MobileUiState, scope: ColumnScope): Any {
    val header = MobileStateLambda(state, 1)
    val snapshot = state.snapshot
    StringLambda("Status", 0).invoke(scope, currentComposer, 0)
    Row(verticalAlignment = Alignment.CenterVertically) { header.invoke(this, currentComposer, 0) }
    // Without a snapshot, the status and listen-address rows show empty text and the resolver row
    // shows 0.
    Text("Status: ${snapshot?.statusText.orEmpty()}")
    Text("Listen address: ${snapshot?.listenAddress.orEmpty()}")
    Text("Active resolvers: ${snapshot?.activeResolvers ?: 0u}")
    // The last-error row appears only when the snapshot has one, in the scheme's error color.
    snapshot?.lastError?.let { Text("Last error: $it", color = MaterialTheme.colorScheme.error) }
    Text("Core version: ${state.coreVersion}")
    return Unit
}

@Composable
fun statusHeaderContent(state: MobileUiState, scope: RowScope): Any {
    val icon = ComposableLambdaWrapper(1)
    Column { icon.invoke(this, currentComposer, 0) }
    // The state's enum name, such as RUNNING, or empty text when there is no snapshot.
    Text(state.snapshot?.state?.name.orEmpty(), Modifier.padding(start = 8.dp), style = MaterialTheme.typography.titleMedium)
    return Unit
}

/** The log, kept scrolled to its newest entry. */
@Composable
fun logContent(viewModel: TrajectoryViewModel, onLog: (Any?) -> Any?, logHeight: Int): Any {
    val state by viewModel.uiState.collectAsState()
    val actions = TrajectoryLambda(state, viewModel, ThemeConfig(MaterialTheme.colorScheme), onLog, 0)
    val listState = rememberLazyListState()
    // Keyed on the log count, so the effect restarts each time the count changes and jumps to the
    // last entry. After clearLog the count is 0, and the guard skips the jump, since lastIndex of
    // an empty list is -1. A list whose entries change while its count stays the same is not
    // scrolled.
    LaunchedEffect(state.logs.size) { if (state.logs.isNotEmpty()) listState.scrollToItem(state.logs.lastIndex) }
    Column {
        StringLambda("Log", 0).invoke(this, currentComposer, 0)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { actions.invoke(this, currentComposer, 0) }
        // The list is capped at logHeight dp and scrolls within that height.
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = logHeight.dp), listState) {
            items(state.logs.size) { index ->
                TrajectoryStateLambda(state, index, 2).invoke(currentComposer, 0)
                TrajectoryStateLambda(state, index, 0).invoke(currentComposer, 0)
                TrajectoryStateLambda(state, index, 1).invoke(currentComposer, 0)
            }
        }
    }
    return Unit
}

@Composable
fun logTimeContent(state: MobileUiState, index: Int): Any {
    // The index must be below state.logs.size, or the lookup throws.
    Text(state.logs[index].timestamp, style = MaterialTheme.typography.labelSmall)
    return Unit
}

@Composable
fun logMessageContent(state: MobileUiState, index: Int): Any {
    // Sanitized, then cut to a single line that ends in an ellipsis when too long.
    Text(state.logs[index].message.sanitizeLogLine(), maxLines = 1, overflow = TextOverflow.Ellipsis)
    return Unit
}

/** A divider above every entry but the first. */
@Composable
fun logDividerContent(state: MobileUiState, index: Int): Any {
    if (index > 0) HorizontalDivider()
    return Unit
}

@Composable
fun sectionTitleContent(label: String, scope: ColumnScope): Any {
    Text(label, style = MaterialTheme.typography.titleMedium)
    return Unit
}

@Composable
fun errorContent(label: String, scope: ColumnScope): Any {
    Text(label, color = MaterialTheme.colorScheme.error)
    return Unit
}

fun connectAction(viewModel: TrajectoryViewModel): Any = viewModel.connect()

fun disconnectAction(viewModel: TrajectoryViewModel): Any = viewModel.disconnect()

private class ClipboardWriter(private val context: Context) : (Any?) -> Any? {
    // The argument must be a non-null String; anything else fails the cast, and nothing is copied.
    override fun invoke(p1: Any?): Any? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is the clip's user-visible label; the report goes in as plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("Trajectory debug report", p1 as String))
        return Unit
    }
}
