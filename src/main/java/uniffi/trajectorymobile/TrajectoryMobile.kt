/*
 * Each call asks the core for one value and lifts the returned buffer, which the lift frees: the
 * default config, the core's version string and its recommended resolvers.
 */
package uniffi.trajectorymobile

fun defaultMobileConfig(): MobileConfig = FfiConverterTypeMobileConfig.lift(uniffiRustCall {
    UniffiLib.uniffi_trajectory_mobile_fn_func_default_mobile_config(it)
})

fun mobileCoreVersion(): String = FfiConverterString.lift(uniffiRustCall {
    UniffiLib.uniffi_trajectory_mobile_fn_func_mobile_core_version(it)
})

fun recommendedResolvers(): List<String> = FfiConverterSequenceString.lift(uniffiRustCall {
    UniffiLib.uniffi_trajectory_mobile_fn_func_recommended_resolvers(it)
})
