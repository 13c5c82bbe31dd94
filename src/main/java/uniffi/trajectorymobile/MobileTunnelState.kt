/*
 * The three states a snapshot reports; RUNNING is the one the screen switches its Connect and
 * Disconnect buttons on.
 */
package uniffi.trajectorymobile

/**
 * The order is the wire order: each variant travels as its ordinal plus one.
 */
enum class MobileTunnelState {
    STOPPED,
    RUNNING,
    FAILED;
    companion object
}
