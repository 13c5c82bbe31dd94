/*
 * Binds the native core's scaffolding functions to Kotlin and makes sure the loaded library
 * matches these bindings before any of them can be called. Loading UniffiLib runs its init block.
 * That block first touches IntegrityCheckingUniffiLib, and only then registers the external
 * functions under the name findLibraryName returns. The two check functions below take that
 * integrity object and throw on the first mismatch they find. Every external function takes a
 * UniffiRustCallStatus last, which the call helpers read afterwards. Controller methods also take
 * a Long handle, and structured values travel as RustBuffer.ByValue.
 */
package uniffi.trajectorymobile

import com.sun.jna.Native

// The core's scaffolding functions, bound by JNA direct mapping.
internal object UniffiLib {
    // One cleaner for the library, since each cleaner runs its own thread.
    val CLEANER: UniffiCleaner = JavaLangRefCleaner()

    init {
        // Touching the integrity object runs the contract and checksum checks before any call.
        IntegrityCheckingUniffiLib
        // Native.register binds each external fun of this class to the library symbol of the same
        // name. Because of the order of this block, a failed integrity check throws before any
        // symbol is bound.
        Native.register(UniffiLib::class.java, findLibraryName("trajectorymobile"))
    }

    /**
     * The constructor returns the Long handle that the method functions take; clone and free each
     * act on one such handle.
     */
    external fun uniffi_trajectory_mobile_fn_clone_trajectorymobilecontroller(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_trajectory_mobile_fn_free_trajectorymobilecontroller(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_trajectory_mobile_fn_constructor_trajectorymobilecontroller_new(status: UniffiRustCallStatus): Long
    external fun uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_clear_logs(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_logs(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_snapshot(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * start is the only method that sends data in: the config, lowered into a RustBuffer.
     */
    external fun uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_start(handle: Long, config: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_stop(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_trajectory_mobile_fn_func_default_mobile_config(status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_trajectory_mobile_fn_func_mobile_core_version(status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_trajectory_mobile_fn_func_recommended_resolvers(status: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * These allocate and release RustBuffer memory on the native side, which is where the buffers
     * exchanged above live.
     */
    external fun ffi_trajectory_mobile_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_trajectory_mobile_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)
}

/**
 * When the system property uniffi.component.trajectorymobile.libraryOverride is set, its value is
 * used; otherwise the component name itself goes to JNA, which maps it to the platform's library
 * file name.
 */
internal fun findLibraryName(componentName: String) =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: componentName

// Bindings and core must come from the same build, or every call would be misread.
internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Any contract version other than 30 stops loading here, before a single scaffolding call has
    // run.
    if (lib.ffi_trajectory_mobile_uniffi_contract_version() != 30) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // Each pair is the checksum the library reports for one exported function, followed by the
    // value these bindings expect.
    val checksums = listOf(
        lib.uniffi_trajectory_mobile_checksum_constructor_trajectorymobilecontroller_new() to 40417,
        lib.uniffi_trajectory_mobile_checksum_func_default_mobile_config() to 18262,
        lib.uniffi_trajectory_mobile_checksum_func_mobile_core_version() to 52708,
        lib.uniffi_trajectory_mobile_checksum_func_recommended_resolvers() to 9231,
        lib.uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_clear_logs() to 31075,
        lib.uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_logs() to 61490,
        lib.uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_snapshot() to 23846,
        lib.uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_start() to 47119,
        lib.uniffi_trajectory_mobile_checksum_method_trajectorymobilecontroller_stop() to 5584,
    )
    // The expected values are Ints converted to Short, so any value above 32767 wraps. For
    // example, 61490.toShort() is 61490 - 65536 = -4046, which is what a matching library returns
    // as a Short. A single mismatch is enough to throw.
    if (checksums.any { (actual, expected) -> actual != expected.toShort() }) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}
