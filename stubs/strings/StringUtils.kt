// Stand-in for the string helper: Kotlin's isNullOrBlank.
package strings

object StringUtils {
    @JvmStatic
    fun isBlank(value: String?) = value.isNullOrBlank()
}
