/*
 * Maps an integer route id to one composable screen and calls that screen when the object is
 * invoked. The class is itself a composable function type, so it can be passed wherever a screen
 * lambda of that shape is expected. Branches that need navigation arguments read them as strings
 * from the back stack entry, and fall back to defaults when the bundle or the key is missing. Each
 * branch returns right after calling its screen, and any id outside 0 to 26, negatives included,
 * shows the location route.
 */
package app.nav.screens

import androidx.compose.runtime.Composable
import app.account.ui.NewDevicesScreen
import app.availability.ResultScreen
import app.compose.Composer
import app.config.ComposeScreens
import app.feedback.FeedbackScreens
import androidx.navigation.NavBackStackEntry
import app.schedule.ScheduleScreens
import app.schedulepayment.ui2.SchedulePaymentRoute
import app.tracking.ui.orderSummaryScreen
import app.tracking.ui.ordersTabScreen
import app.tracking.ui.trackOrdersScreen
import app.checkout4.PlaceOrderScreen
import app.coverage2.LocationRoute
import app.dispatch.FavoritesActions
import app.notification.card.NotificationHost
import app.payment2.SchedulePaymentScreens
import app.rewards.ui.ScreenUtils
import app.screens.renderConnectionScreen
import app.screens.renderPaymentResult
import app.ui.ComposeHelpers
import app.ui.composables.createAccountScreen
import app.ui.composables.welcomeScreen
import app.ui.content.AccountCreatedScreen
import app.util4.AppHelpers
import app.util4.AppUtils

/**
 * The route id is fixed per instance, so one instance always selects the same branch.
 */
internal class RouteComposable(private val routeId:Int):
    @Composable (FavoritesActions, NavBackStackEntry, Composer?, Int) -> Unit {



    @Composable
    override fun invoke(graph:FavoritesActions,entry:NavBackStackEntry, composer:Composer?, changed:Int) {

        when(routeId){
            0 ->{ welcomeScreen(); return}
            1 -> { ComposeScreens.productDetailScreen(); return }
            2-> {AppUtils.RechargeScreen(); return }
            3 -> {AppHelpers.DeliveryAddressScreen(); return }
            4->{PlaceOrderScreen(); return }
            5 ->{ FeedbackScreens.feedbackHome(); return }
            6 -> {createAccountScreen(); return }
            // Passes the runtime's current composer, not the composer parameter, just as branch 22
            // does.
            7 -> {AccountCreatedScreen(c1.c_2.u(1), androidx.compose.runtime.currentComposer); return }
            8-> {ComposeHelpers.PromotionalBanner(); return }
            // A missing identifier becomes an empty string and is passed to the top bar unchanged.
            9 -> {val identifier: String = entry.arguments?.getString("identifier") ?: ""
                ScheduleScreens.PaymentTypeTopBar(identifier); return}
            // toBoolean is true only for "true" in any letter case, so a present value such as "1"
            // gives false. When the argument is missing, showCreditCard defaults to true and
            // isFromDashboardIxveZo to false.
            10 ->{val showCreditCard: String = entry.arguments?.getString("showCreditCard") ?: "true"
                // This value is passed on as a raw string, defaulting to Normal, and is not
                // converted like the other two.
                val isCallNormalOffer: String = entry.arguments?.getString("isCallNormalOffer") ?: "Normal"
                val isFromDashboardIxveZo: String = entry.arguments?.getString("isFromDashboardIxveZo") ?: "false"
                renderPaymentResult(
                    showCreditCard.toBoolean(),
                    isCallNormalOffer,
                    isFromDashboardIxveZo.toBoolean()
                ); return}
            11 -> {SchedulePaymentRoute(); return }
            // Reads the same identifier key as branch 9, again defaulting to an empty string.
            12 -> {val identifier: String = entry.arguments?.getString("identifier") ?: ""
            SchedulePaymentScreens.editScheduleScreen(identifier); return}
            13 ->{NotificationHost(); return}
            14->{ app.config2.AppUtils.ShopSearchScreen(); return }
            15 ->{ ComposeHelpers.PtclConnectionScreen(); return }
            16 ->{FeedbackScreens.feedbackForm(); return }
            // With no type argument, the result screen receives an empty string.
            17 ->{val type = entry.arguments?.getString("type") ?: ""
                ResultScreen( type); return}
            18->{ScreenUtils.AvailabilityResultScreen();return}
            19-> {renderConnectionScreen();return}
            20 -> {app.ui.screens2.CheckAvailabilityScreen()
                return}
            21->{ ordersTabScreen();return}
            // Like branch 7, this passes the runtime's current composer rather than the composer
            // parameter.
            22 ->{app.screens4.AccountScreens.AccountPlaceholder(c1.c_2.u(1), androidx.compose.runtime.currentComposer);return}
            23-> {trackOrdersScreen();return}
            24-> {cart.ui.ShopCartScreen();return}
            25->{NewDevicesScreen();return}
            26-> {orderSummaryScreen();return}
            else ->{  LocationRoute(); return}}

    }
}
