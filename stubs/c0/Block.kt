// Stand-in for the merged suspend lambda that runs a k7.c_2 block in the scope it is given.
package c0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun h_2(block: k7.c_2, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? = { block() }
