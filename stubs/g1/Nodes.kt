// Stand-in for the holders kinds 7 and 8 of DispatchingThunk read: a consumer with its late value
// (b_2) and a saved-state holder whose provider fills a bundle (i).
package g1

import android.os.Bundle

class b_2(val i: Consumer) {
    var l: Any? = null

    fun interface Consumer {
        fun c(owner: b_2, value: Any): Any?
    }
}

class i(val k: Provider?) {
    fun interface Provider {
        fun b(bundle: Bundle)
    }
}
