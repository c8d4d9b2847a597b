package login

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.screens3.DashboardScreen
import app.screens3.LoginLinkScreen
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Linked connections after log-in: an account with a linked number (pinned to the top bar) logs in, the OTP opens
 * login_link with its numbers; tapping the linked one unpins it, Link saves the pins (manageProfiles) and the dashboard opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginLinkTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234592"
    private val linked = "03001234593"

    @Test
    fun linkSavesThePinsAndOpensTheDashboard() {
        rule.loggedIn(msisdn, before = { stub ->
            val me = """{"primaryMsisdn":"$msisdn"}"""
            stub.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"usecase":"login","loginId":"$msisdn"}""", "{}")
            stub.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"usecase":"addNumber","loginId":"$linked"}""", me)
            stub.call("3scale_onboarding/onboarding/login/verifyOtpV2", """{"usecase":"addNumber","loginId":"$linked","otp":"${Server.lastOtp(linked)}"}""", me)
            stub.call("3scale_onboarding/onboarding/addNumber", """{"loginId":"$linked","usecase":"addNumber"}""", me)
            stub.call("3scale_onboarding/onboarding/manageProfiles", """{"manageProfilesRequests":[{"msisdn":"$linked","isPinned":"1","sortOrder":"1"}]}""", me)
        }) { stub ->
            rule.idleUntil { currentRoute() == LoginLinkScreen.instance.route.route && rule.onAllNodes(hasText(linked)).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasText(linked)).performClick()
            rule.onNode(hasContentDescription("Link") and hasClickAction()).performClick()
            rule.idleUntil { currentRoute() == DashboardScreen.instance.route.route }
            assertEquals(listOf("$linked:0"), stub.store().linkedNumbers(msisdn))
        }
    }
}
