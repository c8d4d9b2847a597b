package rewards

import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.screens3.DeepLinkRouter
import launch.idleUntil
import launch.loggedIn
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scoreboard: after today's reward is claimed, the app's "scoreboard" link lists the subscriber first, with one day claimed and its 100 MB as 0.10 GB (gamification/get/scoreBoard), on the first commit's row card. */
@RunWith(RobolectricTestRunner::class)
class ScoreBoardTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun listsTheClaimedReward() {
        System.setProperty("endpoint.dailyRewards", "3scale_gamification/gamification/get/dailyRewards")
        rule.loggedIn("03001234578", "https://deeplinks.example/daily_reward") { stub ->
            rule.idleUntil { rule.onAllNodesWithText("Day 1").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Day 1").performClick()
            rule.idleUntil { stub.store().rewardClaims("03001234578").size == 1 }
            rule.runOnUiThread { DeepLinkRouter.navigate("scoreboard") }
            rule.idleUntil { rule.onAllNodesWithTag("scoreBoardRow_1", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // The row is a card (ContentSlotLambda), which merges its texts: the row is looked up in the unmerged tree.
            rule.onNode(hasText("0.10") and hasParent(hasTestTag("scoreBoardRow_1")), useUnmergedTree = true).assertExists()
        }
    }
}
