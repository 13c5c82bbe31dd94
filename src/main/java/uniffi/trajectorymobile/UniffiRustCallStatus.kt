/*
 * Carries the outcome of every native call back to Kotlin. A fresh status struct is passed into
 * the call, and uniffiRustCallWithError then reads its code and either returns the call's value or
 * throws. Calls with a declared error type supply their own handler to lift the error buffer;
 * uniffiRustCall supplies the handler that turns code 1 into an InternalException.
 */
package uniffi.trajectorymobile

import com.sun.jna.Structure

// Code 0 is success, 1 an error of the call's own type in error_buf, else an unexpected failure.
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    /**
     * JNA lays the fields out in the FieldOrder given above, so code must come before error_buf to
     * match the native struct.
     */
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}

interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * Turns the error buffer into the exception to throw; the implementation takes over the
     * buffer.
     */
    fun lift(error_buf: RustBuffer.ByValue): E
}

// For calls that declare no error type, where an error code is itself unexpected.
internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // Nothing else reads this buffer, so it is freed before the exception is built.
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

internal inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    // A new status for each call, so a code left over from an earlier call can never leak in.
    val status = UniffiRustCallStatus()
    // The return value is taken before the code is checked; when the call failed, it is simply
    // dropped.
    val returnValue = callback(status)
    // Any code other than 0 or 1 becomes an InternalException. Its message is the buffer's text
    // when the buffer is non-empty, and otherwise the fixed text Rust panic.
    when (status.code.toInt()) {
        0 -> return returnValue
        1 -> throw errorHandler.lift(status.error_buf)
        else -> throw InternalException(if (status.error_buf.len > 0) FfiConverterString.lift(status.error_buf) else "Rust panic")
    }
}

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
