package uniffi.trajectorymobile

// Each top-level error class has a companion object that can lift the error from the call status's rust buffer
sealed class MobileException: kotlin.Exception() {
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MobileException> {
        /**
         * Builds the exception from the error buffer of a failed call.
         */
        override fun lift(error_buf: RustBuffer.ByValue): MobileException = FfiConverterTypeMobileError.lift(error_buf)
    }

    class AlreadyRunning(
    ) : MobileException() {
        /**
         * Variants without a payload report an empty message.
         */
        override val message
            get() = ""
    }
    class InvalidConfiguration(
        val v1: kotlin.String
    ) : MobileException() {
        /**
         * The message shows only the payload, as v1=<text>.
         */
        override val message
            get() = "v1=${ v1 }"
    }
    class NotRunning(
    ) : MobileException() {
        override val message
            get() = ""
    }
    class RuntimeFailure(
        val v1: kotlin.String
    ) : MobileException() {
        override val message
            get() = "v1=${ v1 }"
    }
    
}
