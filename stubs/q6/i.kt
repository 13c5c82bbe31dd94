// Stand-in for Kotlin's SuspendLambda: a continuation whose resume runs invokeSuspend and hands the
// outcome to its completion.
package q6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class i(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        // A failure bypasses invokeSuspend here; Kotlin's SuspendLambda passes it in to rethrow.
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}
