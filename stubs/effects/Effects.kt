// Stand-in for the modifier factory and pointer handler that the compiled lambda classes remember.
package effects

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Draws the modifier it is handed on the colour it was remembered for. */
class ColorHolder(val kind: Int, val color: Long) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as Modifier).background(Color(color.toULong()))
}

class ValueSource(@JvmField var ready: Boolean) {
    fun isReady() = ready
}

/** The pointer handler for one session; it keeps what it was built from and handles no gesture itself. */
class EffectLambda(session: Any?, bounds: Any?, measured: Any?, source: ValueSource, tint: Any?, kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
