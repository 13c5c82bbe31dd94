/*
 * Encodes MobileTunnelState as a 4-byte int equal to its ordinal plus one, so the first constant
 * is written as 1. read reverses this, and out-of-range values, 0 included, raise
 * RuntimeException.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

internal object FfiConverterTypeMobileTunnelState : FfiConverterRustBuffer<MobileTunnelState> {
    override fun read(buf: ByteBuffer) = try {
        MobileTunnelState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MobileTunnelState) = 4UL

    override fun write(value: MobileTunnelState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
