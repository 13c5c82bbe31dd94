// Stand-in for the holder whose f kind 9 of DispatchingSuspendLambda runs in a coroutine scope.
package d5

interface a_2 {
    val f: Any?
}
