// Stand-in for a node whose l0 kind 11 of DispatchingThunk returns.
package l0

interface e_2 {
    fun l0(): Any?
}
