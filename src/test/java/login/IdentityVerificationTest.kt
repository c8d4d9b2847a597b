package login

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmetec.backendstub.Server
import kotlin.math.abs
import launch.FakeAndroidKeyStore
import launch.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import work.space.superapp.presentation.activities.UserActivity

/**
 * Identity verification: a fixed-line log-in ID with no contact number gets the OTP screen's link to the
 * identity screen (its progress at the first step over the form); a CNIC cut short is refused by the form, the subscriber's own with its account id is sent to
 * validate/cnicAndAccId, whose backend then waits for the answer to its question: the question screen
 * refuses Confirm with no answer chosen, then sends the chosen one to validate/answers, which the backend accepts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class IdentityVerificationTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun checksTheCnicThenSendsIt() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        val stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        try {
            ActivityScenario.launch(UserActivity::class.java).use {
                rule.idleUntil { rule.onAllNodesWithTag("loginIdField").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithTag("loginIdField").performTextInput("0421234567")
                rule.onNodeWithTag("loginContinue").performClick()
                rule.idleUntil { rule.onAllNodesWithTag("VERIFY_OTP_SCREEN_btn_info").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_info").performClick()
                rule.idleUntil { rule.onAllNodesWithText("Your CNIC").fetchSemanticsNodes().isNotEmpty() }
                // The first commit's body: the two-step progress over the form, at its first step.
                val steps = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes()
                assertEquals(listOf(0.258f, 0f), steps.map { it.config[SemanticsProperties.ProgressBarRangeInfo].current })
                rule.onAllNodes(hasSetTextAction())[0].performTextInput("35202-12")
                rule.onNodeWithContentDescription("COMMON_SCREEN_btn_next").performClick()
                rule.idleUntil { rule.onAllNodesWithText("valid cnic", substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
                val (cnic, asked) = stub.store().identity("0421234567")
                assertNull(asked)
                rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("${cnic.take(5)}-${cnic.substring(5, 12)}-${cnic.last()}")
                rule.onAllNodes(hasSetTextAction())[1].performTextInput("0421234567")
                rule.onNodeWithContentDescription("COMMON_SCREEN_btn_next").performClick()
                rule.idleUntil { stub.store().identity("0421234567")[1] != null }
                val answer = stub.store().identity("0421234567")[1]
                rule.idleUntil { rule.onAllNodesWithText(answer).fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithContentDescription("COMMON_SCREEN_btn_confirm_verification").performClick()
                rule.waitForIdle()
                assertEquals(answer, stub.store().identity("0421234567")[1])
                val y = rule.onNodeWithText(answer).fetchSemanticsNode().boundsInRoot.center.y
                val radios = rule.onAllNodes(isSelectable())
                radios[radios.fetchSemanticsNodes().indices.minBy { abs(radios[it].fetchSemanticsNode().boundsInRoot.center.y - y) }].performClick()
                rule.onNodeWithContentDescription("COMMON_SCREEN_btn_confirm_verification").performClick()
                rule.idleUntil { stub.store().identity("0421234567")[1] == null }
                // The accepted answer then opens the contact update on IO and the main thread (NavigateLambda,
                // handleSubmit), reading Koin: let it run before Koin stops.
                repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
            }
        } finally {
            stub.stop()
            stopKoin()
        }
    }
}
