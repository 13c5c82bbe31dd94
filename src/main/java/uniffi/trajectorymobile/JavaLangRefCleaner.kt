/*
 * Queues cleanup tasks on one shared java.lang.ref.Cleaner. Each task runs once, either after its
 * object becomes unreachable or when clean() is called.
 */
package uniffi.trajectorymobile

// UniffiCleaner backed by `java.lang.ref.Cleaner`.
internal class JavaLangRefCleaner : UniffiCleaner {
    val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        JavaLangRefCleanable(cleaner.register(value, cleanUpTask))
}
