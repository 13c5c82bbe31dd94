/*
 * Binds the trajectorymobile library's checksum and contract-version natives through JNA, then
 * passes the object to the contract-version and checksum checks once, on first use. Each external
 * function returns a Short checksum for one exported constructor, function or method, and one
 * returns the Int contract version.
 */
package uniffi.trajectorymobile

import com.sun.jna.Native

// A JNA Library exposing the extern-C checksum and contract version functions.
internal object IntegrityCheckingUniffiLib {
    /**
     * Registration must come first, because the two checks that follow call these external
     * functions, and they stay unbound until Native.register links them.
     */
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("trajectorymobile"))
        uniffiCheckContractApiVersion(this)
        uniffiCheckApiChecksums(this)
    }
    external fun uniffi_trajectory_mobile_checksum_constructor_trajectorymobilecontroller_new(
    ): Short
    external fun uniffi_trajectory_mobile_checksum_func_default_mobile_config(
    ): Short
    external fun uniffi_trajectory_mobile_checksum_func_mobile_core_version(
    ): Short
    external fun uniffi_trajectory_mobile_checksum_func_recommended_resolvers(
    ): Short
    external fun uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_clear_logs(
    ): Short
    external fun uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_logs(
    ): Short
    external fun uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_snapshot(
    ): Short
    external fun uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_start(
    ): Short
    external fun uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_stop(
    ): Short
    external fun ffi_trajectory_mobile_uniffi_contract_version(
    ): Int
    
}
