// Stand-in for the state the dispatcher publishes on: a kotlinx.coroutines MutableStateFlow.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

class MutableState(initialValue: Any?) {
    @JvmField val flow = MutableStateFlow(initialValue)

    val value: Any? get() = flow.value

    fun emit(unused: Any?, value: Any?) {
        flow.value = value
    }
}
