/*
 * Holds the scroll state that a jump rewrites. Position keeps the index and offset in Compose int
 * states, so a write through requestPosition reaches whatever reads them on the next layout.
 * ItemAnimation keeps the job a jump cancels, and remeasurement, while set, is the hook for
 * forcing a remeasure.
 */
package app.dispatch

import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.Job

/**
 * A list's scroll state, which kind 0 of DispatchingSuspendLambda jumps to an index: where the next
 * layout starts, the item animation a jump cancels and the remeasure it asks for.
 */
class SessionState {
    val scrollPosition = Position()
    val itemAnimation = ItemAnimation()
    var remeasurement: Remeasurement? = null

    /** Kind 0 of DispatchingThunk reads the animation through the current state, which is this one. */
    fun currentState() = this

    class Position {
        val index = mutableIntStateOf(0)
        val scrollOffset = mutableIntStateOf(0)
        /** The key last seen at the position, which a requested position forgets. */
        var lastKey: Any? = null

        fun requestPosition(index: Int, offset: Int) {
            this.index.intValue = index
            scrollOffset.intValue = offset
        }
    }

    class ItemAnimation {
        var job: Job? = null

        fun cancel() {
            // With no job set, cancel does nothing.
            job?.cancel()
        }
    }

    fun interface Remeasurement {
        fun forceRemeasure()
    }
}
