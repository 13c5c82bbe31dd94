/*
 * Wraps one tunnel handle of the core. Every method clones the handle for its call and lifts any
 * returned buffer. start and stop can report a MobileException from the core; snapshot, logs and
 * clearLogs declare none. close and the cleaner both run the same action, which frees the handle.
 */
package uniffi.trajectorymobile

/**
 * One tunnel of the core. Its handle is a reference the core counts: close, or the cleaner once the
 * object is unreachable, hands it back; each call hands the core a clone that the call consumes.
 */
open class TrajectoryMobileController : AutoCloseable {
    private val handle: Long
    private val cleanable: UniffiCleaner.Cleanable

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registering here means a controller that is never closed still has its handle freed once
        // it becomes unreachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * The no-argument constructor asks the core for a new controller and adopts its handle.
     */
    constructor() : this(UniffiWithHandle, uniffiRustCall {
        UniffiLib.uniffi_trajectory_mobile_fn_constructor_trajectorymobilecontroller_new(it)
    })

    override fun close() = cleanable.clean()

    // Holds the handle alone, since a task that held the object would keep it reachable.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() = uniffiRustCall { UniffiLib.uniffi_trajectory_mobile_fn_free_trajectorymobilecontroller(handle, it) }
    }

    fun uniffiCloneHandle(): Long =
        uniffiRustCall { UniffiLib.uniffi_trajectory_mobile_fn_clone_trajectorymobilecontroller(handle, it) }

    @Throws(MobileException::class)
    fun start(config: MobileConfig): Unit = uniffiRustCallWithError(MobileException) {
        // The config is lowered into a new buffer that goes to the core with the call.
        UniffiLib.uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_start(
            uniffiCloneHandle(), FfiConverterTypeMobileConfig.lower(config), it
        )
    }

    @Throws(MobileException::class)
    fun stop(): Unit = uniffiRustCallWithError(MobileException) {
        UniffiLib.uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_stop(uniffiCloneHandle(), it)
    }

    /**
     * Each call returns a fresh copy of the status, not a live view.
     */
    fun snapshot() = FfiConverterTypeMobileTunnelSnapshot.lift(uniffiRustCall {
        UniffiLib.uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_snapshot(uniffiCloneHandle(), it)
    })

    fun logs() = FfiConverterSequenceTypeMobileLogEntry.lift(uniffiRustCall {
        UniffiLib.uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_logs(uniffiCloneHandle(), it)
    })

    fun clearLogs(): Unit = uniffiRustCall {
        UniffiLib.uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_clear_logs(uniffiCloneHandle(), it)
    }
}
