package app.composition

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry

/**
 * The runtime's composable lambda built outside composition (`k1.ComposableLambdaImpl(block, tracked, key)`,
 * composableLambdaInstance), under the name and argument order the root graph (NavigationLambda 8) calls it with,
 * handed to `composable` as the destination content that runs it.
 */
fun RestartableLambda(block: Any, tracked: Boolean, key: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val lambda = k1.ComposableLambdaImpl(block, tracked, key)
    return { entry -> lambda.invoke(this, entry, currentComposer, 0) }
}
