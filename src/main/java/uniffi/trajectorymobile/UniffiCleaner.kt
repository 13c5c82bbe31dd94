/*
 * Schedules a task for an object's end of life; register returns the Cleanable that runs the task
 * early.
 */
package uniffi.trajectorymobile

// Runs a clean-up task once its object is unreachable, or earlier when clean is called.
internal interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable
}

// Marks the constructor that adopts a handle the core already gave out.
object UniffiWithHandle
