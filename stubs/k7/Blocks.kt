// Stand-in for a suspend block run in a coroutine scope (c_2), a source of results (g_2) and the
// result that stands for none (i).
package k7

import kotlinx.coroutines.CoroutineScope

typealias c_2 = suspend CoroutineScope.() -> Any?

interface g_2 {
    fun n(): Any?
}

interface i
