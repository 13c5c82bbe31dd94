/*
 * Moves a ULong as an 8-byte signed Long with the same bits. Values above Long.MAX_VALUE travel as
 * negative Longs, and toULong restores them.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

internal object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong = value.toULong()
    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())

    override fun lower(value: ULong): Long = value.toLong()
    override fun allocationSize(value: ULong) = 8UL
    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
