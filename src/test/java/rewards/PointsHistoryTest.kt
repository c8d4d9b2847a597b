package rewards

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * View loyalty points: logged in from the start, the rewards deep link opens the reward route; after an offer
 * is redeemed there, its "Points history" tab opens loyalty_points_screen, whose history (endpoint.loyaltyPointsHistory)
 * lists the redemption with its points under the redeemed total.
 */
@RunWith(RobolectricTestRunner::class)
class PointsHistoryTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun listsARedemptionInThePointsHistory() {
        System.setProperty("endpoint.loyaltyPointsHistory", "3scale_loyalty_points/loyaltyPoints/points/history")
        rule.loggedIn("03001234582", "https://deeplinks.example/rewards") {
            rule.idleUntil { rule.onAllNodesWithText("1 GB data").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithContentDescription("redeem")[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithTag("REDEEM_btn_confirm").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("REDEEM_btn_confirm").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("REDEEM_btn_ok").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("REDEEM_btn_ok").performClick()
            rule.onAllNodesWithContentDescription("Points history")[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil {
                rule.onAllNodesWithText("Your points").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("1 GB data").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("200").fetchSemanticsNodes().size == 2
            }
            // The redeemed card's tap hides the redeemed rows.
            rule.onAllNodes(hasText("Redeemed") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithText("1 GB data").fetchSemanticsNodes().isEmpty() }
        }
    }
}
