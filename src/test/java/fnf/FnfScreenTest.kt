package fnf

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens3.DeepLinkRouter
import app.screens3.FNFScreen
import app.screens3.ProvisionSettingsScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertFalse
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
 * Friends and family on the first commit's FnfScreens in the root graph: the "fnf" deep link opens the list
 * the backend replacement holds, the add-number card's popup adds a typed number, an entry's remove icon deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class FnfScreenTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val msisdn = "03001234564"
    private val listed = "03001234568"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("endpoint.fnfList", "3scale_onboarding/onboarding/fnfList")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
        logInWithOtp(msisdn)
        stub.call("3scale_onboarding/onboarding/daldaRix", """{"fnfNumber":"$listed"}""", """{"token":"${AppSession.token}"}""")
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun label(key: String) = get<LocalizedLabels>(LocalizedLabels::class.java).getLabel(key)

    private fun openRootGraph(start: String) {
        val holder = get<NavHostState>(NavHostState::class.java)
        rule.setContent {
            holder.Content()
            holder.hostState.collectAsState().value?.let {
                NavHost(it, start, route = RootRoute.destination.route) { NavGraphContent(8)(this) }
            }
        }
        waitFor { route() != null }
    }

    @Test
    fun deepLinkListsTheNumbers() {
        // DeepLinkRouter keeps the view model of the first Koin start in this JVM, so only this test uses the link.
        openRootGraph(ProvisionSettingsScreen.instance.route.route)
        rule.runOnUiThread { DeepLinkRouter.navigate("fnf") }
        waitFor { route() == FNFScreen.instance.route.route }
        waitFor { shown(listed) }
        rule.waitForIdle()
    }

    @Test
    fun addNumberPopupAddsTheTypedNumber() {
        openRootGraph(FNFScreen.instance.route.route)
        waitFor { shown(listed) }
        rule.onNodeWithText(label("FNF_SCREEN_lbl_add_fnf_number")).performClick()
        waitFor { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("03001234569")
        rule.onNodeWithText(label("COMMON_SCREEN_btn_add_number")).performClick()
        waitFor { shown("03001234569") && rule.onAllNodesWithTag("fnfRemove_03001234569").fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
    }

    @Test
    fun removeIconDeletesTheNumberAfterConfirming() {
        openRootGraph(FNFScreen.instance.route.route)
        waitFor { rule.onAllNodesWithTag("fnfRemove_$listed").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("fnfRemove_$listed").performClick()
        waitFor { rule.onAllNodesWithTag("fnfDeleteConfirm").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("fnfDeleteConfirm").performClick()
        waitFor { rule.onAllNodesWithTag("fnfRemove_$listed").fetchSemanticsNodes().isEmpty() }
        rule.waitForIdle()
        // The backend's list shrank too.
        val left = stub.call("3scale_onboarding/onboarding/fnfList", "{}", """{"token":"${AppSession.token}"}""")["data"].toString()
        assertFalse(left, left.contains(listed))
    }
}
