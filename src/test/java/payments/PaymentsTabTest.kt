package payments

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Payment history: the payments link opens the Payments tab (route payments, ComposeScreens.PaymentsScreen) on
 * its history, the first commit's PaymentsScreens.paymentsScreen: the graph card swaps its "No chart found" placeholder
 * for the chart once payment/transactionOverview has answered, above the transaction-history header with its filter
 * count.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun historyShowsTheGraphCard() {
        val number = "03001234592"
        rule.loggedIn(number, "https://deeplinks.example/payments", before = {
            it.call("3scale_onboarding/onboarding/login/generateOtpV2", """{"useCase":"login","loginId":"$number"}""", "{}")
        }) {
            rule.idleUntil { shown("My number") && shown("Other numbers") && !shown("No chart found") }
            assertEquals(listOf(true, true, true), listOf(shown("Overview"), shown("Transaction history"), shown("(2)")))
            // Filters opens the filter sheet; applying its range closes it.
            rule.onNode(hasText("Filters")).performClick()
            rule.idleUntil { shown("Transaction for") && shown("Apply filters") }
            rule.onNode(hasText("Apply filters")).performClick()
            rule.idleUntil { !shown("Transaction for") }
        }
    }
}
