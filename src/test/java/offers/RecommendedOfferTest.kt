package offers

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import app.navhost.NavHostState
import app.screens3.DeepLinkRouter
import app.screens3.PackagesScreen
import app.screens3.ProvisionSettingsScreen
import app.screens3.SubscribeOfferMainScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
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
import routes.RootRoute
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Take a recommended offer: the packages deep link lists the backend's UniCa offer first ("For You"); its Subscribe
 * opens subscribe_offer_main_screen as "UniCa", and Subscribe there sends recommended/unica/v2/subscribe with the
 * offer's tracking code, which the backend keeps with the subscription.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendedOfferTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234563"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
        logInWithOtp(msisdn)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

    @Test
    fun recommendedOfferIsTakenThroughUnica() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, ProvisionSettingsScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        idleUntil { route() != null }
        rule.runOnUiThread { DeepLinkRouter.navigate("packages") }
        idleUntil { route() == PackagesScreen.instance.route.route && rule.onAllNodesWithTag("offerSubscribe").fetchSemanticsNodes().isNotEmpty() }
        // The "For You" group (the recommended offer) comes first.
        rule.onAllNodesWithTag("offerSubscribe").onFirst().performClick()
        idleUntil { route() == SubscribeOfferMainScreen.instance.route.route && rule.onAllNodesWithText("Just For You 10 GB").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe").performClick()
        idleUntil { stub.store().subscription(msisdn, "901") != null }
        assertEquals("OFR-901", stub.store().subscription(msisdn, "901")!!["trackingCode"])
        // The app reads the answer (LoginResultMapper, on an IO thread) after the backend has kept it: let it end before Koin stops.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }
}
