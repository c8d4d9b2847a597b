package dashboard

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.home.HomeViewModel2
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Advance balance loan from the dashboard: a prepaid number whose balance is under its u_advance limit sees the
 * first commit's balance card (PaymentViewModelCard) offer the advance (uadvance/checkEligibility); confirming it claims
 * the advance (uadvance/process), and the card shows the balance with the advance added.
 */
@RunWith(RobolectricTestRunner::class)
class UAdvanceCardTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234626"

    private fun shown(tag: String) = rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aLowBalanceClaimsTheAdvanceFromTheCard() = rule.loggedIn(msisdn, before = { stub ->
        // The number's balance, kept by the backend, is 20 before the log-in (under its u_advance limit of 50).
        stub.store().spendTo(msisdn, 20.0)
    }) { stub ->
        rule.idleUntil { rule.onAllNodesWithTag("balance").fetchSemanticsNodes().any { hasText("Rs 20").matches(it) } }
        // The stored flag shows the card before the eligibility answer; a tap opens the dialog once the offer is known.
        rule.idleUntil { shown("getUAdvance") && get<HomeViewModel2>(HomeViewModel2::class.java).uAdvanceEligible.value }
        rule.onAllNodesWithTag("getUAdvance").onFirst().performClick()
        rule.idleUntil { shown("uadvance_confirm") }
        rule.onAllNodesWithTag("uadvance_confirm").onFirst().performClick()
        rule.idleUntil { stub.store().loan(msisdn).substringAfter('/') != "0" }
        val balance = stub.store().loan(msisdn).substringBefore('/')
        rule.idleUntil { rule.onAllNodesWithTag("balance").fetchSemanticsNodes().any { hasText("Rs $balance").matches(it) } }
        rule.idleUntil { !shown("uadvance_confirm") && !shown("getUAdvance") }
        assertTrue(balance.toInt() > 20)
    }
}
