package rewards

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import kotlinx.coroutines.test.StandardTestDispatcher
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Browse rewards and redeem points for an offer: logged in from the start, the rewards deep link opens the
 * reward route (LoyaltyScreensKt.profileScreen) with the backend's loyalty offers; redeeming the first one and
 * confirming spends its points at the backend, which records the redemption, and the screen says it went through.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemPointsTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun redeemsAnOfferForPoints() {
        val msisdn = "03001234580"
        rule.loggedIn(msisdn, "https://deeplinks.example/rewards") { stub ->
            val points = stub.store().loyaltyPoints(msisdn)
            rule.idleUntil { rule.onAllNodesWithText("1 GB data").fetchSemanticsNodes().isNotEmpty() }
            // The card sits below the small test window's fold, so its button is pressed through its click action.
            rule.onAllNodesWithContentDescription("redeem")[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithTag("REDEEM_btn_confirm").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("REDEEM_btn_confirm").performClick()
            rule.idleUntil { stub.store().redemptions(msisdn) == listOf("1 GB data") }
            assertEquals(points - 200, stub.store().loyaltyPoints(msisdn))
            rule.idleUntil { rule.onAllNodesWithTag("REDEEM_btn_ok").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
