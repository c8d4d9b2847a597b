package dashboard

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.biometric3.ApiHelper
import androidx.navigation.compose.NavHost
import app.navhost.NavHostState
import app.screens3.PackagesDetailsScreen
import app.screens3.ProvisionSettingsScreen
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
import offers2.GetOfferListingModel
import org.junit.After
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
import walletapi.OfferApi
import work.space.superapp.presentation.routes.HomeGraph
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * Once the packages list's fetch has kept the "all" listing, the search lists its offers (FetchOffersAll); a
 * tapped offer (offer_search_result_details) asks getSearchOfferDetails for it (OfferSearchCoroutine) and opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class SearchOfferDetailsTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server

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
        logInWithOtp("03001234567")
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

    @Test
    fun offerResultOpensItsDetails() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, ProvisionSettingsScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        idleUntil { route() != null }
        runBlocking { OfferApi(get(ApiHelper::class.java)).getOfferListing(GetOfferListingModel("1", "all", "")).first() }
        rule.runOnUiThread { holder.navigate(HomeGraph.Search.route.getRouteForNavigation()) }
        idleUntil { rule.onAllNodesWithTag("searchOpen").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("searchOpen").performClick()
        rule.onNodeWithTag("searchInput").performTextInput("weekly")
        idleUntil { rule.onAllNodesWithText("Weekly Super Data").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Weekly Super Data").performClick()
        idleUntil { route() == PackagesDetailsScreen.instance.route.route && rule.onAllNodesWithText("Weekly Super Data").fetchSemanticsNodes().isNotEmpty() }
    }
}
