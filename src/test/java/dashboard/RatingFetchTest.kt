package dashboard

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import app.analytics4.StartupHelper
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rate the app, logged in from the start: the dashboard's rating fetch (ValmeVoUseCase.loadRating, rating/fetch)
 * stores after what the app asks for a review and whether it does (StartupHelper, which the receipts check): a new
 * customer with no transaction yet is not asked.
 */
@RunWith(RobolectricTestRunner::class)
class RatingFetchTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun dashboardLoadsWhenToAskForAReview() {
        try {
            rule.loggedIn("03001234661") {
                rule.idleUntil { StartupHelper.pendingItems.contains("rechargeSuccess") }
                assertFalse(StartupHelper.enabled)
            }
        } finally {
            StartupHelper.pendingItems = listOf(); StartupHelper.enabled = true
        }
    }
}
