// Stand-in for Compose's snapshot state observer (x_2) and its scope maps (w_2), each with its
// invalidated set, and the frame callback that hands on milliseconds (a_2).
package h1

class a_2(val onFrame: (Long) -> Any?, val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long) = onFrame(frameTimeNanos / 1_000_000)
}

abstract class x_2(vararg scopeMaps: w_2) {
    val g = Any()
    var c = false
    val f = ScopeMaps(arrayOf<Any?>(*scopeMaps))

    /** Applies queued changes to the scope maps; true when that invalidated more scopes. */
    abstract fun b(): Boolean

    class ScopeMaps(val i: Array<Any?>) {
        val k = i.size
    }
}

class w_2(val a: (Any?) -> Unit, val g: InvalidatedSet)
