package shop

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.screens3.IxviVanMainScreen
import app.screens3.IxviVanOTPStepTwoScreen
import app.screens3.IxviVanOTPVerificationScreen
import app.screens3.PlaceOrderSuccessSimScreen
import app.shop.ixviVanMainRoute
import app.sync.OtpViewModel
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * A duplicate SIM, on from DuplicateSimTest: the form filled, next and the confirm sheet's next open the OTP step
 * (duplicate_sim_otp_verification_screen, OtpVerificationScreen), which asks the backend for an "ixviVan" OTP for the
 * number; the OTP sent is entered and verified, which opens step two (duplicate_sim_otp_step_two_screen), whose place
 * order checks the address; filled, it places the order (shop/order/place) and opens the SIM order's success (its id shown).
 */
@RunWith(RobolectricTestRunner::class)
class DuplicateSimOtpTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun confirmOpensTheOtpStepAndVerifies() = rule.loggedIn("03001239816") {
        rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
        rule.runOnUiThread { get<NavHostState>(NavHostState::class.java).navigate(ixviVanMainRoute.route) }
        rule.idleUntil { currentRoute() == IxviVanMainScreen.instance.route.route }
        rule.idleUntil { rule.onAllNodesWithTag("ixviVanNext").fetchSemanticsNodes().isNotEmpty() }
        val viewModel = get<OtpViewModel>(OtpViewModel::class.java)
        rule.onNodeWithTag("ixviVanMotherName").performTextInput("Amina")
        // The date picker and the delivery choice as their callbacks set them.
        rule.runOnUiThread { viewModel.updateUser(viewModel.validationData.value!!.copy(dob = "01/01/1990", deliveryOption = "Home delivery")) }
        rule.onNodeWithTag("ixviVanNext").performClick()
        rule.idleUntil { rule.onAllNodesWithTag("ixviVanConfirm").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("ixviVanConfirm").performClick()
        rule.idleUntil { currentRoute() == IxviVanOTPVerificationScreen.INSTANCE.route.route }
        rule.idleUntil { viewModel.otpValidationData.value != null && Server.lastOtp("03001239816") != null }
        rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp("03001239816"))
        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
        rule.idleUntil { viewModel.isVerified.value }
        assertTrue(viewModel.isVerified.value)
        // The verified answer's ResetState opens step two; place order with no address flags both fields.
        rule.idleUntil { currentRoute() == IxviVanOTPStepTwoScreen.INSTANCE.route.route }
        rule.onNodeWithTag("ixviVanPlaceOrder").performClick()
        rule.idleUntil { viewModel.profileState.value.city && viewModel.profileState.value.hasAddress }
        // The CNIC and number no built screen asks for (set as their callbacks would), the address typed in.
        rule.runOnUiThread { viewModel.updateUser(viewModel.validationData.value!!.copy(name = "Amina Khan", cnic = "3520212345671", selectedNumber = "03001239816")) }
        rule.onNodeWithTag("ixviVanCity").performTextInput("Lahore")
        rule.onNodeWithTag("ixviVanAddress").performTextInput("House 1, Street 2")
        rule.onNodeWithTag("ixviVanPlaceOrder").performClick()
        rule.idleUntil { currentRoute() == PlaceOrderSuccessSimScreen.instance.route.route }
        assertTrue(viewModel.orderId.value.startsWith("ORD"))
        // The success is the first commit's IxviVanPlaceOrderScreen, which shows the order's id.
        rule.idleUntil { rule.onAllNodesWithText(viewModel.orderId.value).fetchSemanticsNodes().isNotEmpty() }
    }
}
