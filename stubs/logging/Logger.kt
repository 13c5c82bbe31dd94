// Stand-in for the logger: Android's log.
package logging

object Logger {
    @JvmStatic
    fun warn(message: String) = android.util.Log.w("Trajectory", message)
}
