/*
 * Converts MobileException variants to and from the core's error buffer. AlreadyRunning and
 * NotRunning carry nothing, while InvalidConfiguration and RuntimeFailure carry one string each.
 */
package uniffi.trajectorymobile

import java.nio.ByteBuffer

// A 4-byte variant index, 1-based in MobileException's order, then the variant's message if it has one.
internal object FfiConverterTypeMobileError : FfiConverterRustBuffer<MobileException> {
    /**
     * Any index outside 1 to 4 throws, since no variant matches it.
     */
    override fun read(buf: ByteBuffer): MobileException = when (buf.getInt()) {
        1 -> MobileException.AlreadyRunning()
        2 -> MobileException.InvalidConfiguration(FfiConverterString.read(buf))
        3 -> MobileException.NotRunning()
        4 -> MobileException.RuntimeFailure(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    private fun payload(value: MobileException) = when (value) {
        is MobileException.InvalidConfiguration -> value.v1
        is MobileException.RuntimeFailure -> value.v1
        else -> null
    }

    /**
     * NotRunning takes 4 bytes; RuntimeFailure("x") takes 4 + 4 + 1 = 9.
     */
    override fun allocationSize(value: MobileException) = 4UL + (payload(value)?.let { FfiConverterString.allocationSize(it) } ?: 0UL)

    override fun write(value: MobileException, buf: ByteBuffer) {
        // The when must cover every variant, so a new MobileException variant needs its index here
        // and in read.
        buf.putInt(
            when (value) {
                is MobileException.AlreadyRunning -> 1
                is MobileException.InvalidConfiguration -> 2
                is MobileException.NotRunning -> 3
                is MobileException.RuntimeFailure -> 4
            }
        )
        payload(value)?.let { FfiConverterString.write(it, buf) }
    }
}
