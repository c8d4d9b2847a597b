package subscribe

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertTextEquals
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.offers2.OffersViewModel
import app.remote2.AppSession
import com.telmetec.backendstub.Server
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.runBlocking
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

/** Buy an offer from balance: the subscribe chooser (renderPaymentResult) shows the picked offer, Subscribe charges its price to the balance and the first commit's receipt shows. */
@RunWith(RobolectricTestRunner::class)
class SubscribeOfferTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234562"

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
        logIn()
    }

    @After
    fun stop() {
        stub.stop()
    }

    /** Logs in with the OTP the backend hands out and keeps the session as the log-in does. */
    private fun logIn() {
        logInWithOtp(msisdn)
        // The request headers carry the session, as the app's headers read it after log-in.
        get<RequestHeadersModel>(RequestHeadersModel::class.java).apply { token = AppSession.token; primaryMsisdn = AppSession.primaryMsisdn; secondaryMsisdn = AppSession.secondaryMsisdn }
    }

    @Suppress("UNCHECKED_CAST")
    private fun balance(): Double {
        val data = stub.call("3scale_dashboard/dashboard/get/bridavex", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>
        return (data["balanceDetails"] as Map<String, Any?>)["balance"].toString().toDouble()
    }

    @Test
    fun subscribingFromBalanceChargesTheOffer() {
        val offers = OffersViewModel()
        runBlocking { offers.loadOffers("") }
        val offer = offers.offers.value.first { it?.categoryName == "SMS" }!!.offers!!.first { it?.name == "Weekly SMS" }!!
        get<offerapi.Api>(offerapi.Api::class.java).saveOffer(offer as OfferInnerResponseItem)
        val before = balance()
        rule.setContent { renderPaymentResult(false, "Normal", false) }
        rule.onNodeWithText("Weekly SMS").assertExists()
        rule.onNodeWithTag("subscribeOfferPrice").assertTextEquals("Rs." + offer.price)
        rule.onNodeWithTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe").performClick()
        rule.waitUntil(10_000) { balance() < before }
        assertEquals(before - offer.price!!.toDouble(), balance(), 0.001)
        // The first commit's receipt shows the backend's transaction id.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("TRX", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
