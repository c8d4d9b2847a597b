package dashboard

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Repeat a transaction: the number's recorded recharge (payment/getFrequentTransactions) shows on the
 * dashboard in the first commit's TransactionDetailContent; its repeat opens the recharge screen with its number and amount.
 */
@RunWith(RobolectricTestRunner::class)
class RepeatTransactionTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun dashboardRepeatsTheLastRecharge() {
        val n = "03001234596"
        rule.loggedIn(n, before = {
            it.call("3scale_onboarding/onboarding/login/generateOtpV2", "{\"useCase\":\"login\",\"loginId\":\"$n\"}", "{}")
            it.call("3scale_payment/payment/voucher/recharge", """{"scratchCardNumber":"300000000001"}""", """{"primaryMsisdn":"$n"}""") }) {
            val repeat = "Repeat transaction"
            rule.idleUntil { rule.onAllNodes(hasTestTag("dashboard")).fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { runCatching { rule.onNodeWithTag("dashboard").performScrollToNode(hasText(repeat)) }.isSuccess }
            rule.onNodeWithText(repeat).performClick()
            rule.idleUntil { rule.onAllNodes(hasTestTag("rechargeNumber") and hasText(n)).fetchSemanticsNodes().isNotEmpty() }
            rule.idleUntil { rule.onAllNodes(hasTestTag("rechargeAmount") and hasText("500")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
