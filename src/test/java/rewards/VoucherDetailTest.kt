package rewards

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import kotlinx.coroutines.test.StandardTestDispatcher
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Voucher details: on the rewards screen (reward route), an offer's "Learn more" keeps the offer
 * (RewardsViewModel.saveSelectedOffer) and opens voucher_packages_details, LoyaltyScreensKt.voucherDetailScreen,
 * which reads it back and shows its title, validity and points.
 */
@RunWith(RobolectricTestRunner::class)
class VoucherDetailTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun learnMoreOpensTheVoucherDetails() {
        rule.loggedIn("03001234688", "https://deeplinks.example/rewards") {
            rule.idleUntil { rule.onAllNodesWithText("100 on-net minutes").fetchSemanticsNodes().isNotEmpty() }
            // The second offer's link (the cards sit below the small test window's fold).
            rule.onAllNodesWithText("Learn more")[1].performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil {
                rule.onAllNodesWithText("150 Points").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("100 on-net minutes").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithContentDescription("redeem").fetchSemanticsNodes().isEmpty()
            }
        }
    }
}
