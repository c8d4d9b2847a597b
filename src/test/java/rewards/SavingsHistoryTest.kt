package rewards

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.screens3.DeepLinkRouter
import kotlinx.coroutines.test.StandardTestDispatcher
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Savings history: after an offer is redeemed, the saving_points_screen link opens the savings
 * (LoyaltyScreensKt.voucherScreen: the total saved and the redeemed offers from vouchers/getHistoryAndSavings), which
 * lists the redemption the backend recorded.
 */
@RunWith(RobolectricTestRunner::class)
class SavingsHistoryTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun listsTheRedeemedOffer() {
        val msisdn = "03001234580"
        rule.loggedIn(msisdn, "https://deeplinks.example/rewards") { stub ->
            rule.idleUntil { rule.onAllNodesWithText("1 GB data").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithContentDescription("redeem")[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithTag("REDEEM_btn_confirm").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("REDEEM_btn_confirm").performClick()
            rule.idleUntil { stub.store().redemptions(msisdn).isNotEmpty() }
            rule.runOnIdle { DeepLinkRouter.navigate("saving_points_screen") }
            rule.idleUntil {
                rule.onAllNodesWithText("Total saved").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("Bridavex").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
