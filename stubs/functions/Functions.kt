// Stand-in for the function types that the compiled lambda classes implement: each is Kotlin's own
// function type of that arity, so Kotlin and Compose call the classes as lambdas.
package functions

interface TriFunction : (Any?, Any?, Any?) -> Any?

interface SuspendFunction2 : (Any?, Any?) -> Any?

interface SuspendFunction : (Any?) -> Any?

interface LazyThunk : () -> Any?
