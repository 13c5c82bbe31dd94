// Stand-in for a lifecycle owner whose lifecycle adds observers through a (g_2), and the observer
// it registers (b_2).
package g5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface g_2 {
    fun getLifecycle(): Registry
}

class Registry(private val lifecycle: Lifecycle) {
    fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)
}

class b_2(val owner: g_2, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
