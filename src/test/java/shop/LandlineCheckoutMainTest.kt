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
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens3.ConnectionCheckoutDetailForm
import app.screens3.ConnectionCheckoutConfirmationForm
import app.screens3.ConnectionCheckoutPaymentForm
import app.screens3.PlaceOrderSuccessScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import startup.currentRoute

/**
 * The fixed-line checkout's main screen (ptcl_connection_checkout_main_screen, the first commit's
 * CheckoutScreens.CheckoutScreen): the package selection's buy now (SelectPackageTest's path) opens it, on step 1 with
 * the first commit's CheckoutForm (name, contact number, CNIC typed there), under its Checkout button. With the package added to the cart and the cart opened (as the
 * shop bar's cart icon does: the first commit fills the checkout's cart only there), Checkout opens the detail form (NavScreensA 5, step 2);
 * its Next and the confirmation's open the payment form (NavScreensA 7), whose Place order places the order (shop/order/place).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LandlineCheckoutTest.MallRoadGeocoder::class])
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
            rule.idleUntil { rule.onAllNodesWithText("Checkout").fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { rule.onAllNodesWithText("Personal details").fetchSemanticsNodes().isNotEmpty() }
            // Step 1's CheckoutForm: name, contact number and CNIC go into the fixed-line checkout data.
            val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
            rule.onNodeWithText(labels.getLabel("CHECKOUT_SCREEN_txt_enter_your_name")).performTextInput("Ali Khan")
            rule.onNodeWithText(labels.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")).performTextInput("03001234693")
            rule.onNodeWithText(labels.getLabel("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder")).performTextInput("3520212345671")
            rule.waitForIdle()
            assertEquals("Ali Khan 03001234693 3520212345671", vm.landlineConnectDataState.value.run { "$name $contactNumber $cnic" })
            rule.onAllNodesWithText("Checkout")[0].performClick()
            rule.idleUntil { currentRoute() == ConnectionCheckoutDetailForm.INSTANCE.route.route }
            val details = labels.getLabel("CHECKOUT_SCREEN_lbl_connection_details")
            rule.idleUntil { rule.onAllNodesWithText(details).fetchSemanticsNodes().isNotEmpty() }
            // Next (the detail form's, then the confirmation's) opens the payment form (NavScreensA 7), whose Place order sends the order.
            val next = labels.getLabel("COMMON_SCREEN_btn_next")
            rule.onAllNodesWithText(next)[0].performClick()
            rule.idleUntil { currentRoute() == ConnectionCheckoutConfirmationForm.INSTANCE.route.route && rule.onAllNodesWithText(next).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText(next)[0].performClick()
            rule.idleUntil { currentRoute() == ConnectionCheckoutPaymentForm.INSTANCE.route.route && rule.onAllNodesWithTag("placeOrder").fetchSemanticsNodes().isNotEmpty() }
            // No reached screen asks the street address (the map's search, PredictionTextUpdate): the test gives it.
            rule.runOnUiThread { vm.saveConnectData(vm.landlineConnectDataState.value.copy(selectedMapAddress = "House 4, Blue Area")) }
            rule.onNodeWithTag("placeOrder").performClick()
            rule.idleUntil { currentRoute() == PlaceOrderSuccessScreen.instance.route.route || vm.checkoutErrorFlow.value != null }
            assertEquals(vm.landlineConnectDataState.value.toString(), null, vm.checkoutErrorFlow.value)
            assertNotNull(vm.placeOrderResult.value)
        }
    }
}
