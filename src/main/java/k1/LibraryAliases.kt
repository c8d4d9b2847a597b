package k1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import runtime.composeValue

// Compose runtime's composable lambdas under their R8 names (k1 = androidx.compose.runtime.internal).

typealias b_2 = ComposableLambda

/** A composable lambda built outside composition (composableLambdaInstance), as b_2(block, tracked, key). */
fun b_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** ComposableLambdaKt: d = rememberComposableLambda(key, tracked = true, block). */
object h_2 {
    @JvmStatic fun d(key: Int, block: Any, composer: Composer): ComposableLambda =
        composeValue(composer) { rememberComposableLambda(key, true, block) }
    @JvmStatic fun d(key: Int, block: Any, composer: Composer, changed: Int): ComposableLambda = d(key, block, composer)
}

typealias ComposableLambdaImpl = ComposableLambda
/** The same as b_2, under the library's class name: ComposableLambdaImpl(block, tracked, key). */
fun ComposableLambdaImpl(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
