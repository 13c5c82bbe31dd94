// Stand-in for the measured size and bounds that the compiled lambda classes read.
package input

import text.Canvas

class Bounds

/** size is a packed Compose Offset, unspecified while nothing is measured. */
class Measured(@JvmField val size: Long, @JvmField val canvas: Canvas)
