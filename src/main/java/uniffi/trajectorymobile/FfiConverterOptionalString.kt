/*
 * Wraps FfiConverterString in a presence byte: null takes 1 byte, and "ab" takes 1 + 4 + 2 = 7.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

// A one-byte tag, 0 for null, then the string when the tag is 1.
internal object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer) = if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)
    override fun allocationSize(value: String?) = 1UL + (value?.let { FfiConverterString.allocationSize(it) } ?: 0UL)
    override fun write(value: String?, buf: ByteBuffer) {
        buf.put(if (value == null) 0 else 1)
        value?.let { FfiConverterString.write(it, buf) }
    }
}
