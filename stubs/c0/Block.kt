// Stand-in for the merged suspend lambda that runs a suspend block in the scope it is given.
package c0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun h_2(block: suspend CoroutineScope.() -> Any?, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? = { block() }
