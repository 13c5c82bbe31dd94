/*
 * A mutable log record that pairs a timestamp string with its message text.
 */
package uniffi.trajectorymobile

data class MobileLogEntry (
    var timestamp: kotlin.String, 
    var message: kotlin.String
) {
    companion object
}
