// Stand-in for the default that kind 14 of DispatchingThunk falls back to: none.
package h0

object c_2 {
    val b: Any? = null
}
