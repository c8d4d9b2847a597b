package schedule

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.coroutines.test.StandardTestDispatcher
import launch.idleUntil
import launch.loggedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The scheduled payments' list: logged in from the start, the schedulepayment deep link opens
 * schedule_payment_screen, whose entry load (ScheduleNewPaymentViewModel.loadScheduledPayments, the scheduler listing)
 * shows the number's one schedule as a row: its name, amount and frequency.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleListLoadTest {
    // A queued composition dispatcher: see DailyRewardTest.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun theListShowsTheSchedule() {
        val number = "03004422077"
        rule.loggedIn(number, "https://deeplinks.example/schedulepayment", before = { stub ->
            stub.store().addSchedule(number, mapOf("schedulerId" to "SCH9", "scheduleName" to "Water bill",
                "amount" to "300", "productNo" to number, "frequency" to "monthly", "status" to "1"))
        }) {
            rule.idleUntil {
                rule.onAllNodesWithText("Water bill").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("Rs.300").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("monthly").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
