/*
 * Packs a log entry as its timestamp then its message, both length-prefixed strings, so "t" and
 * "m" take 5 + 5 = 10 bytes.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

internal object FfiConverterTypeMobileLogEntry : FfiConverterRustBuffer<MobileLogEntry> {
    override fun read(buf: ByteBuffer) = MobileLogEntry(FfiConverterString.read(buf), FfiConverterString.read(buf))
    override fun allocationSize(value: MobileLogEntry) =
        FfiConverterString.allocationSize(value.timestamp) + FfiConverterString.allocationSize(value.message)
    override fun write(value: MobileLogEntry, buf: ByteBuffer) {
        FfiConverterString.write(value.timestamp, buf)
        FfiConverterString.write(value.message, buf)
    }
}
