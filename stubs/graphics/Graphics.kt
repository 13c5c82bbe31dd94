// Stand-in for the tint holder that the compiled lambda classes read.
package graphics

/** color holds a Compose colour value; 16 is Color.Unspecified. */
class ListState(@JvmField val color: Long)
