package lambdas

import androidx.compose.runtime.Composer

// Compose runtime's composable lambdas (androidx.compose.runtime.internal) under the names the callers use.

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
typealias ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambda
typealias ComposableLambdas = ComposableLambdaFactory

/** A composable lambda built outside composition (composableLambdaInstance), as ComposableLambdaImpl(block, tracked, key). */
fun ComposableLambdaImpl(block: Any, tracked: Boolean, key: Int): ComposableLambda = k1.b_2(block, tracked, key)

/** rememberComposableLambda(key, tracked = true, block) under the names the callers use. */
object ComposableLambdaFactory {
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = k1.h_2.d(key, block, composer)
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = k1.h_2.d(key, block, composer)
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = k1.h_2.d(key, block, composer)
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = k1.h_2.d(key, block, composer)
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda = k1.h_2.d(key, block, composer)
}
