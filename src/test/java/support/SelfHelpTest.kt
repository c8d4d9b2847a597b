package support

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.screens3.DeepLinkRouter
import app.screens3.DashboardScreen
import app.screens3.LoginOTPScreen
import app.screens3.SelfHelpMainScreen
import app.screens3.SelfHelpStepFinalScreen
import app.screens3.SelfHelpStepTwoScreen
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/**
 * Self-help guide: after log-in, the help screen's self-help card opens the guide the backend serves
 * (widgets/getSelfHelpData); each step lists the entries under the one picked before, and a tap moves on, until the
 * final screen shows the path taken.
 */
@RunWith(RobolectricTestRunner::class)
class SelfHelpTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    private fun route() = get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route

    private fun idleUntil(check: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); check() }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun selfHelpGuideGoesThroughItsStepsToTheFinalScreen() {
        ActivityScenario.launch(UserActivity::class.java).use {
            idleUntil { rule.onAllNodesWithTag("loginIdField").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("loginIdField").performTextInput("03001234567")
            rule.onNodeWithTag("loginContinue").performClick()
            idleUntil { route() == LoginOTPScreen.instance.route.route }
            rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp("03001234567"))
            rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
            idleUntil { route() == DashboardScreen.instance.route.route }
            // The help tab, as its deep link opens it.
            rule.runOnUiThread { DeepLinkRouter.navigate("help") }
            // The first commit's self-help card (MiscUtils.troubleshootSection), titled by the theme.
            val card = hasText("Self help").or(hasText("Troubleshoot genie"))
            idleUntil { rule.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
            // The card's click (in the test's small window the tab bar covers the card's place).
            rule.onNode(card).performSemanticsAction(SemanticsActions.OnClick)
            idleUntil { route() == SelfHelpMainScreen.instance.route.route }
            // The first commit's main screen (StartupScreenKt.SplashScreen): its "Self help" bar over the categories' card.
            idleUntil { shown("Self help") && shown("Issue facing") && !shown("FAQs") }
            val path = listOf("Slow internet", "Restart your device", "Still not solved after the restart", "Mobile data is on", "Reset the network settings")
            for (entry in path) {
                idleUntil { shown(entry) }
                // The first commit's step five (ComposeScreenHelper) lists the path picked so far above its card.
                if (entry == path.last()) idleUntil { path.subList(1, 4).all(::shown) }
                // Step two (HelpAndSupportScreen.kt): the category picked, in its card, above the entries' card.
                if (entry == path[1]) idleUntil { route() == SelfHelpStepTwoScreen.instance.route.route && shown(path[0]) }
                val node = rule.onNodeWithText(entry)
                // The first commit's main screen and step two are plain columns (no scrolling); the other steps scroll.
                (if (entry == path[0] || entry == path[1]) node else node.performScrollTo()).performClick()
            }
            idleUntil { route() == SelfHelpStepFinalScreen.instance.route.route }
            idleUntil { path.all(::shown) }
        }
    }
}
