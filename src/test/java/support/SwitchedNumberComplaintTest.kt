package support

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import app.remote2.AppSession
import app.screens3.ComplaintLodgedScreen
import app.screens3.ComplaintsScreen
import app.screens3.DeepLinkRouter
import app.screens3.NewComplaintScreen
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
 * Lodge a complaint for another of the account's numbers: from the complaints deep link, "lodge new complaint"
 * opens the first commit's form (ComplaintsFormLambda kind 0); the number switcher's sheet picks the linked number,
 * and the complaint the form lodges is that number's.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchedNumberComplaintTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234671"
    private val linked = "03001234672"

    /** The account has linked [linked] with its OTP and pinned it (the add-number and manage-profile requests). */
    private fun linkNumber(stub: Server) {
        val me = """{"primaryMsisdn":"$msisdn"}"""
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"usecase":"login","loginId":"$msisdn"}""", "{}")
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"usecase":"addNumber","loginId":"$linked"}""", me)
        stub.call("3scale_onboarding/onboarding/login/verifyOtpV2", """{"usecase":"addNumber","loginId":"$linked","otp":"${Server.lastOtp(linked)}"}""", me)
        stub.call("3scale_onboarding/onboarding/addNumber", """{"loginId":"$linked","nickname":"Office","usecase":"addNumber"}""", me)
        stub.call("3scale_onboarding/onboarding/manageProfiles", """{"manageProfilesRequests":[{"msisdn":"$linked","isPinned":"1","sortOrder":"1"}]}""", me)
    }

    @Test
    fun lodgesAComplaintForTheSwitchedNumber() = rule.loggedIn(msisdn, before = ::linkNumber) { stub ->
        rule.runOnUiThread { DeepLinkRouter.navigate("complaints") }
        rule.idleUntil { currentRoute() == ComplaintsScreen.instance.route.route }
        rule.onNodeWithTag("submitComplaint").performSemanticsAction(SemanticsActions.OnClick)
        rule.idleUntil { currentRoute() == NewComplaintScreen.instance.route.route && rule.onAllNodesWithTag("dropdownField").fetchSemanticsNodes().isNotEmpty() }
        // The switcher lists the account's numbers; the linked one becomes the complaint's.
        rule.onNodeWithTag("complaintNumberSwitch").performClick()
        rule.idleUntil { rule.onAllNodesWithText(linked).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(linked).performClick()
        rule.idleUntil { rule.onAllNodesWithTag("complaintNumber0").fetchSemanticsNodes().isEmpty() && rule.onAllNodesWithText(linked).fetchSemanticsNodes().size == 1 }
        rule.onNodeWithTag("dropdownField").performClick()
        rule.idleUntil { rule.onAllNodesWithText("Internet").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Internet").performClick()
        rule.idleUntil { rule.onAllNodesWithTag("dropdownField").fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithTag("dropdownField")[1].performScrollTo().performClick()
        rule.idleUntil { rule.onAllNodesWithText("No internet").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("No internet").performClick()
        rule.onNodeWithTag("submitComplaint").performClick()
        rule.idleUntil { currentRoute() == ComplaintLodgedScreen.instance.route.route }
        val history = stub.call("3scale_customercare/customercare/complaintHistory", """{"initiatorMsisdn":"$linked"}""",
            """{"token":"${AppSession.token}"}""")["data"] as Map<*, *>
        val lodged = (history["activeComplaints"] as List<*>).single() as Map<*, *>
        assertEquals(listOf(linked, "Internet", "No internet"), listOf(lodged["number"], lodged["category"], lodged["subCategory1"]))
    }
}
