/*
 * Renders one navigation destination per instance, with the index fixed at construction choosing
 * the composable in a when on each invoke call. Arguments come only from the back-stack entry's
 * bundle. Indices 0 to 28 each map to a screen, and any other value shows the view-model content
 * screen.
 */
package app.nav.screens

import app.ui.common.ComposeUtils
import app.fnf.ui.FnfScreens
import app.validity.ScreenScaffold
import app.coroutines.ProvinceScreen
import app.compose.screens.ScreenUtils
import app.verifyemail.VerifyEmailScreens
import app.payment.ui2.PayBillRoute
import app.payment.ui2.PayBillScaffold
import app.help.showHelpSupportScreen
import app.ui.compose2.ComposeScreenHolder
import app.ui.startup.SplashScreen
import app.spinwheel.RewardsScreen
import app.help2.helpAndSupportPreview
import app.auth2.ComposeHelpers
import app.billing3.BillingScreens
import app.helpsupport.ui.ComposeScreenHelper
import app.helpsupport.SupportScreens
import app.feature.help.HelpPage
import app.feature.help.SuccessMessage
import app.ui.screens5.ComposeScreens
import app.home.HomeScreens
import app.rewards.home.RewardsHomeScreen
import app.payment.methods.PaymentMethodsScreen
import app.ui.screens3.WalletRoute
import app.ui.compose.UiHelpers
import androidx.compose.animation.AnimatedContentScope
import app.format.StringFormatter
import app.recharge.showRechargeResult
import rewards.storeLocatorScreen
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4

// Content of the navigation destinations, picked by index.
class NavScreensC(private val index: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * p1 and p4 are never read, and the choice of screen depends on index alone.
     */
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) = runtime.compose(p3) {
        when (index) {
            0 -> ComposeUtils.ViewModelScreen()
            1 -> FnfScreens.fnfScreen()
            2 -> storeLocatorScreen()
            // The only argument in this file passed on as it is: the raw string, or null when
            // "is_launch_new" is absent, with no default or parsing here.
            3 -> ScreenScaffold(p2.arguments?.getString("is_launch_new"))
            4 -> showRechargeResult()
            5 -> ScreenUtils.ShowExpertContent()
            6 -> ProvinceScreen()
            7 -> VerifyEmailScreens.showTopBar()
            8 -> PayBillRoute()
            9 -> PayBillScaffold()
            10 -> showHelpSupportScreen()
            11-> ComposeScreenHolder.Content()
            12 -> SplashScreen()
            13-> RewardsScreen()
            14-> helpAndSupportPreview()
            15-> ComposeScreens.Preview()
            // A missing "selectedTab" selects the first tab as the string "0"; the value stays a
            // string, so parsing it is left to the screen.
            16 -> ComposeHelpers.SubscribeOfferScreen(p2.arguments?.getString("selectedTab") ?: "0")
            17 -> BillingScreens.BillingScreen()
            // Index 18 is the only branch in this file that hands the Composer straight to the
            // screen.
            18 -> ComposeScreenHelper.ScreenPreview(c1.c_2.u(1), p3)
            19 -> SupportScreens.SupportScreen()
            // HelpSupportComposables.HelpCard is declared nowhere: these keys are help_and_support_faqs', whose
            // screen is the first commit's HelpAndSupportScreen. A missing toolbar text or "faqAppIdentifier"
            // becomes an empty string. Argument keys are case-sensitive, so the toolbar value must be supplied
            // under exactly "FAQ_TOOLBAR".
            20-> helpsupport.HelpAndSupportScreen(p2.arguments?.getString("FAQ_TOOLBAR").orEmpty(),p2.arguments?.getString("faqAppIdentifier") ?: "")
            21 -> HelpPage()
            22 -> SuccessMessage()
            23 -> HomeScreens.DashboardScreen()
            24 -> RewardsHomeScreen()
            25 -> HomeScreens.HomeTabScreen()
            26 -> PaymentMethodsScreen()
            27 -> WalletRoute()
            // 28 is the highest mapped index; anything larger, or negative, falls through to the
            // view-model content screen.
            28 -> StringFormatter.FormattedScreen()
            else -> UiHelpers.ViewModelContent()
        }
    }
}
