package recharge

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Recharge (job D1), route payment: the recharge link (DeepLinkRouter -> PaymentController.openRechargeScreen) opens
 * the first commit's recharge screen (RechargeScreenKt with its sheet host PaymentScreen) for the logged-in number,
 * with the amounts the backend lists (payment/getAmountList); picking one fills the amount.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun rechargeScreenOpensForOwnNumber() {
        rule.loggedIn("03001234591", "https://deeplinks.example/recharge") {
            rule.idleUntil { rule.onAllNodes(hasTestTag("amount_1500")).fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { rule.onAllNodes(hasTestTag("rechargeNumber") and hasText("03001234591")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("amount_500").performClick()
            rule.idleUntil { rule.onAllNodes(hasTestTag("rechargeAmount") and hasText("500")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
