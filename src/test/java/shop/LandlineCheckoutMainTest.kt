package shop

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens3.ConnectionCheckoutDetailForm
import app.shop.cartRoute
import app.screens3.ConnectionCheckoutMainScreen
import app.sync.CheckoutViewModel
import app.screens3.PtclConnectionScreen
import app.screens3.SelectingPackageConnectionScreen
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.currentRoute

/**
 * The fixed-line checkout's main screen (G9, ptcl_connection_checkout_main_screen, the first commit's
 * CheckoutScreens.CheckoutScreen): the package selection's buy now (SelectPackageTest's path) opens it, on step 1 with
 * the chosen package and its total, under its Checkout button. With the package added to the cart and the cart opened (as the
 * shop bar's cart icon does: the first commit fills the checkout's cart only there), Checkout opens the detail form (NavScreensA 5, step 2).
 */
@RunWith(RobolectricTestRunner::class)
class LandlineCheckoutMainTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun buyNowOpensTheCheckout() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 33.71167; longitude = 73.05746 })
        rule.loggedIn("03001234693", "https://deeplinks.example/ptclconnection") {
            rule.idleUntil { currentRoute() == PtclConnectionScreen.instance.route.route && rule.onAllNodesWithText("Allow").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Allow")[0].performClick()
            rule.onNodeWithTag("connectionAddress").performTextReplacement("Blue Area, Islamabad")
            rule.onNodeWithTag("checkAvailability").performClick()
            rule.idleUntil { currentRoute() == SelectingPackageConnectionScreen.instance.route.route && rule.onAllNodesWithTag("package_802").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("package_802").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("orderAddToCart").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("orderAddToCart").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("orderAddToCart").fetchSemanticsNodes().size == 2 }
            rule.onAllNodesWithTag("orderAddToCart")[1].performClick()
            val vm = get<CheckoutViewModel>(CheckoutViewModel::class.java)
            rule.idleUntil { vm.savedCheckoutState.value?.list?.isNotEmpty() == true }
            val nav = get<NavHostState>(NavHostState::class.java)
            rule.runOnUiThread { nav.navigate(cartRoute.path) }
            rule.idleUntil { vm.cartItems.value?.list?.isNotEmpty() == true }
            rule.runOnUiThread { nav.popBackStack(null, false) }
            rule.idleUntil { rule.onAllNodesWithTag("orderBuyNow").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithTag("orderBuyNow")[0].performClick()
            rule.idleUntil { currentRoute() == ConnectionCheckoutMainScreen.INSTANCE.route.route }
            rule.idleUntil { rule.onAllNodesWithText("Flash Fiber 50 Mbps").fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { rule.onAllNodesWithText("Checkout").fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { rule.onAllNodesWithText("Personal details").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Checkout")[0].performClick()
            rule.idleUntil { currentRoute() == ConnectionCheckoutDetailForm.INSTANCE.route.route }
            val details = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("CHECKOUT_SCREEN_lbl_connection_details")
            rule.idleUntil { rule.onAllNodesWithText(details).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
