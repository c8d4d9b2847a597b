package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Content of the splash destination; the root graph (app.navigation.NavigationLambda(8)) binds it to its route. */
object SplashRegistrations {
    val splashScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.splash.SplashScreen() }
}
