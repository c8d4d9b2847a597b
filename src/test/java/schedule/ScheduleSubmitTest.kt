package schedule

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment.LaunchResetSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Adding a scheduled payment, its submit: on the list (deep link schedulepayment), a recharge schedule (then a bill one) filled into ScheduleNewPaymentViewModel is
 * submitted as the review sheet's Submit does (LaunchResetSuspend: the sheet hidden, then BillPaymentSubmitLambda,
 * scheduler/add; the add screens that fill the form and open that sheet are not built), and the list then shows the
 * backend's new schedule.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleSubmitTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun aSubmittedScheduleIsListed() {
        val number = "03004422088"
        rule.loggedIn(number, "https://deeplinks.example/schedulepayment") {
            rule.idleUntil { rule.onAllNodesWithText("No scheduled payment found").fetchSemanticsNodes().isNotEmpty() }
            val viewModel = get<ScheduleNewPaymentViewModel>(ScheduleNewPaymentViewModel::class.java)
            rule.runOnIdle {
                viewModel.setTitle("Net top-up")
                viewModel.amount.value = "250"
                viewModel.setAmount(number)
                viewModel.isStartDate = true
                viewModel.onTimestampChanged(1_800_000_000_000)
                viewModel.isStartDate = false
                viewModel.onTimestampChanged(1_810_000_000_000)
                val sheet = SheetState(true, { 0f }, { 0f }, SheetValue.Expanded, { true }, false)
                CoroutineScope(Dispatchers.Main).launch { LaunchResetSuspend(sheet, viewModel).invoke() }
            }
            rule.idleUntil {
                rule.onAllNodesWithText("Net top-up").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("Rs.250").fetchSemanticsNodes().isNotEmpty()
            }
            // The card names its frequency (the add sends the repeat interval in days).
            rule.onNodeWithText("Daily").assertExists()
            // A bill schedule, its reminder text empty, is sent and listed too.
            rule.runOnIdle {
                viewModel.setPaymentType("bill")
                viewModel.setTitle("Line bill")
                viewModel.amount.value = "1500"
                val sheet = SheetState(true, { 0f }, { 0f }, SheetValue.Expanded, { true }, false)
                CoroutineScope(Dispatchers.Main).launch { LaunchResetSuspend(sheet, viewModel).invoke() }
            }
            rule.idleUntil { rule.onAllNodesWithText("Line bill").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
