package favourites

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import app.forms.snackbarText
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.DeepLinkRouter
import app.screens3.ManageFavouriteScreen
import app.screens3.ProvisionSettingsScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * Removing a favourite after the log-in: the "managefavourites" deep link opens the manage-favourites screen in the
 * root graph, an entry's remove icon opens the remove sheet, whose button removes it; the backend's next list answer
 * no longer holds it.
 */
@RunWith(RobolectricTestRunner::class)
class RemoveFavouriteTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234567"
    private val favourite = "03011234567"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("endpoint.removeFavourite", "3scale_onboarding/onboarding/removeFavorite")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
        logInWithOtp(msisdn)
        stub.call("3scale_onboarding/onboarding/addFavorite", """{"favoriteMsisdn":"$favourite","nickname":"Ali"}""", """{"token":"${AppSession.token}"}""")
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun listed() = stub.call("3scale_onboarding/onboarding/listFavorites", "{}", """{"token":"${AppSession.token}"}""")["data"].toString()

    @Test
    fun removeSheetRemovesTheFavourite() {
        assertTrue(listed().contains(favourite))
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, ProvisionSettingsScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        waitFor { route() != null }
        rule.runOnUiThread { DeepLinkRouter.navigate("managefavourites") }
        waitFor { route() == ManageFavouriteScreen.instance.route.route }
        waitFor { rule.onAllNodesWithText(favourite).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("removeFavouriteIcon").performClick()
        waitFor { rule.onAllNodesWithTag("removeFavourite").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("removeFavourite").performClick()
        waitFor { rule.onAllNodesWithText(favourite).fetchSemanticsNodes().isEmpty() }
        rule.waitForIdle()
        assertFalse(listed().contains(favourite))
    }

    @Test
    fun failedRemovalKeepsTheFavourite() {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, ProvisionSettingsScreen.instance.route.route, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        waitFor { route() != null }
        rule.runOnUiThread { holder.navigate(ManageFavouriteScreen.instance.route.path) }
        waitFor { rule.onAllNodesWithText(favourite).fetchSemanticsNodes().isNotEmpty() }
        // The backend can't be reached, so the removal fails.
        stub.stop()
        snackbarText.value = ""
        rule.onNodeWithTag("removeFavouriteIcon").performClick()
        waitFor { rule.onAllNodesWithTag("removeFavourite").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("removeFavourite").performClick()
        val failed = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("COMMON_SCREEN_lbl_something_wrong")
        waitFor { snackbarText.value.isNotEmpty() }
        rule.waitForIdle()
        assertEquals(failed, snackbarText.value)
        assertTrue(rule.onAllNodesWithText(favourite).fetchSemanticsNodes().isNotEmpty())
    }
}
