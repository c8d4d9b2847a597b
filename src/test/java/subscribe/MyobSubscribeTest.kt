package subscribe

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.analytics4.SessionClock
import app.billing2.MyobSubscribePriceModel
import app.biometric3.ApiHelper
import app.calvivo.screen.LoadItemsLambda
import app.calvivo.screen.OfferViewModel
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.AppSession
import app.sellania.MyobSubscribePriceRequest
import com.telmetec.backendstub.Server
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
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
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel
import app.screens.renderPaymentResult

/**
 * Make your own bundle, subscribe step: a bundle made from the myobBundleMapping choices is handed to the
 * subscribe screen by OfferViewModel.sendOffer (as "MYOB") and its Subscribe button sends subscribeMyob, which
 * charges the bundle to the balance.
 */
@RunWith(RobolectricTestRunner::class)
class MyobSubscribeTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234564"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(context, get(), get(), get(), get()) }
            single { NavHostState(context) }
            single { app.api.Api() }
            single { walletapi.OfferApi(get()) }
            single { app.billpay.ui.BillPaymentViewModel() }
        }))
        logInWithOtp(msisdn)
        get<RequestHeadersModel>(RequestHeadersModel::class.java).apply { token = AppSession.token; primaryMsisdn = AppSession.primaryMsisdn; secondaryMsisdn = AppSession.secondaryMsisdn }
    }

    @After
    fun stop() {
        stub.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun balance(): Double {
        val data = stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>
        return (data["balanceDetails"] as Map<String, Any?>)["balance"].toString().toDouble()
    }

    @Test
    fun madeBundleIsChargedThroughSubscribeMyob() {
        val viewModel = OfferViewModel()
        runBlocking { withTimeout(10_000) { LoadItemsLambda(viewModel).invoke(this) } }
        // The picks the sliders make: 7 days, the second data choice and the first SMS choice.
        viewModel.setCount(viewModel.validityFlow.value[1].toString())
        viewModel.setCountO(viewModel.usageFlow.value!!.data!![1])
        viewModel.setCountQ(viewModel.usageFlow.value!!.sms!![0])
        // The price request offerLoader builds from the counts (secondCount, then P, O, M, N, Q).
        val price = MyobSubscribePriceModel("myob", viewModel.secondCount.value.toString(), viewModel.countP.value.toString(),
            viewModel.countO.value.toString(), viewModel.countM.value.toString(), viewModel.countN.value.toString(),
            viewModel.countQ.value.toString(), "Week Pack", "", "").getRequest() as MyobSubscribePriceRequest
        viewModel.sendOffer(OfferInnerResponseItem(null, null, null, null, null, "Week Pack", null, null, null, "myob", null, null, price))
        val before = balance()
        rule.setContent { renderPaymentResult(false, "MYOB", false) }
        rule.onNodeWithText("Week Pack").assertExists()
        rule.onNodeWithTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe").performClick()
        // The answer is charged on the backend, then the subscribe request's collector settles its request count.
        rule.waitUntil(10_000) { balance() < before && SessionClock.count == 0 }
        // 1024 MB at 30 per GB and 100 SMS at 0.05 for a week: Rs. 35.
        assertEquals(before - 35, balance(), 0.001)
    }
}
