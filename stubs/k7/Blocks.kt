// Stand-in for a source of results (g_2) and the result that stands for none (i).
package k7

interface g_2 {
    fun n(): Any?
}

interface i
