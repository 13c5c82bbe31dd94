package uniffi.trajectorymobile

// Wraps a `java.lang.ref.Cleaner.Cleanable` as a `UniffiCleaner.Cleanable`.
internal class JavaLangRefCleanable(
    val cleanable: java.lang.ref.Cleaner.Cleanable
) : UniffiCleaner.Cleanable {
    /**
     * Cleaner runs the registered task at most once, however often this is called.
     */
    override fun clean() = cleanable.clean()
}
