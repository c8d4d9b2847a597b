package homepay

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.test.espresso.Espresso
import app.analytics4.StartupHelper
import app.billpayment.BillPaymentViewModel
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.PayBillAmountScreen
import app.screens3.PayBillMainScreen
import app.screens3.PaymentController
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import routes.RootRoute
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Pay a bill through the app's pay-bill screens in its root graph: the own number the screen opens with
 * fetches its bill, the amount screen shows the amount due, and paying it from the saved wallet clears the bill and
 * shows the success sheet with the transaction id; closing the sheet asks for the in-app review.
 */
@RunWith(RobolectricTestRunner::class)
class PayBillScreenTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val number = "03001234567"
    private val headers = """{"primaryMsisdn":"$number"}"""

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", number, number, "", "", "", "", "") }
        })
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", "{\"useCase\":\"login\",\"loginId\":\"$number\"}", "{}")
        // The subscriber has a saved wallet to pay from.
        stub.call("3scale_wallet_ixrorix/walletupaisa/account/open", """{"mobileNumber":"$number","cnicIssuanceDate":"2020-01-01","areaName":"Lahore"}""", headers)
        AppSession.primaryMsisdn = number
        AppSession.secondaryMsisdn = number
    }

    @After
    fun stop() {
        StartupHelper.pendingItems = listOf()
        stub.stop()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun paysTheBillOfTheNumberFromTheSavedWallet() {
        val due = (stub.call("3scale_payment/payment/billDetails", """{"msisdn":"$number"}""", headers)["data"] as Map<String, Any?>)["totalAmount"]
        val holder = get<NavHostState>(NavHostState::class.java)
        get<PaymentController>(PaymentController::class.java).openPayBillScreen() // as the "paybill" deep link does
        StartupHelper.pendingItems = listOf("payBillSuccess") // the review is asked after a bill payment (rating fetch)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, PayBillMainScreen.instance.route.route, route = RootRoute.destination.route, builder = NavGraphContent(8))
            }
        }
        fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        val viewModel = get<BillPaymentViewModel>(BillPaymentViewModel::class.java)
        rule.onNodeWithTag("payBillNext").performClick()
        waitFor { holder.hostState.value?.currentDestination?.route == PayBillAmountScreen.instance.route.route }
        waitFor { viewModel.selectedSavedCard != null }
        rule.onNodeWithTag("payBillDue").assertTextEquals(due.toString())

        rule.onNodeWithTag("payBillPay").performClick()
        // The first commit's success sheet (app/actions4 PayBillScreen) shows the payment's transaction id.
        waitFor { viewModel.transactionId.value.isNotEmpty() && rule.onAllNodesWithText(viewModel.transactionId.value).fetchSemanticsNodes().isNotEmpty() }
        // Its payment mode is the app's name for the saved wallet's provider (account/open saves the app's own wallet).
        rule.onNodeWithText("ixrorix").assertExists()
        val after = stub.call("3scale_payment/payment/billDetails", """{"msisdn":"$number"}""", headers)["data"] as Map<String, Any?>
        assertEquals("0", after["totalAmount"])
        // Back closes the sheet, which asks for the in-app review on the way to the dashboard.
        val reviews = { ShadowLog.getLogsForTag("Analytics").count { it.msg == "InApp Review {InApp Review=InApp Review Rating Dialog for Bill Payment}" } }
        assertEquals(0, reviews())
        Espresso.pressBack()
        waitFor { reviews() == 1 }
    }
}
