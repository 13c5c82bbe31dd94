// Stand-in for a progress source (p_2) and the range its fraction spans (q_2).
package t0

interface p_2 : () -> Float

object q_2 {
    val d = 0f
    val e = 1f
}
