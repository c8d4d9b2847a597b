package composable

// Compose runtime's composable lambdas under the names callers import from this package (see lambdas).

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
typealias ComposableLambdaFactory = lambdas.ComposableLambdaFactory
typealias ComposableLambdas = lambdas.ComposableLambdaFactory

/** A composable lambda built outside composition, as ComposableBlock(block, tracked, key). */
fun ComposableBlock(block: Any, tracked: Boolean, key: Int): ComposableLambda = k1.b_2(block, tracked, key)
