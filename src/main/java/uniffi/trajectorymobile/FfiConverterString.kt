/*
 * Converts strings as UTF-8 in two forms. Passed alone (lift, lower), a string fills the whole
 * buffer. Nested (read, write, allocationSize), it is a 4-byte length followed by the bytes.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

internal object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    /**
     * A string passed alone fills its whole buffer, so unlike read it has no length prefix.
     */
    override fun lift(value: RustBuffer.ByValue): String = try {
        Charsets.UTF_8.decode(value.asByteBuffer()!!).toString()
    } finally {
        // The buffer is freed even when decoding throws.
        RustBuffer.free(value)
    }

    override fun read(buf: ByteBuffer) = ByteArray(buf.getInt()).also { buf.get(it) }.toString(Charsets.UTF_8)

    override fun lower(value: String): RustBuffer.ByValue {
        val bytes = value.toByteArray(Charsets.UTF_8)
        return RustBuffer.alloc(bytes.size.toULong()).also { it.asByteBuffer()!!.put(bytes) }
    }

    // The UTF-8 length, which differs from value.length outside ASCII.
    override fun allocationSize(value: String) = 4UL + value.toByteArray(Charsets.UTF_8).size.toULong()

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        // "é" is two UTF-8 bytes, so it is written with length 2 and takes 6 bytes in all.
        buf.putInt(bytes.size).put(bytes)
    }
}
