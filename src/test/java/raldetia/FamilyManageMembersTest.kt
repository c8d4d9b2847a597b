package raldetia

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.language.LocalizedLabels
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Family plan members on the manage tab (AppUtils.FamilyContent): the owner adds a prepaid number ("add more
 * members", the number, Add member, confirm), sees it listed, and removes it again (its delete icon, Remove). The
 * number check (payment/billDetails) is of the number entered: a postpaid one is refused first.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyManageMembersTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val owner = "03001234774"
    private val member = "03001234776"
    private val postpaid = "03001234777"

    private fun click(text: String) {
        rule.idleUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(text).onFirst().performClick()
    }

    @Suppress("UNCHECKED_CAST")
    private fun members(stub: Server) =
        ((stub.call("3scale_ixvezo/ixvezo/manage/members", "{}", """{"primaryMsisdn":"$owner"}""")["data"] as List<*>)
            .first() as Map<String, *>)["membersList"] as List<Map<String, *>>

    private fun listed(number: String) = rule.onAllNodesWithText(number).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aMemberIsAddedAndRemoved() = rule.loggedIn(owner, "https://deeplinks.example/ixvezo") { stub ->
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        stub.store().spendTo(owner, 5000.0)
        stub.call("3scale_ixvezo/ixvezo/subscribe", """{"msisdn":"$owner","offerId":"601"}""", """{"primaryMsisdn":"$owner"}""")
        // The bundles page loads the family offers (with the app's loader up) before the tabs take a tap.
        rule.idleUntil { listed("Family Share 50GB") }
        click(labels.getLabel("U_FAMILY_SCREEN_lbl_manage_families"))
        click(labels.getLabel("U_FAMILY_SCREEN_lbl_add_more_members"))
        rule.idleUntil { rule.onAllNodesWithTag("familyMemberNumber").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithTag("familyMemberNumber").onFirst().performTextInput(postpaid)
        click(labels.getLabel("U_FAMILY_SCREEN_btn_add_member"))
        rule.idleUntil { listed(labels.getLabel("U_FAMILY_SCREEN_lbl_not_prepaid")) }
        rule.onAllNodesWithTag("familyMemberNumber").onFirst().performTextClearance()
        rule.onAllNodesWithTag("familyMemberNumber").onFirst().performTextInput(member)
        click(labels.getLabel("U_FAMILY_SCREEN_btn_add_member"))
        // A prepaid number closes the entry and asks to confirm it.
        rule.idleUntil { rule.onAllNodesWithTag("familyMemberNumber").fetchSemanticsNodes().isEmpty() }
        click(labels.getLabel("U_FAMILY_SCREEN_btn_add_member"))
        rule.idleUntil { members(stub).size == 2 && listed(member) }

        rule.onAllNodesWithContentDescription("delete").onFirst().performClick()
        click(labels.getLabel("U_FAMILY_SCREEN_btn_remove"))
        rule.idleUntil { members(stub).size == 1 && !listed(member) }
    }
}
