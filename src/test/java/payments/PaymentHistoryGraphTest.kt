package payments

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import app.billpayment.BillPaymentViewModel
import app.home.PaymentViewModel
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
import payment.response.HistoryGraphItemModel
import routes.RootRoute
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Payment history (view-model level): a bill paid through the app's pay-bill screens shows in this month's
 * point of the history graph the payment view model loads (payment/transactionOverview, ChartDataBuilder).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryGraphTest {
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
        stub.call("3scale_wallet_ixrorix/walletupaisa/account/open", """{"mobileNumber":"$number","cnicIssuanceDate":"2020-01-01","areaName":"Lahore"}""", headers)
        AppSession.primaryMsisdn = number
        AppSession.secondaryMsisdn = number
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    // The history graph as the payment view model loads it for the number; this month is the last point.
    private fun loadGraph(vm: PaymentViewModel): HistoryGraphItemModel {
        val before = vm.pickerState.value
        vm.recipientId.value = number
        vm.updateDateRange("01/01/2026 - 31/12/2026")
        vm.fetchHistoryByDateRange()
        waitFor { vm.pickerState.value !== before }
        return vm.pickerState.value
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aPaidBillShowsInThisMonthsHistory() {
        val vm = get<PaymentViewModel>(PaymentViewModel::class.java)
        val earlier = loadGraph(vm)
        val due = (stub.call("3scale_payment/payment/billDetails", """{"msisdn":"$number"}""", headers)["data"] as Map<String, Any?>)["totalAmount"].toString()

        // The bill is paid as the pay-bill screens do it (the "paybill" deep link, Next, Pay from the saved wallet).
        val holder = get<NavHostState>(NavHostState::class.java)
        get<PaymentController>(PaymentController::class.java).openPayBillScreen()
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, PayBillMainScreen.instance.route.route, route = RootRoute.destination.route, builder = NavGraphContent(8))
            }
        }
        val payBill = get<BillPaymentViewModel>(BillPaymentViewModel::class.java)
        rule.onNodeWithTag("payBillNext").performClick()
        waitFor { holder.hostState.value?.currentDestination?.route == PayBillAmountScreen.instance.route.route }
        waitFor { payBill.selectedSavedCard != null }
        rule.onNodeWithTag("payBillPay").performClick()
        waitFor { payBill.transactionId.value.isNotEmpty() && rule.onAllNodesWithText(payBill.transactionId.value).fetchSemanticsNodes().isNotEmpty() }

        val later = loadGraph(vm)
        assertEquals(6, later.yearList!!.size)
        assertEquals(earlier.myNumberList!!.last().y + due.toFloat(), later.myNumberList!!.last().y, 0.01f)
        assertEquals(earlier.otherNumberList!!.last().y, later.otherNumberList!!.last().y, 0.01f)
    }
}
