/*
 * Passes a TrajectoryMobileController across the boundary as a Long handle. lower clones the
 * object's handle, lift wraps a handle in a new controller, and read and write move that handle as
 * 8 bytes.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

internal object FfiConverterTypeTrajectoryMobileController : FfiConverter<TrajectoryMobileController, Long> {
    override fun lower(value: TrajectoryMobileController): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): TrajectoryMobileController {
        return TrajectoryMobileController(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): TrajectoryMobileController {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: TrajectoryMobileController) = 8UL

    override fun write(value: TrajectoryMobileController, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
