/*
 * The tunnel's status at the moment the controller was asked; lastError is null when the core
 * reports none.
 */
package uniffi.trajectorymobile

data class MobileTunnelSnapshot (
    var state: MobileTunnelState, 
    var statusText: kotlin.String, 
    var listenAddress: kotlin.String, 
    var activeResolvers: kotlin.UInt, 
    var lastError: kotlin.String?
) {
    companion object
}
