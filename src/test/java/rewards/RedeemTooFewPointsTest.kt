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
 * Redeeming points with too few of them: 03001230590 holds 116 points and the first offer costs 200. The
 * backend refuses, the first commit's PaymentErrors shows its message, no redeemed dialog opens, nothing is spent.
 * (Its own class: RedeemPointsTest's log-in to the rewards link does not run a second time in one JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class RedeemTooFewPointsTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun tooFewPointsShowsTheRefusal() {
        val msisdn = "03001230590"
        rule.loggedIn(msisdn, "https://deeplinks.example/rewards") { stub ->
            val points = stub.store().loyaltyPoints(msisdn)
            rule.idleUntil { rule.onAllNodesWithText("1 GB data").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithContentDescription("redeem")[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithTag("REDEEM_btn_confirm").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("REDEEM_btn_confirm").performClick()
            rule.idleUntil { rule.onAllNodesWithText("You do not have enough points.").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(points, stub.store().loyaltyPoints(msisdn))
            assertEquals(emptyList<String>(), stub.store().redemptions(msisdn))
            assertEquals(true, rule.onAllNodesWithTag("REDEEM_btn_ok").fetchSemanticsNodes().isEmpty())
        }
    }
}
