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
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Claimed vouchers: after an offer is redeemed, the claimed_voucher_screen link opens
 * LoyaltyScreensKt.rewardsScreen (NavScreensB 11), which lists the redemption the backend recorded
 * (vouchers/getHistoryAndSavings) with its end date (today plus 30 days), without the savings total of saving_points_screen.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimedVouchersTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun listsTheClaimedVoucher() {
        val msisdn = "03001234686"
        rule.loggedIn(msisdn, "https://deeplinks.example/rewards") { stub ->
            rule.idleUntil { rule.onAllNodesWithText("1 GB data").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithContentDescription("redeem")[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithTag("REDEEM_btn_confirm").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("REDEEM_btn_confirm").performClick()
            rule.idleUntil { stub.store().redemptions(msisdn).isNotEmpty() }
            rule.runOnIdle { DeepLinkRouter.navigate("claimed_voucher_screen") }
            rule.idleUntil { rule.onAllNodesWithText("Bridavex").fetchSemanticsNodes().isNotEmpty() }
            val endDate = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
            rule.idleUntil { rule.onAllNodesWithText(endDate).fetchSemanticsNodes().isNotEmpty() }
            check(rule.onAllNodesWithText("Total saved").fetchSemanticsNodes().isEmpty())
        }
    }
}
