/*
 * Packs ten suspend lambda bodies into one coroutine class, with kind, fixed by the constructor,
 * choosing the body. invoke builds a fresh, unstarted instance through create and runs
 * invokeSuspend on it with Unit. Every body except kind 0 is a state machine over label: 0 starts
 * it, a value set just before a suspending call marks where a resume continues, and an unknown
 * label throws. captured and label are the only mutable state, and kind 0 reuses label to hold a
 * target index rather than a resume point.
 */
package app.dispatch

import android.widget.Magnifier
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.DelegatableNode
import d2.m0_2
import r.w0_2
import t.p0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// One class carrying several suspend lambda bodies; `kind` selects the body that runs.
class DispatchingSuspendLambda : q6.i, (Any?, Any?) -> Any? {
    /**
     * Set once per instance: the arity constructor gives 8, the index constructor 0 and the block
     * constructor 4, while the general constructor takes the caller's value. Any value other than
     * 0 to 8 runs the last branch.
     */
    val kind: Int
    /**
     * The object the chosen body works on. Kind 8 writes it back before each suspension so that a
     * resume can read its scope from here.
     */
    var captured: Any? = null
    /**
     * Resume point for kinds 1 to 9, starting at 0. For kind 0 it instead holds the target index
     * passed to the constructor.
     */
    var label: Int = 0

    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 8
    }

    constructor(state: SessionState, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        captured = state
        label = index
    }

    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    constructor(block: Function1<*, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 4
        // The block is stored cast to q6.i, so it must be both a Function1 and a q6.i, or
        // construction throws.
        captured = block as q6.i
    }

    /**
     * Returns a new instance with the same kind and captured object, so each invoke gets its own
     * label starting at 0. Only kind 8 uses value, storing it as captured.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> DispatchingSuspendLambda(captured as SessionState, label, completion as Continuation<Any?>)
            1 -> DispatchingSuspendLambda(captured as AnimationHolder, completion as Continuation<Any?>, 1)
            2 -> DispatchingSuspendLambda(captured as m0_2, completion as Continuation<Any?>, 2)
            3 -> DispatchingSuspendLambda(captured as n0.h_2, completion as Continuation<Any?>, 3)
            4 -> DispatchingSuspendLambda((captured as q6.i) as Function1<*, *>, completion as Continuation<Any?>)
            5 -> DispatchingSuspendLambda(captured as t.y_2, completion as Continuation<Any?>, 5)
            6 -> DispatchingSuspendLambda(captured as DelegatableNode, completion as Continuation<Any?>, 6)
            7 -> DispatchingSuspendLambda(captured as p0_2, completion as Continuation<Any?>, 7)
            8 -> DispatchingSuspendLambda(2, completion as Continuation<Any?>).also { it.captured = value }
            else -> DispatchingSuspendLambda(captured as d5.a_2, completion as Continuation<Any?>, 9)
        }
    }

    /**
     * p1 is cast to ScrollScope for kind 0 and to CoroutineScope otherwise, but it only reaches
     * create, and only kind 8 keeps it. Kinds 1 to 6, 8 and the last branch return invokeSuspend's
     * result unchanged, including the suspended marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 takes a ScrollScope rather than a CoroutineScope and drops the body's result in favour of
            // Unit.
            0 -> {
                (create(p1 as ScrollScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
                Unit
            }
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
            2 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
            3 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
            4 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
            5 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
            6 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
            7 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
                // Kind 7 hands its caller the suspended marker whatever the body itself returned.
                COROUTINE_SUSPENDED
            }
            8 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val session = captured as SessionState
                val expected = label
                val position = session.scrollPosition
                // The item animation is reset only when the position is not already at the target
                // index or its offset is nonzero. At (expected, 0) the animation keeps its job.
                if (position.index.intValue != expected || position.scrollOffset.intValue != 0) {
                    val animation = session.itemAnimation
                    animation.cancel()
                    animation.job = null
                }
                // The position is set to (expected, 0) whether or not the animation was reset.
                position.requestPosition(expected, 0)
                position.lastKey = null
                // When remeasurement is null, no remeasure is forced, and the position request
                // still stands.
                session.remeasurement?.forceRemeasure()
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val animation = (captured as AnimationHolder).animation
                    // No-bounce spring with stiffness 400 and visibility threshold 0.5. label
                    // becomes 1 before the call, so a resume lands in the finished branch and
                    // returns Unit.
                    val spec = spring(Spring.DampingRatioNoBouncy, 400.0f, 0.5f)
                    label = 1
                    if (r.d_2.c(animation, 0.0f, spec, DispatchingCallback(22), this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                val scope = captured as m0_2
                if (label != 0) {
                    // Labels 1 and 2 are both accepted on resume, though the start path only ever
                    // sets 2.
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val handler: PointerInputEventHandler = scope.y
                    label = 2
                    // Runs the handler's invoke on scope as a suspend block started directly on
                    // this continuation. A non-suspended return falls through to Unit.
                    if (suspend { handler.run { scope.invoke() } }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val cursor = captured as n0.h_2
                    label = 1
                    val outcome = i7.y_2.f(n0.g_2(cursor, null, 0), this)
                    // Any non-suspended outcome is turned into Unit and dropped, so only the
                    // suspended marker causes an early return.
                    if ((if (outcome != suspended) Unit else outcome) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val block = captured as q6.i
                    label = 1
                    // The block receives this instance as its single argument, serving as its
                    // continuation.
                    if ((block as Function1<Any?, Any?>).invoke(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val pressed = ObjectRef<Any?>()
                    val hovered = ObjectRef<Any?>()
                    val other = ObjectRef<Any?>()
                    val node = captured as t.y_2
                    val interactions = node.w.a
                    // Three empty ObjectRef holders are created on each start and handed to the
                    // collector together with the node and the constant 2.
                    val collector = e0.a0_2(pressed, hovered, other, node, 2)
                    label = 1
                    l7.z_2.i(interactions, collector, this)
                    // Returns suspended without checking what l7.z_2.i returned. The later resume
                    // at label 1 returns Unit.
                    return suspended
                }
                return Unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val node = captured as DelegatableNode
                    label = 1
                    // With label already 1, a resume after this call skips straight to Unit.
                    if (j4.d_2.k(node, null, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                val node = captured as p0_2
                // Resuming at label 1 goes straight into the loop.
                if (label != 1) {
                    if (label == 2) {
                        val magnified = node.B
                        if (magnified != null) {
                            (magnified.j as Magnifier).update()
                        }
                    } else if (label != 0) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val signal = node.G
                    if (signal != null) {
                        label = 1
                        if (signal.f(this) == suspended) {
                            return suspended
                        }
                    }
                }
                // Each round waits for a frame and updates the Magnifier while B is set, then
                // waits on G. The loop is left only when a wait suspends, after label has recorded
                // which wait to resume.
                while (true) {
                    if (node.B != null) {
                        val frame = w0_2(17)
                        label = 2
                        // The frame wait is taken from this coroutine's own context through
                        // v0.r_2.o. label 2 makes the resume run the Magnifier update.
                        if (v0.r_2.o(context).f(h1.a_2(frame, 1), this) == suspended) {
                            break
                        }
                        val magnified = node.B
                        if (magnified != null) {
                            (magnified.j as Magnifier).update()
                        }
                    }
                    val signal = node.G
                    if (signal != null) {
                        label = 1
                        if (signal.f(this) == suspended) {
                            break
                        }
                    }
                }
                // Whichever wait suspended, the marker is passed up. This body never completes
                // with a value.
                return suspended
            }
            8 -> {
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the scope is read back from captured, which the loop wrote before
                    // suspending.
                    scope = captured as CoroutineScope
                } else {
                    // On start, captured holds the scope that create took from its value argument.
                    scope = captured as CoroutineScope
                }
                // The body waits one frame per round while scope's context is active. scope is
                // written back before each wait so that a resume can read it from captured.
                while (scope.coroutineContext.isActive) {
                    val frame = w0_2(17)
                    captured = scope
                    label = 1
                    // A wait that returns without suspending starts the next round at once. The
                    // body ends with Unit only when the context is no longer active.
                    if (v0.r_2.o(context).f(frame, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // Only this branch returns the body's value: the outcome of i7.y_2.f on start,
                    // or the resumed result.
                    val block = (captured as d5.a_2).f as suspend CoroutineScope.() -> Any?
                    label = 1
                    val outcome = i7.y_2.f(c0.h_2(block, null, 23), this)
                    if (outcome == suspended) {
                        return suspended
                    }
                    return outcome
                }
                // A resume at label 1 returns whatever value was delivered to the continuation.
                return result
            }
        }
    }
}
