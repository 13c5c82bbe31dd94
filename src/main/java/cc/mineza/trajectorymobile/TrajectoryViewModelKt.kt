/*
 * Builds short text descriptions of network state and masks strings before they are logged.
 * capabilityLabels and capabilityFlags turn a NetworkCapabilities object into lists of lowercase
 * names for its transports and capabilities, and give empty lists for null. localInterfaceSnapshot
 * describes each active non-loopback interface with its addresses. redactAccessKey and
 * sanitizeLogLine reshape single strings. The functions share no state and can be called in any
 * order.
 */
package cc.mineza.trajectorymobile

import android.net.NetworkCapabilities
import android.os.Build

/**
 * Labels appear in the order the checks run, so a Wi-Fi network carried over a VPN gives ["wifi",
 * "vpn"].
 */
internal fun capabilityLabels(capabilities: NetworkCapabilities?): List<String> {
    if (capabilities == null) return emptyList()
    val labels = mutableListOf<String>()
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) labels += "wifi"
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) labels += "cellular"
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) labels += "ethernet"
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) labels += "vpn"
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) labels += "bluetooth"
    // Each SDK_INT guard skips a transport on platform versions older than the one named, so those
    // devices never report it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
    ) labels += "wifi_aware"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB)
    ) labels += "usb"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 &&
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)
    ) labels += "lowpan"
    return labels
}

/**
 * Several flags usually match at once, so a validated unmetered Wi-Fi network gives at least
 * ["internet", "validated", "not_metered"].
 */
internal fun capabilityFlags(capabilities: NetworkCapabilities?): List<String> {
    if (capabilities == null) return emptyList()
    val flags = mutableListOf<String>()
    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) flags += "internet"
    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) flags += "validated"
    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) flags += "captive_portal"
    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) flags += "not_metered"
    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)) flags += "not_roaming"
    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) flags += "not_vpn"
    if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)) flags += "not_restricted"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
    ) flags += "not_suspended"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED)
    ) flags += "temporarily_not_metered"
    return flags
}

internal fun localInterfaceSnapshot(): List<String> {
    return try {
        java.net.NetworkInterface.getNetworkInterfaces()
            ?.toList()
            .orEmpty()
            .filter { iface -> iface.isUp && !iface.isLoopback }
            .map { iface ->
                val addrs = iface.inetAddresses.toList().joinToString(", ") { it.hostAddress ?: it.toString() }
                "${iface.name}=${addrs.ifBlank { "<none>" }}"
            }
    } catch (_: Throwable) {
        // Any Throwable raised while enumerating interfaces yields an empty list instead of
        // reaching the caller.
        emptyList()
    }
}

/**
 * Blank or whitespace-only keys give "<empty>". Keys of 16 or fewer characters after trimming are
 * fully masked, as the kept head and tail would cover them. Longer keys keep their first 10 and
 * last 6 characters, so a 20-character key becomes 10 characters, "...", then 6.
 */
internal fun redactAccessKey(accessKey: String): String {
    val normalized = accessKey.trim()
    if (normalized.isEmpty()) return "<empty>"
    if (normalized.length <= 16) return "***redacted***"
    // The length is above 16 here, so the 10-character head and the 6-character tail never
    // overlap.
    val head = normalized.substring(0, minOf(10, normalized.length))
    val tail = normalized.substring(maxOf(0, normalized.length - 6))
    return "$head...$tail"
}

/**
 * Newlines become spaces so the text stays on one log line, and trim then drops the edges, so
 * "a\nb\n" becomes "a b".
 */
internal fun String.sanitizeLogLine(): String {
    return this
        .replace('\n', ' ')
        .trim()
}
