/*
 * Checks the pure helpers behind the debug report: key redaction, log line flattening, and the
 * turning of NetworkCapabilities into transport labels and capability flags.
 */
package cc.mineza.trajectorymobile

import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules in TrajectoryViewModelKt.kt that the debug report rests on.
 */
@RunWith(RobolectricTestRunner::class)
class DebugReportRulesTest {

    @Test
    fun redactAccessKeyMasksByLength() {
        assertEquals("<empty>", redactAccessKey("  \n"))
        // Keys of 12 and 14 letters are masked completely.
        assertEquals("***redacted***", redactAccessKey("  abcdefghijkl  "))
        assertEquals("***redacted***", redactAccessKey("abcdefghijklmn"))
        // A 26-letter key keeps its first 10 and last 6 letters around three dots.
        assertEquals("abcdefghij...uvwxyz", redactAccessKey("abcdefghijklmnopqrstuvwxyz"))
    }

    @Test
    fun sanitizeLogLineKeepsOneLine() {
        // The inner newline becomes a space and the trailing one is dropped.
        assertEquals("started on 127.0.0.1:1080", "started\non 127.0.0.1:1080\n".sanitizeLogLine())
    }

    @Test
    fun capabilitiesGiveLabelsAndFlagsInCheckOrder() {
        assertEquals(emptyList<String>(), capabilityLabels(null))
        assertEquals(emptyList<String>(), capabilityFlags(null))
        val capabilities = NetworkCapabilities.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // VPN was added before Wi-Fi, yet wifi comes first, so the order follows the helper's own
        // checks and not the order of insertion.
        assertEquals(listOf("wifi", "vpn"), capabilityLabels(capabilities))
        // Only the first two flags are compared, since the built capabilities may carry more.
        assertEquals(listOf("internet", "validated"), capabilityFlags(capabilities).take(2))
    }
}
