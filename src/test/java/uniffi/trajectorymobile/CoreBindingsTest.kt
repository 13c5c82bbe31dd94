/*
 * Exercises the generated bindings against the native core through the same calls the app makes.
 * The tests cover the controller's lifecycle of start, snapshot, logs and stop, the typed errors
 * it raises for each refused call, and the byte layout of a lowered snapshot.
 */
package uniffi.trajectorymobile

import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The bindings against the native core stand-in, through the calls the app makes.
 */
class CoreBindingsTest {

    /**
     * The port was free when checked, and is narrowed to UShort as the config expects.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }.toUShort()

    @Test
    fun controllerStartsListensAndStops() {
        assertTrue(mobileCoreVersion().isNotEmpty())
        // use closes the controller even when an assertion fails.
        TrajectoryMobileController().use { controller ->
            val port = freePort()
            controller.start(defaultMobileConfig().copy(accessKey = "key", localProxyPort = port))
            val running = controller.snapshot()
            assertEquals(MobileTunnelState.RUNNING, running.state)
            assertEquals("127.0.0.1:$port", running.listenAddress)
            assertEquals(recommendedResolvers().size.toUInt(), running.activeResolvers)
            // Connecting shows that the core really listens on the port.
            Socket("127.0.0.1", port.toInt()).close()
            assertTrue(controller.logs().isNotEmpty())
            controller.clearLogs()
            assertEquals(emptyList<MobileLogEntry>(), controller.logs())
            controller.stop()
            assertEquals(MobileTunnelState.STOPPED, controller.snapshot().state)
            // Binding the port again proves that stop released it.
            ServerSocket(port.toInt()).close()
        }
    }

    @Test
    fun coreRefusesWhatItCannotDo() {
        TrajectoryMobileController().use { controller ->
            val config = defaultMobileConfig().copy(accessKey = "key", localProxyPort = freePort())
            // A blank key is refused and leaves the state at STOPPED.
            assertThrows(MobileException.InvalidConfiguration::class.java) { controller.start(config.copy(accessKey = " \n")) }
            assertEquals(MobileTunnelState.STOPPED, controller.snapshot().state)
            assertThrows(MobileException.NotRunning::class.java) { controller.stop() }
            controller.start(config)
            assertThrows(MobileException.AlreadyRunning::class.java) { controller.start(config) }
            controller.stop()
            ServerSocket(0).use { taken ->
                assertThrows(MobileException.RuntimeFailure::class.java) {
                    // Binding a port that is already taken fails at start, moves the state to
                    // FAILED, and records the reason in lastError.
                    controller.start(config.copy(localProxyPort = taken.localPort.toUShort()))
                }
            }
            val failed = controller.snapshot()
            assertEquals(MobileTunnelState.FAILED, failed.state)
            assertTrue(failed.lastError!!.contains("cannot listen"))
        }
    }

    @Test
    fun snapshotKeepsItsWireLayout() {
        val snapshot = MobileTunnelSnapshot(MobileTunnelState.FAILED, "failed", "", 2u, "cannot listen")
        val buffer = FfiConverterTypeMobileTunnelSnapshot.lower(snapshot)
        // The lowered buffer starts with the state's Int tag, 3 for FAILED.
        assertEquals(3, buffer.asByteBuffer()!!.getInt(0))
        // Lowering and then lifting returns an equal snapshot.
        assertEquals(snapshot, FfiConverterTypeMobileTunnelSnapshot.lift(buffer))
        // An all-zero buffer holds tag 0, which names no state, so reading it throws.
        assertThrows(RuntimeException::class.java) { FfiConverterTypeMobileTunnelState.read(ByteBuffer.allocate(4)) }
    }
}
