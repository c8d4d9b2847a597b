package support

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.complaints3.ComplaintViewModel
import app.remote2.AppSession
import app.screens3.ComplaintsScreen
import app.screens3.DeepLinkRouter
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/** Complaints: logged in from the start, the complaints deep link opens the number's complaints, listing the one it lodged. */
@RunWith(RobolectricTestRunner::class)
class ComplaintsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234562"

    @Test
    fun complaintsScreenListsTheNumbersComplaints() = rule.loggedIn(msisdn) { stub ->
        val lodged = stub.call("3scale_customercare/customercare/lodgeComplaint",
            """{"mobileNumber":"$msisdn","complaintCategory":"Billing","subCategory1":"Wrong deduction"}""", """{"token":"${AppSession.token}"}""")["data"] as Map<*, *>
        rule.runOnUiThread { DeepLinkRouter.navigate("complaints") }
        rule.idleUntil { currentRoute() == ComplaintsScreen.instance.route.route }
        rule.idleUntil { rule.onAllNodesWithText(lodged["complaintId"] as String, substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Billing / Wrong deduction").performClick()
        // Tapping a complaint keeps it as the one the detail route shows.
        assertEquals(lodged["complaintId"], get<ComplaintViewModel>(ComplaintViewModel::class.java).selectedComplaint.value?.complaintId)
    }
}
