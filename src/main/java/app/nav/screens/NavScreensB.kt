/*
 * Renders one navigation destination per instance: the index given at construction selects, in a
 * when, which composable runs each time invoke is called with a back-stack entry and a Composer.
 * Only the entry's arguments bundle feeds the content, and every argument read has a default or a
 * null check. Some screens get (c1.c_2.u(1), p3), and so the Composer itself, while the others
 * take no arguments or strings only. Indices 0 to 28 each have a screen, and any other value,
 * negatives included, shows the add-number screen.
 */
package app.nav.screens

import app.addnumber.AddNewNumberScreen
import app.auth2.ComposeHelpers
import app.checkout4.CheckoutScreens
import app.composables.screenWithViewModel
import app.dailyreward2.DailyRewardScreen
import androidx.compose.animation.AnimatedContentScope
import app.ixvivan.OtpVerificationScreen
import app.ixvivan.PlaceOrderScreen
import app.events2.LoginResultMapper
import app.sylero.SyleRoScreen
import app.offers5.pricingPlanScreen
import app.payment.ui4.RechargeScreen
import app.provisioning.AccessLevelScreen
import provisioning.showPriceDetailScreen
import app.screens.AbstractTaggedDecoder
import app.screens2.ComposeScreens
import app.ui4.UiUtils
import appstate.ScreenUtils
import rewards.loyaltyScreen
import rewards.profileScreen
import rewards.rewardsPointsScreen
import rewards.rewardsScreen
import rewards.voucherDetailScreen
import rewards.voucherScreen
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer
import app.launch.CoroutineLauncher
import z80.ManageAccountScreens
import kotlin.jvm.functions.Function4

// Content of the navigation destinations, picked by index.
class NavScreensB(private val index: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The route of p2 plays no part in the choice, and p1 and p4 are never read; p2 only supplies
     * string arguments by exact key.
     */
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) = runtime.compose(p3) {
        when (index) {
            0 -> OtpVerificationScreen()
            1 -> PlaceOrderScreen()
            2 -> ScreenUtils.ErrorScreen()
            3 -> RechargeScreen(c1.c_2.u(1), p3)
            // Fully qualified: FamilyScreenTabs is a top-level composable of app.config.
            4 -> app.config.FamilyScreenTabs(c1.c_2.u(1), p3)
            5 -> ComposeHelpers.OfferSelectionScreen()
            6 -> profileScreen()
            7 -> loyaltyScreen()
            8 -> voucherScreen()
            9 -> rewardsPointsScreen()
            // Index 10 uses the same connection-error screen as NavScreensA's fallback branch,
            // with an empty title when "title" is absent.
            10 -> app.screens2.ConnectionErrorScreen(p2.arguments?.getString("title") ?: "")
            11 -> rewardsScreen()
            12 -> voucherDetailScreen()
            13 -> LoginResultMapper.LoginResultScreen()
            14 -> SyleRoScreen()
            15 -> pricingPlanScreen()
            16 -> CheckoutScreens.paymentConfirmationScreen(c1.c_2.u(1), p3)
            17 -> AbstractTaggedDecoder.DefaultScreen()
            18 -> showPriceDetailScreen()
            19 -> UiUtils.ProgressOverlay()
            20 -> AccessLevelScreen()
            21 -> DailyRewardScreen()
            // An absent "deeplink_identifier" becomes an empty string rather than null.
            22 -> AbstractTaggedDecoder.ViewModelScreen(p2.arguments?.getString("deeplink_identifier") ?: "")
            23 -> app.screens2.LoadingBanner(p2.arguments?.getString("identifier") ?: "")
            24 -> screenWithViewModel()
            // With no "selectedNumber" argument this branch calls nothing, so the destination
            // shows no content.
            25 -> {
                val selectedNumber = p2.arguments?.getString("selectedNumber")

                if (selectedNumber != null) {
                    app.profile.ui.ShowNumberScreen(selectedNumber)
                }
            }
            26 -> {
                val selectedNumber = p2.arguments?.getString("selectedNumber")
                // isEmail stays a string until the call, where toBoolean gives true only for
                // "true" in any letter case, so "1" or "yes" gives false.
                val isEmail = p2.arguments?.getString("isEmail") ?: "false"
                // An absent flag, or any text other than "true", gives false; the same holds for
                // isIxviVanUsecase.
                val fromDashboard = p2.arguments?.getString("fromDashboard")?.toBoolean() ?: false
                val isIxviVanUsecase = p2.arguments?.getString("isIxviVanUsecase")?.toBoolean() ?: false

                // The flags always have values but the number does not, so a missing
                // "selectedNumber" leaves the screen blank.
                if (selectedNumber != null) {
                    app.profile.ui.SimSelectionScreen(selectedNumber,isEmail.toBoolean(),fromDashboard,isIxviVanUsecase)
                }
            }
            // Like index 25, a missing "selectedNumber" renders nothing.
            27 -> {
                val selectedNumber = p2.arguments?.getString("selectedNumber")

                if (selectedNumber != null) {
                    app.functions.ProfileScreen(selectedNumber)
                }
            }
            28 -> ManageAccountScreens.ShowScreen()
            else -> AddNewNumberScreen()
        }
    }
}
