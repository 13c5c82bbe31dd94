/*
 * Moves a UShort as a 2-byte signed Short by reinterpreting its bits, so 65535u is written as -1
 * and read back as 65535u.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

internal object FfiConverterUShort: FfiConverter<UShort, Short> {
    override fun lift(value: Short): UShort = value.toUShort()
    override fun read(buf: ByteBuffer): UShort = lift(buf.getShort())

    override fun lower(value: UShort): Short = value.toShort()
    override fun allocationSize(value: UShort) = 2UL
    override fun write(value: UShort, buf: ByteBuffer) {
        buf.putShort(value.toShort())
    }
}
