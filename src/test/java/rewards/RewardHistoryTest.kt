package rewards

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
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

/** Reward history: after today's reward is claimed, the reward_history link opens the history (gamification/get/dailyRewardHistory), which lists the claim. */
@RunWith(RobolectricTestRunner::class)
class RewardHistoryTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun listsTheClaimedReward() {
        System.setProperty("endpoint.dailyRewards", "3scale_gamification/gamification/get/dailyRewards")
        rule.loggedIn("03001234578", "https://deeplinks.example/daily_reward") { stub ->
            rule.idleUntil { rule.onAllNodesWithText("Day 1").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Day 1").performClick()
            rule.idleUntil { stub.store().rewardClaims("03001234578") == listOf("Day 1 reward") }
            rule.runOnIdle { DeepLinkRouter.navigate("reward_history") }
            rule.idleUntil { rule.onAllNodesWithText("Day 1 reward").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
