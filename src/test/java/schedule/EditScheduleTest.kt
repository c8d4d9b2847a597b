package schedule

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.test.StandardTestDispatcher
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing a scheduled payment from the start: a schedule's card in the list opens the first commit's edit screen (EditSchedulePaymentScreen);
 * its amount changed and "Save and resume" (FormValidationLambda, BuildReportLambda: the scheduler's update, path from
 * the setting endpoint.updateSchedulePayment) bring back the list, which shows the new amount.
 */
@RunWith(RobolectricTestRunner::class)
class EditScheduleTest {
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aScheduleAmountIsEditedFromTheList() {
        val number = "03004422111"
        System.setProperty("endpoint.updateSchedulePayment", "3scale_payment/payment/epayment/scheduler/update")
        try {
            rule.loggedIn(number, "https://deeplinks.example/schedulepayment", before = { stub ->
                stub.store().addSchedule(number, mapOf("schedulerId" to "SCH-E1", "scheduleName" to "Weekly top-up",
                    "scheduleType" to "recharge", "frequency" to "7", "amount" to "150", "productNo" to number,
                    "walletMsisdn" to "03004422112", "executionDate" to "17/01/2027", "expiryDate" to "17/06/2027", "status" to "1"))
            }) {
                rule.idleUntil { shown("Weekly top-up") && shown("Rs.150") }
                rule.onNodeWithTag("schedule_card").performClick()
                rule.idleUntil { rule.onAllNodesWithTag("schedule_edit_save").fetchSemanticsNodes().isNotEmpty() }
                // The top bar and the header under it both name the (lowercase) recharge, never the bill.
                assertEquals(2, rule.onAllNodesWithText("Edit scheduled recharge").fetchSemanticsNodes().size)
                assertFalse(shown("Edit shcuelded bill"))
                rule.onNode(hasSetTextAction() and hasText("150")).performTextReplacement("300")
                rule.onNodeWithTag("schedule_edit_save").performClick()
                rule.idleUntil { shown("Rs.300") && rule.onAllNodesWithTag("schedule_edit_save").fetchSemanticsNodes().isEmpty() }
            }
        } finally {
            System.clearProperty("endpoint.updateSchedulePayment")
        }
    }
}
