package app.nav.screens

import app.actions5.ScreenContents
import app.checkout.CheckoutScreens
import app.checkout.ui2.CheckoutContent
import app.checkout.ui2.CheckoutScaffoldScreen
import app.checkout2.MapScreen
import app.config.ComposeScreens
import app.config2.BoltonListingPage
import app.config.boltonDetailScreen
import androidx.compose.animation.AnimatedContentScope
import app.ixvivan.DeliveryOptionsScreen
import app.ixvivan.IxviVanScreen
import app.ixvivan.OtpContentScreen
import app.logger.TypedBase
import app.rewards.ui.ScreenUtils
import app.dalmera.ui.DalmeRaScreen
import app.ui.ComposeHelpers
import app.ui.screens4.ScreenEntry
import app.ui.util.UiHelpers
import app.usage.UsageScaffoldScreen
import app.util4.AppHelpers
import app.util4.AppHelpers2
import actions.VasMainScreen
import bv.VasListingPage
import androidx.compose.runtime.Composer
import app.reload.ReloadHelper
import app.factory.ScreenFactory
import androidx.navigation.NavBackStackEntry
import app.launch.CoroutineLauncher
import kotlin.jvm.functions.Function4

// Content of the navigation destinations, picked by index.
class NavScreensA(private val index: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The index fixed at construction picks the destination, and only the back-stack entry's
     * arguments feed its content. Indices 0 to 28 each have a screen. Any other value, negatives
     * included, shows the in-app web view with the "title" argument, or an empty title when it
     * is absent.
     */
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) = runtime.compose(p3) {
        when (index) {
            0 -> AppHelpers2.RenderPlanScreen()
            // A missing and a non-numeric "currentIndex" both fall back to 0: "3" gives 3, while
            // "abc" or no argument gives 0.
            1 -> ComposeHelpers.DashboardCard(p2.arguments?.getString("currentIndex")?.let { it.toIntOrNull()?:0 } ?: 0)
            2 -> be.DashboardMenuScreen(c1.c_2.u(1), p3)
            3 -> VasMainScreen.showVasMainScreen(c1.c_2.u(1), p3)
            4 -> CheckoutScreens.CheckoutScreen()
            5 -> MapScreen.ContentScreen(c1.c_2.u(1), p3)
            6 -> CheckoutScaffoldScreen()
            7 -> CheckoutContent()
            8 -> ScreenUtils.HomeScreen()
            9 -> UsageScaffoldScreen()
            10 -> ScreenEntry(c1.c_2.u(1), p3)
            // Fully qualified because the imported ScreenUtils is the rewards one used at index 8.
            11 -> app.compose.screens.ScreenUtils.TroubleshootScreen()
            12 -> UiHelpers.VasAppScreen()
            13 -> VasListingPage.vasListingScreen(c1.c_2.u(1), p3)
            14 -> app.logger.VasDetailScreen.vasDetailScreen(c1.c_2.u(1), p3)
            15 -> ReloadHelper.ReloadScreen()
            16 -> DalmeRaScreen(c1.c_2.u(1), p3)
            17 -> ScreenContents.RechargeScreen()
            18 -> TypedBase.AccountSummaryScreen()
            // Fully qualified because the imported CheckoutScreens is the app.checkout one used at
            // index 4.
            19 -> app.actions5.renderCheckoutContent()
            20 -> ScreenFactory.ScreenContent()
            21 -> CoroutineLauncher.LaunchDashboard()
            // "scoreBoard" stays nullable, so an absent argument arrives as null rather than an
            // empty string.
            22 -> AppHelpers.FullScreenTitleBar(p2.arguments?.getString("scoreBoard"))
            23 -> BoltonListingPage.BoltonListingScreen(c1.c_2.u(1), p3)
            24 -> ComposeScreens.boltonDetailScreen()
            25 -> CoroutineLauncher.LaunchScreen()
            26 -> DeliveryOptionsScreen()
            27 -> IxviVanScreen()
            28 -> OtpContentScreen()
            // CodecUtils.PermissionsScreen is declared nowhere: the body of ptcl_in_app_web_view_screen, the in-app
            // web view (B 10) with the route's title (MainScreenRegistrations.landlineWebViewScreen).
            else -> app.screens2.ConnectionErrorScreen(p2.arguments?.getString("title") ?: "")
        }
    }
}
