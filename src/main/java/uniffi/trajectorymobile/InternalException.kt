/*
 * An exception that carries only a message string and no cause.
 */
package uniffi.trajectorymobile

class InternalException(message: String) : kotlin.Exception(message)
