package payments

import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Payment history (D10): the payments link opens the Payments tab (route payments, ComposeScreens.PaymentsScreen) on
 * its history, which loads the last month's range from payment/transactionOverview: this month's row shows the
 * scratch-card recharge made before the log-in.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun historyShowsThisMonthsRecharge() {
        val number = "03001234592"
        val headers = """{"primaryMsisdn":"$number"}"""
        rule.loggedIn(number, "https://deeplinks.example/payments", before = {
            it.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"useCase":"login","loginId":"$number"}""", "{}")
            it.call("3scale_payment/payment/voucher/recharge", """{"msisdn":"$number","scratchCardNumber":"300011112222"}""", headers)
        }) { stub ->
            val graph = (stub.call("3scale_payment/payment/transactionOverview", """{"msisdn":"$number"}""", headers)["data"] as Map<String, Any?>)["graphData"] as List<Map<String, Any?>>
            val mine = graph.last()["myNumberAmount"].toString().toFloat()
            rule.idleUntil {
                rule.onAllNodes(hasParent(hasTestTag("paymentHistoryMonth_5")) and hasText("%.2f".format(mine), substring = true))
                    .fetchSemanticsNodes().isNotEmpty()
            }
            assertTrue(mine >= 500f)
        }
    }
}
