// Stand-in for a node with its enabled flag (j_2) and the lookup that yields the node itself (h_2).
package k0

interface j_2 {
    val v_3: Boolean
}

object h_2 {
    fun b(node: j_2): Any = node
}
