package support

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import app.feed.InputViewModel
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.screens3.DeepLinkRouter
import app.screens3.HelpAndSupportMenuScreen
import app.screens3.TroubleShootFeedBackScreen
import app.screens3.TroubleShootingScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.logInWithOtp
import navgraph.NavGraphContent
import org.junit.After
import org.junit.Assert.assertNull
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

/** Guided troubleshooting on a number from the "troubleshoot" deep link, and the feedback after it. */
@RunWith(RobolectricTestRunner::class)
class TroubleshootTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("endpoint.troubleShootList", "3scale_troubleshoot/troubleshoot/list")
        System.setProperty("endpoint.troubleShootExecute", "3scale_troubleshoot/troubleshoot/execute")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        }))
        logInWithOtp("03001234578")
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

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
    fun deepLinkRunsTheChecksAndOpensTheFeedback() {
        openRootGraph(HelpAndSupportMenuScreen.instance.route.route)
        rule.runOnUiThread { DeepLinkRouter.navigate("troubleshoot") }
        waitFor { route() == TroubleShootingScreen.instance.route.route }
        waitFor { rule.onAllNodesWithTag("troubleshootNumber").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("troubleshootNumber").performTextInput("0512345678")
        rule.onNodeWithTag("troubleshootNext").performClick()
        waitForText("Line check")
        rule.onNodeWithTag("troubleshootNext").performClick()
        waitForText("Broadband check")
        rule.onNodeWithTag("troubleshootNext").performClick()
        waitForText("No fault found on 0512345678")
        rule.onNodeWithTag("troubleshootFeedback").performClick()
        waitFor { route() == TroubleShootFeedBackScreen.instance.route.route }
        waitFor { rule.onAllNodesWithTag("feedbackAnswer_2").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aMobileNumberIsRefusedWithoutARequest() {
        openRootGraph(TroubleShootingScreen.instance.route.route)
        waitFor { rule.onAllNodesWithTag("troubleshootNumber").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("troubleshootNumber").performTextInput("03001234567")
        rule.onNodeWithTag("troubleshootNext").performClick()
        rule.onNodeWithText(get<LocalizedLabels>(LocalizedLabels::class.java).getLabel("COMMON_SCREEN_lbl_enter_valid_number")).assertExists()
        assertNull(get<InputViewModel>(InputViewModel::class.java).dialogFlow.value)
    }
}
