/*
 * The settings the core starts a tunnel with, carried across in the layout
 * FfiConverterTypeMobileConfig uses.
 */
package uniffi.trajectorymobile

data class MobileConfig (
    var accessKey: kotlin.String, 
    var server: kotlin.String, 
    var localProxyPort: kotlin.UShort, 
    var keepAliveSeconds: kotlin.ULong, 
    var resolvers: List<kotlin.String>
) {
    companion object
}
