package subscriptions

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.AppSession
import com.telmetec.backendstub.Server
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
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel
import app.auth2.SubscribeOfferScreen

/** My subscriptions and unsubscribing an offer on the first commit's subscriptions screen (NavScreensC 16). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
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
            single { Translations() }
            single { ApiHelper(context, get(), get(), get(), get()) }
            single { NavHostState(context) }
        }))
        logInWithOtp(msisdn)
        // The request headers carry the session, as the app's headers read it after log-in.
        get<RequestHeadersModel>(RequestHeadersModel::class.java).apply { token = AppSession.token; primaryMsisdn = AppSession.primaryMsisdn; secondaryMsisdn = AppSession.secondaryMsisdn }
    }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun subscribedOfferIsListed() {
        stub.call("3scale_offersservice/offers_service/subscribeOffers", """{"offerId":"301"}""", """{"primaryMsisdn":"$msisdn"}""")
        rule.setContent { SubscribeOfferScreen("0") }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Weekly SMS").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Rs.30").assertExists()
    }

    @Suppress("UNCHECKED_CAST")
    private fun subscribedOfferIds(): List<Any?> {
        val data = stub.call("3scale_offersservice/offers_service/acmetel/subscribedOffers", "{}", """{"primaryMsisdn":"$msisdn"}""")["data"] as Map<String, Any?>
        val offers = (data["subscribedPackages"] as Map<String, Any?>)["subscribedOffers"] as Map<String, Any?>
        return (offers["subscribedPackages"] as List<Map<String, Any?>>).map { it["offerId"] }
    }

    @Test
    fun unsubscribeRemovesTheOffer() {
        stub.call("3scale_offersservice/offers_service/subscribeOffers", """{"offerId":"402"}""", """{"primaryMsisdn":"$msisdn"}""")
        rule.setContent { SubscribeOfferScreen("0") }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Weekly Social Pack").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("SUBSCRIPTION_SCREEN_btn_unsubscribe").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Weekly Social Pack").fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<Any?>(), subscribedOfferIds())
    }
}
