// Stand-in for Compose's text input internals: the cursor animation state (h_2) and the block that
// shows the cursor and, when animated, blinks it (g_2); nodes holding the view (l_2, s_2).
package n0

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

open class h_2(val animate: Boolean) {
    var alpha by mutableFloatStateOf(0f)
}

fun g_2(state: h_2, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    state.alpha = 1f
    while (state.animate) {
        delay(500)
        state.alpha = 1f - state.alpha
    }
}

interface l_2 {
    val b: View
}

interface s_2 {
    val a: View
}
