// Stand-in for the holder of an interpolated value.
package g3

class f_2(val a: Float)
