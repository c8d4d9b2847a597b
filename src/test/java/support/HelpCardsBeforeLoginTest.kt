package support

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.screens3.SelfHelpMainScreen
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import launch.idleUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import work.space.superapp.presentation.activities.UserActivity

/**
 * The help screen and its contact card before log-in: help shows the first commit's cards, the self-help card (MiscUtils.troubleshootSection) and,
 * under the Help button, the contact card (HelpSupportCard kind 1); the self-help card opens the guide.
 */
@RunWith(RobolectricTestRunner::class)
class HelpCardsBeforeLoginTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()

    @Test
    fun helpShowsTheContactCardAndTheSelfHelpCardOpensTheGuide() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        val stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        try {
            ActivityScenario.launch<UserActivity>(Intent(context, UserActivity::class.java)).use {
                rule.idleUntil { rule.onAllNodesWithTag("FIRST_LOGIN_SCREEN_btn_help").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithTag("FIRST_LOGIN_SCREEN_btn_help").performClick()
                rule.idleUntil { rule.onAllNodesWithText("FAQs").fetchSemanticsNodes().isNotEmpty() }
                rule.onNode(hasContentDescription("Help").and(hasClickAction())).performSemanticsAction(SemanticsActions.OnClick)
                rule.idleUntil { rule.onAllNodesWithText("Whatsapp bot").fetchSemanticsNodes().isNotEmpty() }
                // Not a guest: the card's live chat row beside the help list's own "Live chat" entry.
                rule.idleUntil { rule.onAllNodesWithText("Live chat").fetchSemanticsNodes().size == 2 }
                rule.onNode(hasText("Self help").or(hasText("Troubleshoot genie"))).performSemanticsAction(SemanticsActions.OnClick)
                val route = { get<NavHostState>(NavHostState::class.java).hostState.value?.currentDestination?.route }
                rule.idleUntil { route() == SelfHelpMainScreen.instance.route.route }
            }
        } finally {
            stub.stop()
        }
    }
}
