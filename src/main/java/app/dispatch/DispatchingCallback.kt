/*
 * Whatever kind it is built with, invoking it ignores its argument and does nothing, since the
 * body is empty.
 */
package app.dispatch

/**
 * One class carrying several callbacks; `kind` selects the body. Kind 22 is the per-frame callback
 * of kind 1's spring in DispatchingSuspendLambda, which has nothing to do on a frame.
 */
class DispatchingCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
