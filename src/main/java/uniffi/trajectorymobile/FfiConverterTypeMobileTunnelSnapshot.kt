/*
 * Converts a MobileTunnelSnapshot to and from a byte buffer field by field, in a fixed order:
 * state, statusText, listenAddress, activeResolvers, then lastError. allocationSize adds up each
 * field converter's own size, so the total is known before write fills the buffer.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

internal object FfiConverterTypeMobileTunnelSnapshot : FfiConverterRustBuffer<MobileTunnelSnapshot> {
    override fun read(buf: ByteBuffer): MobileTunnelSnapshot {
        return MobileTunnelSnapshot(
            state = FfiConverterTypeMobileTunnelState.read(buf),
            statusText = FfiConverterString.read(buf),
            listenAddress = FfiConverterString.read(buf),
            activeResolvers = FfiConverterUInt.read(buf),
            lastError = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: MobileTunnelSnapshot) = (
            FfiConverterTypeMobileTunnelState.allocationSize(value.state) +
            FfiConverterString.allocationSize(value.statusText) +
            FfiConverterString.allocationSize(value.listenAddress) +
            FfiConverterUInt.allocationSize(value.activeResolvers) +
            FfiConverterOptionalString.allocationSize(value.lastError)
    )

    /**
     * Write order must match read order exactly. If two fields were swapped, read would assign
     * their bytes to the wrong fields without raising any error.
     */
    override fun write(value: MobileTunnelSnapshot, buf: ByteBuffer) {
        FfiConverterTypeMobileTunnelState.write(value.state, buf)
        FfiConverterString.write(value.statusText, buf)
        FfiConverterString.write(value.listenAddress, buf)
        FfiConverterUInt.write(value.activeResolvers, buf)
        FfiConverterOptionalString.write(value.lastError, buf)
    }
}
