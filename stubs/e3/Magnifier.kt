// Stand-in for the magnifier position source: the offset state (k) and its mapping to a position (i).
package e3

interface b_2 {
    val k: v0.d1_2
    val i: Mapper

    fun interface Mapper {
        fun b(offset: Long): Any?
    }
}
