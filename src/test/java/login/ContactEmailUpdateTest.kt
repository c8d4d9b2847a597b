package login

import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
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
import org.robolectric.annotation.Config
import work.space.superapp.presentation.activities.UserActivity

/**
 * Contact details update: after the identity check the contact details screen offers the e-mail row; its
 * form refuses an e-mail without a domain, and a valid one is sent for its OTP (updateContactDetails), which the
 * backend sends to that e-mail; the OTP typed on the OTP screen makes it the account's e-mail (the number likewise).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ContactEmailUpdateTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun updatesTheEmailThroughItsOtp() = onContactDetails {
        val emailRow = "UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_email_address"
        rule.onNodeWithTag(emailRow).performClick()
        val submit = "UPDATE_CONTACT_DETAILS_SCREEN_btn_update_email"
        rule.idleUntil { rule.onAllNodesWithContentDescription(submit).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("new.mail@")
        rule.onNodeWithContentDescription(submit).performClick()
        rule.waitForIdle()
        assertNull(Server.lastOtp("new.mail@"))
        rule.onNode(hasSetTextAction()).performTextInput("example.com")
        rule.onNodeWithContentDescription(submit).performClick()
        rule.idleUntil { Server.lastOtp("new.mail@example.com") != null }
        verifyOtp("new.mail@example.com", "Email updated")
        assertEquals("new.mail@example.com", stub.store().contact("0421234567")[0])
    }

    /** The number row's form refuses a number that is not 11 digits from "03"; a valid one, with its OTP, becomes the account's number. */
    @Test
    fun updatesTheNumberThroughItsOtp() = onContactDetails {
        rule.onNodeWithTag("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_cont_no").performClick()
        val submit = "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue"
        rule.idleUntil { rule.onAllNodesWithContentDescription(submit).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("0345123")
        rule.onNodeWithContentDescription(submit).performClick()
        rule.waitForIdle()
        assertNull(Server.lastOtp("0345123"))
        rule.onNode(hasSetTextAction()).performTextInput("9876")
        rule.onNodeWithContentDescription(submit).performClick()
        rule.idleUntil { Server.lastOtp("03451239876") != null }
        verifyOtp("03451239876", "Contact number updated")
        assertEquals("03451239876", stub.store().contact("0421234567")[1])
    }

    /** The OTP sent to the new contact, typed on the OTP screen: the contact details screen comes back with the update's message. */
    private fun verifyOtp(contact: String, updated: String) {
        rule.idleUntil { rule.onAllNodesWithTag("otpInput").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("otpInput").performTextInput(Server.lastOtp(contact))
        rule.onNodeWithTag("VERIFY_OTP_SCREEN_btn_verify").performClick()
        rule.idleUntil { rule.onAllNodesWithText(updated).fetchSemanticsNodes().isNotEmpty() }
    }

    /** From the start: log-in id, the identity check (CNIC, account id, the right answer), then the contact details screen. */
    private lateinit var stub: Server

    private fun onContactDetails(steps: () -> Unit) {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("places.apiKey", "local")
        stub = Server.start(0).trustedByThisJvm()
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
                val cnic = stub.store().identity("0421234567")[0]
                rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("${cnic.take(5)}-${cnic.substring(5, 12)}-${cnic.last()}")
                rule.onAllNodes(hasSetTextAction())[1].performTextInput("0421234567")
                rule.onNodeWithContentDescription("COMMON_SCREEN_btn_next").performClick()
                rule.idleUntil { stub.store().identity("0421234567")[1] != null }
                val answer = stub.store().identity("0421234567")[1]
                rule.idleUntil { rule.onAllNodesWithText(answer).fetchSemanticsNodes().isNotEmpty() }
                val y = rule.onNodeWithText(answer).fetchSemanticsNode().boundsInRoot.center.y
                val radios = rule.onAllNodes(isSelectable())
                radios[radios.fetchSemanticsNodes().indices.minBy { abs(radios[it].fetchSemanticsNode().boundsInRoot.center.y - y) }].performClick()
                rule.onNodeWithContentDescription("COMMON_SCREEN_btn_confirm_verification").performClick()
                rule.idleUntil { rule.onAllNodesWithTag("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_email_address").fetchSemanticsNodes().isNotEmpty() }
                steps()
            }
        } finally {
            stub.stop()
            stopKoin()
        }
    }
}
