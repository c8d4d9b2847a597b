package navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.screens3.SplashScreen

/** Root graph enter transition: every destination slides in from the right edge over 300 ms. */
class NavEnterTransition(val selector: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally(tween(durationMillis = 300)) { fullWidth -> fullWidth }
}

/** Root graph exit transition: the leaving destination goes within 10 ms. */
class NavExitTransition(val selector: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(tween(durationMillis = 10))
}

/**
 * Root graph builder: binds each destination's route to its screen, splash first, then the
 * authentication screens, then the main screens.
 */
class NavGraphContent(val selector: Int) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(SplashScreen.instance.route.route) { app.splash.SplashScreen() }
        builder.composable(app.screens3.LoginFirstScreen.instance.route.route) { app.ui.callbacks.LoginScreen() }
        builder.composable(app.screens3.LoginRegularScreen.instance.route.route) { app.login.loginScreen() }
        builder.composable(app.screens3.AddNewNumberScreen.instance.route.route) { app.addnumber.AddNewNumberScreen() }
        builder.composable(app.screens3.AddNewNumberOtpScreen.instance.route.route) { otp.CoroutineLauncher.OtpRoute(it) }
        builder.composable(app.screens3.LoginOTPScreen.instance.route.route) { otp.CoroutineLauncher.OtpRoute(it) }
        builder.composable(app.screens3.DashboardScreen.instance.route.route) { app.dashboard4.DashboardScreens.renderDashboardScreen(0, androidx.compose.runtime.currentComposer) }
        builder.composable(app.screens3.AccessLevelProvisioningScreen.instance.route.route) { app.provisioning.AccessLevelScreen() }
        builder.composable(app.screens3.ComplaintsScreen.instance.route.route) { app.complaints2.ComplaintsScaffold() }
        builder.composable(app.screens3.NewComplaintScreen.instance.route.route) { app.complaints2.ComplaintsInitScreen() }
        builder.composable(app.screens3.ComplaintLodgedScreen.instance.route.route) { app.complaints2.ComplaintsScreen() }
        builder.composable(app.screens3.ComplaintDetailScreen.instance.route.route) { app.complaints2.ComplaintDetailScaffold() }
        builder.composable(app.screens3.HelpAndSupportFAQsScreen.instance.route.route) { helpsupport.HelpAndSupportScreen(it.arguments?.getString("FAQ_TOOLBAR").orEmpty(), it.arguments?.getString("faqAppIdentifier").orEmpty()) }
        builder.composable(app.screens3.PrivacyRoute.instance.route.route) { app.compose.screens.HtmlContentView(it.arguments?.getString("titleSend")?.replace("{}", "&") ?: "", it.arguments?.getString("identifierSend") ?: "") }
        builder.composable(app.screens3.StoreLocatorScreen.instance.route.route) { app.storelocator.ui.StoreLocatorScreen(org.koin.androidx.compose.koinViewModel()) }
    }
}
