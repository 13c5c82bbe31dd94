/*
 * Turns an element converter into a list converter, with the items following the count in order.
 * For example, ["a", "bc"] takes 4 + (4 + 1) + (4 + 2) = 15 bytes.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

// A 4-byte count, then each item.
internal open class FfiConverterSequence<T>(private val item: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * The count is read first and fixes how many items are read after it.
     */
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { item.read(buf) }
    override fun allocationSize(value: List<T>) = 4UL + value.sumOf { item.allocationSize(it) }
    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { item.write(it, buf) }
    }
}

internal object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)

internal object FfiConverterSequenceTypeMobileLogEntry : FfiConverterSequence<MobileLogEntry>(FfiConverterTypeMobileLogEntry)
