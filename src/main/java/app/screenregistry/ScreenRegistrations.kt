package app.screenregistry

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Content of the authentication and help destinations; the root graph (app.navigation.NavigationLambda(8)) binds each to its route. */
object ScreenRegistrations {
    val LOGIN_FIRST_SCREEN: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.callbacks.LoginScreen() }
    val loginRegularScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.login.loginScreen() }
    val loginOtpScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { otp.CoroutineLauncher.OtpRoute(it) }
}
