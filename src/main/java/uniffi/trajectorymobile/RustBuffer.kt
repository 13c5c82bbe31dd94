/*
 * Mirrors the core's buffer struct as a JNA structure, so the field order must match it: bytes
 * reserved, bytes used and a pointer to them. alloc and free both go through the core.
 */
package uniffi.trajectorymobile

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder

/**
 * Bytes from the core's allocator: whichever side ends up holding a buffer hands it back with free.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    /**
     * A null pointer makes asByteBuffer return null, which the converters' !! turns into a
     * NullPointerException.
     */
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        internal fun alloc(size: ULong) = uniffiRustCall { UniffiLib.ffi_trajectory_mobile_rustbuffer_alloc(size.toLong(), it) }
        internal fun free(buf: ByValue) = uniffiRustCall { UniffiLib.ffi_trajectory_mobile_rustbuffer_free(buf, it) }
    }

    // The wire layout is big-endian whatever the host's byte order.
    fun asByteBuffer() = data?.getByteBuffer(0, len)?.order(ByteOrder.BIG_ENDIAN)
}
