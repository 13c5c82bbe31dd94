/*
 * Defines how one Kotlin type crosses to the core and back. lowerIntoRustBuffer sizes a buffer
 * with allocationSize, writes into it and records the bytes used. liftFromRustBuffer reads the
 * value and frees the buffer. Compound converters nest their fields' read and write calls in a
 * fixed order.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * lift/lower move a value passed alone, read/write one nested inside a buffer.
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)

    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).order(ByteOrder.BIG_ENDIAN)
        write(value, bbuf)
        // len records the bytes that write used, which can be fewer than allocationSize reserved.
        rbuf.len = bbuf.position().toLong()
        return rbuf
    }

    // Frees the buffer: the core handed its ownership over with the call's return.
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            return read(byteBuf).also {
                // Bytes left over after read mean the reader and writer disagree on the layout, so
                // lifting fails instead of returning a partial value.
                if (byteBuf.hasRemaining()) throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}

// Compound types always cross the boundary inside a RustBuffer.
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
