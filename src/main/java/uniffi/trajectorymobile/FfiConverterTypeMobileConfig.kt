/*
 * Packs a MobileConfig as access key, server, port, keep-alive and resolvers. read, write and
 * allocationSize must list the fields in that same order.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

// Field order is the wire layout the core reads.
internal object FfiConverterTypeMobileConfig : FfiConverterRustBuffer<MobileConfig> {
    override fun read(buf: ByteBuffer) = MobileConfig(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterUShort.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterSequenceString.read(buf),
    )

    /**
     * 2 and 8 are the fixed widths of the UShort port and the ULong keep-alive. With a one-letter
     * key and server and no resolvers, the total is 5 + 5 + 2 + 8 + 4 = 24 bytes.
     */
    override fun allocationSize(value: MobileConfig) = FfiConverterString.allocationSize(value.accessKey) +
            FfiConverterString.allocationSize(value.server) + 2UL + 8UL +
            FfiConverterSequenceString.allocationSize(value.resolvers)

    override fun write(value: MobileConfig, buf: ByteBuffer) {
        FfiConverterString.write(value.accessKey, buf)
        FfiConverterString.write(value.server, buf)
        FfiConverterUShort.write(value.localProxyPort, buf)
        FfiConverterULong.write(value.keepAliveSeconds, buf)
        FfiConverterSequenceString.write(value.resolvers, buf)
    }
}
