package cc.mineza.trajectorymobile.model

import uniffi.trajectorymobile.MobileLogEntry
import uniffi.trajectorymobile.MobileTunnelSnapshot

/**
 * The form keeps what was typed as text, so a half-typed port stays on screen until Connect reads it.
 */
data class MobileUiState(
    val accessKey: String = "",
    val server: String = "",
    val localProxyPort: String = "",
    val keepAlive: String = "",
    val resolvers: String = "",
    val snapshot: MobileTunnelSnapshot? = null,
    val logs: List<MobileLogEntry> = emptyList(),
    val coreVersion: String = "",
    val error: String? = null,
)
