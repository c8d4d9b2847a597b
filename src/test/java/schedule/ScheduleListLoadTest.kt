package schedule

import androidx.compose.ui.test.junit4.createComposeRule
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment2.SchedulePaymentsListItemResponse
import kotlinx.coroutines.runBlocking
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * D11's list load: after the log-in, the schedule view model's loadScheduledPayments (the list screen's entry load)
 * fills the list from the scheduler listing; with no schedule the empty text is shown. The screen is not joined yet.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleListLoadTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun loadFillsTheList() = rule.loggedIn("03004422077") { stub ->
        val viewModel = get<ScheduleNewPaymentViewModel>(ScheduleNewPaymentViewModel::class.java)
        runBlocking { viewModel.loadScheduledPayments() }
        assertTrue(viewModel.isEmptyMessageVisible.value)
        stub.store().addSchedule("03004422077", mapOf("schedulerId" to "SCH9", "scheduleName" to "Bill", "amount" to "300",
            "productNo" to "03004422077", "frequency" to "monthly", "status" to "1"))
        runBlocking { viewModel.loadScheduledPayments() }
        assertEquals(listOf("SCH9 Bill 300"), viewModel.availableRecipientsWrapper.value
            .map { it as SchedulePaymentsListItemResponse }.map { "${it.schedulerId} ${it.scheduleName} ${it.amount}" })
        assertFalse(viewModel.isEmptyMessageVisible.value)
    }
}
