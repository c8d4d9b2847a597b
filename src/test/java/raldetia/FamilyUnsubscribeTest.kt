package raldetia

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.language.LocalizedLabels
import com.telmetec.backendstub.Server
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Family plan, unsubscribe: the ixvezo link opens the family screen (FamilyScreenTabs); the family's offer on the
 * bundles page opens the preferred action, Unsubscribe opens the confirmation sheet and Yes sends ixvezo/unSub: the
 * family is gone on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyUnsubscribeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val owner = "03001234589"

    private fun click(text: String) {
        rule.idleUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(text).onFirst().performClick()
    }

    private fun familySize(stub: Server) =
        (stub.call("3scale_ixvezo/ixvezo/manage/members", "{}", """{"primaryMsisdn":"$owner"}""")["data"] as List<*>).size

    @Test
    fun theFamilyPlanIsUnsubscribed() = rule.loggedIn(owner, "https://deeplinks.example/ixvezo") { stub ->
        val labels = get<LocalizedLabels>(LocalizedLabels::class.java)
        stub.call("3scale_ixvezo/ixvezo/subscribe", """{"msisdn":"$owner","offerId":"601"}""", """{"primaryMsisdn":"$owner"}""")
        assertEquals(1, familySize(stub))
        // The bundles page loads the family offers as it opens: open it again to read the family's offer.
        click(labels.getLabel("U_FAMILY_SCREEN_lbl_manage_families"))
        // The manage page loads the family (with the app's loader up) before the bundles tab takes a tap again.
        rule.idleUntil { rule.onAllNodesWithText(owner).fetchSemanticsNodes().isNotEmpty() }
        click(labels.getLabel("U_FAMILY_SCREEN_lbl_bundles"))
        click("Family Share 50GB")
        click(labels.getLabel("SUBSCRIPTION_SCREEN_btn_unsubscribe"))
        click(labels.getLabel("COMMON_SCREEN_btn_yes"))
        rule.idleUntil { familySize(stub) == 0 }
    }
}
