package schedule

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.home.WalletAccountViewModel
import app.payment3.ScheduleNewPaymentViewModel
import kotlinx.coroutines.test.StandardTestDispatcher
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Adding a scheduled payment from the start: with a saved wallet, the schedule list's "Add new payment" opens the first commit's add screen
 * (renderSchedulePaymentScreen); Next with an empty name is refused; the recharge form's name and amount (the number is the user's own), Next,
 * then the second screen (ScheduleScreens.PaymentTypeTopBar): the start date from its picker, the saved wallet from
 * the payment-method dialog, Next, the review's Submit (scheduler/add), and the list shows the new schedule.
 */
@RunWith(RobolectricTestRunner::class)
class AddScheduleTest {
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aRechargeIsScheduledFromTheList() {
        val number = "03004422101"
        rule.loggedIn(number, "https://deeplinks.example/schedulepayment", before = { stub -> stub.store().addWallet(number, "03004422102") }) {
            rule.idleUntil { shown("Add new payment") && get<WalletAccountViewModel>(WalletAccountViewModel::class.java).accounts.value.isNotEmpty() }
            rule.onNodeWithText("Add new payment").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("schedule_type_recharge").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("schedule_type_recharge").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("schedule_name").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("schedule_type_next").performClick()
            rule.idleUntil { shown("Field not empty") }
            rule.onNodeWithTag("schedule_name").performTextInput("Net top-up")
            rule.onNode(hasSetTextAction() and !hasTestTag("schedule_name") and !hasTestTag("schedule_number")).performTextInput("250")
            rule.onNodeWithTag("schedule_type_next").performClick()
            rule.idleUntil { rule.onAllNodesWithTag("schedule_next").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Select date").onFirst().performClick()
            rule.idleUntil { rule.onAllNodesWithTag("schedule_date_ok").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("schedule_date_ok").performClick()
            val viewModel = get<ScheduleNewPaymentViewModel>(ScheduleNewPaymentViewModel::class.java)
            rule.idleUntil { viewModel.startDateMillis.value.isNotEmpty() }
            // The end date: ten days on (the picker's own day grid is not clicked here).
            rule.runOnIdle { viewModel.isStartDate = false; viewModel.onTimestampChanged(viewModel.startDateMillis.value.toLong() + 10 * 86_400_000L) }
            rule.onNodeWithText("**** **** **** ****", substring = true).performClick()
            rule.idleUntil { shown("03004422102") }
            rule.onNodeWithText("03004422102", substring = true).performClick()
            rule.onNodeWithText("Continue").performClick()
            rule.idleUntil { viewModel.selectedScheduledItem.value != null }
            rule.onNodeWithTag("schedule_next").performClick()
            rule.idleUntil { shown("Submit") }
            rule.onNodeWithText("Submit").performClick()
            rule.idleUntil { shown("Net top-up") && shown("Rs.250") }
        }
    }
}
