package app.dispatch

import kotlinx.coroutines.Job
import v0.a1_2

/**
 * A list's scroll state, which kind 0 of DispatchingSuspendLambda jumps to an index: where the next
 * layout starts, the item animation a jump cancels and the remeasure it asks for.
 */
class SessionState {
    val e = Position()
    val n = ItemAnimation()
    var k: Remeasurement? = null

    /** Kind 0 of DispatchingThunk reads the animation through the current state, which is this one. */
    fun g() = this

    class Position {
        val b = a1_2(0)
        val c = a1_2(0)
        /** The key last seen at the position, which a requested position forgets. */
        var d: Any? = null

        fun b(index: Int, offset: Int) {
            b.intValue = index
            c.intValue = offset
        }
    }

    class ItemAnimation {
        var b: Job? = null

        fun c() {
            b?.cancel()
        }
    }

    fun interface Remeasurement {
        fun k()
    }
}
