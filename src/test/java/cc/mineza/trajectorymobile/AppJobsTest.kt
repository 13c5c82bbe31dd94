/*
 * Drives MainActivity end to end through Screen with the real core bindings. Each test covers one
 * user job: the form filled from the core's defaults, connecting, refusing an empty key,
 * disconnecting, the log, the debug report, and system back. Every test gets a new Screen and
 * port, and any core still running is disconnected afterwards.
 */
package cc.mineza.trajectorymobile

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/** The app's screen, driven through MainActivity as the program joins it. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val screen = Screen()
    /**
     * Binding port 0 and closing at once yields a port that was free a moment ago, kept as text
     * for the form field.
     */
    private val port = ServerSocket(0).use { it.localPort }.toString()

    @After
    fun stopCore() {
        // Stops a core left running so that its listener does not outlive the test.
        if ("RUNNING" in screen.texts()) screen.click("Disconnect")
    }

    private fun connect() {
        // The key is 26 letters long, so the report shows its first 10 and last 6, as the copy
        // test expects.
        screen.type("Access key", "abcdefghijklmnopqrstuvwxyz")
        screen.type("Local proxy port", port)
        screen.click("Connect")
    }

    @Test
    fun launchShowsTheFormFilledFromTheCore() {
        val texts = screen.texts()
        // Bracketed entries are field values, following Screen.texts.
        listOf("Trajectory", "Access key", "Paste your key.", "Server", "[tunnel.example.net]", "[1080]", "Keep-alive", "[25]",
            "Resolvers", "STOPPED", "Status: stopped", "Core version: 0.1.0-stand-in").forEach { assertTrue(it, it in texts) }
        assertTrue(texts.any { it.startsWith("[resolver-1.example.net, ") })
    }

    @Test
    fun connectStartsTheCore() {
        connect()
        val texts = screen.texts()
        assertTrue("RUNNING" in texts)
        assertTrue("Listen address: 127.0.0.1:$port" in texts)
        assertTrue("Active resolvers: 3" in texts)
    }

    @Test
    fun anEmptyAccessKeyIsShownAndNothingStarts() {
        // The access key is left empty, so the core's InvalidConfiguration error reaches the
        // screen and nothing starts.
        screen.click("Connect")
        val texts = screen.texts()
        assertTrue(texts.any { it.startsWith("InvalidConfiguration: ") })
        assertTrue("STOPPED" in texts)
    }

    @Test
    fun disconnectStopsTheCore() {
        connect()
        screen.click("Disconnect")
        assertTrue("Status: stopped" in screen.texts())
    }

    @Test
    fun logListsEntriesAndClearLogEmptiesIt() {
        connect()
        val entries = screen.activity.viewModel.uiState.value.logs
        assertTrue(entries.isNotEmpty())
        // Every entry's timestamp and its message after sanitizeLogLine must appear among the
        // texts.
        assertTrue(entries.all { it.timestamp in screen.texts() && it.message.sanitizeLogLine() in screen.texts() })
        screen.click("Clear log")
        assertEquals(emptyList<Any>(), screen.activity.viewModel.uiState.value.logs)
        assertFalse(entries.last().message in screen.texts())
    }

    @Test
    fun copyDebugReportFillsTheClipboard() {
        connect()
        screen.click("Copy debug report")
        val report = screen.clipboard()
        listOf("Core version: 0.1.0-stand-in", "State: RUNNING (running)", "Access key: abcdefghij...uvwxyz", "Transports: ",
            "Capabilities: ", "Interfaces: ", "Log:").forEach { assertTrue(it, it in report) }
        // The full key must never appear in the report.
        assertFalse("abcdefghijklmnopqrstuvwxyz" in report)
    }

    @Test
    fun systemBackReachesTheDispatcherAndFinishes() {
        screen.back()
        assertTrue(screen.activity.isFinishing)
    }
}
