package rewards

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import launch.idleUntil
import launch.loggedIn
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** Claim the daily reward: logged in from the start, the daily_reward deep link lists the week (endpoint.dailyRewards); today's day claims it (gamification/claim/dailyRewardV2), which the backend keeps; its
 *  answer drops the saved dashboard (ApiResponseHandler 4), so the dashboard is asked for again. */
@RunWith(RobolectricTestRunner::class)
class DailyRewardTest {
    // Composition's coroutines on a queued test dispatcher, as on a device they run on the main thread: with the rule's
    // default unconfined one, collectAsState resumes on the IO thread of the app's showLoading (PageViewModel.checkConsent)
    // and can collide with a recomposition ("Unsupported concurrent change during composition").
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun claimsTodaysReward() {
        System.setProperty("endpoint.dailyRewards", "3scale_gamification/gamification/get/dailyRewards")
        rule.loggedIn("03001234577", "https://deeplinks.example/daily_reward") { stub ->
            rule.idleUntil { rule.onAllNodesWithText("Day 1").fetchSemanticsNodes().isNotEmpty() }
            fun dashboard() = get<ApiHelper>(ApiHelper::class.java).getCachedResponse("3scale_dashboard/dashboard/get/bridavex", "", ScreenMode.NORMAL)
            org.junit.Assert.assertNotEquals("{}", dashboard())
            rule.onNodeWithText("Day 1").performClick()
            rule.idleUntil { stub.store().rewardClaims("03001234577") == listOf("Day 1 reward") && dashboard() == "{}" }
        }
    }
}
