// Stand-in for Compose geometry: a shape only cast to (c_2) and a boxed packed offset (e_2), whose
// c tells an offset without valid coordinates.
package p1

import androidx.compose.ui.geometry.Offset

interface c_2

class e_2(val a: Long) {
    companion object {
        fun c(packed: Long) = !Offset(packed).isValid()
    }
}
