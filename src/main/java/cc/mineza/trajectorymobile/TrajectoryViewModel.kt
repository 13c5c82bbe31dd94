/*
 * Keeps the screen's state in a MutableStateFlow and drives the core's controller from it. edit
 * rewrites the form text, and connect parses that text into a MobileConfig and starts the tunnel.
 * Connect, disconnect and clearLog each end with refresh, which pulls a new snapshot and log list
 * and sets the error shown. Failures become that error text instead of being thrown.
 */
package cc.mineza.trajectorymobile

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import cc.mineza.trajectorymobile.model.MobileUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import uniffi.trajectorymobile.MobileConfig
import uniffi.trajectorymobile.TrajectoryMobileController
import uniffi.trajectorymobile.defaultMobileConfig
import uniffi.trajectorymobile.mobileCoreVersion
import uniffi.trajectorymobile.recommendedResolvers

/**
 * Owns the one controller of the core, so the tunnel outlives a configuration change of the screen.
 */
class TrajectoryViewModel : ViewModel() {
    private val controller = TrajectoryMobileController()
    /**
     * Declared after controller because initialState asks it for a snapshot; property initializers
     * run in order, so swapping the two would call snapshot on a null controller.
     */
    private val state = MutableStateFlow(initialState())
    val uiState: StateFlow<MobileUiState> = state

    private fun initialState(): MobileUiState {
        val config = defaultMobileConfig()
        // An empty default resolver list falls back to the core's recommended resolvers, joined as
        // "a, b".
        val resolvers = config.resolvers.ifEmpty { recommendedResolvers() }
        return MobileUiState(
            accessKey = config.accessKey,
            server = config.server,
            localProxyPort = config.localProxyPort.toString(),
            keepAlive = config.keepAliveSeconds.toString(),
            resolvers = resolvers.joinToString(", "),
            snapshot = controller.snapshot(),
            coreVersion = mobileCoreVersion(),
        )
    }

    /**
     * update applies the transform against the current value and retries if another update got in
     * first.
     */
    fun edit(transform: (MobileUiState) -> MobileUiState) = state.update(transform)

    /** A refused start leaves the core stopped; its error is shown instead. */
    fun connect() {
        // config runs inside runCatching too, so a bad number is caught like a core error: a port
        // of 70000 fails toUShort with a NumberFormatException and becomes the shown error.
        refresh(runCatching { controller.start(config(state.value)) }.exceptionOrNull()?.describe())
    }

    fun disconnect() {
        refresh(runCatching { controller.stop() }.exceptionOrNull()?.describe())
    }

    fun clearLog() {
        controller.clearLogs()
        // Passes the current error back, so clearing the log does not hide it.
        refresh(state.value.error)
    }

    fun refresh(error: String? = null) = state.update {
        it.copy(snapshot = controller.snapshot(), logs = controller.logs(), error = error)
    }

    /** The key is redacted, so the report can be pasted into a bug report as it is. */
    fun debugReport(context: Context): String {
        val current = state.value
        val snapshot = controller.snapshot()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        return buildString {
            appendLine("Trajectory debug report")
            appendLine("Core version: ${current.coreVersion}")
            appendLine("State: ${snapshot.state} (${snapshot.statusText})")
            appendLine("Listen address: ${snapshot.listenAddress}")
            appendLine("Active resolvers: ${snapshot.activeResolvers}")
            appendLine("Last error: ${snapshot.lastError ?: "none"}")
            appendLine("Access key: ${redactAccessKey(current.accessKey)}")
            appendLine("Server: ${current.server}")
            appendLine("Transports: ${capabilityLabels(capabilities).joinToString(", ")}")
            appendLine("Capabilities: ${capabilityFlags(capabilities).joinToString(", ")}")
            appendLine("Interfaces: ${localInterfaceSnapshot().joinToString("; ")}")
            appendLine("Log:")
            controller.logs().forEach { appendLine("${it.timestamp} ${it.message.sanitizeLogLine()}") }
        }
    }

    override fun onCleared() = controller.close()
}

private fun Throwable.describe() = "${this::class.simpleName}: $message"

private fun config(state: MobileUiState) = MobileConfig(
    accessKey = state.accessKey,
    server = state.server.trim(),
    localProxyPort = state.localProxyPort.trim().toUShort(),
    keepAliveSeconds = state.keepAlive.trim().toULong(),
    resolvers = state.resolvers.split(',', '\n').map { it.trim() }.filter { it.isNotEmpty() },
)
