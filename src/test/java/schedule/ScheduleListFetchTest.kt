package schedule

import androidx.compose.ui.test.junit4.createComposeRule
import app.biometric3.ApiHelper
import app.error.SuccessResult
import app.payment.schedule.FetchSchedulePaymentsList
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.schedulepayment2.SchedulePaymentsListResponse
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import schedulePayment.PaymentScheduleListRequestModel

/**
 * D11's request: after the log-in, the scheduler listing (FetchSchedulePaymentsList) answers the payments the backend
 * keeps for the number, each decoded as a SchedulePaymentsListItemResponse. The screen is not joined yet.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleListFetchTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun listsTheBackendsSchedules() = rule.loggedIn("03001234567") { stub ->
        stub.store().addSchedule("03001234567", mapOf("schedulerId" to "SCH1", "scheduleName" to "Top-up", "amount" to "100",
            "productNo" to "03001234567", "frequency" to "monthly", "status" to "1"))
        val result = runBlocking {
            channelFlow<Any?> {
                FetchSchedulePaymentsList(get(ApiHelper::class.java), PaymentScheduleListRequestModel("03001234567"), Environment2())(this)
            }.toList().single()
        }
        val answer = (result as SuccessResult<*>).responseData as WrappedResponse<SchedulePaymentsListResponse>
        val items = answer.data!!.schedulers!!.map { it as SchedulePaymentsListItemResponse }
        assertEquals(listOf("SCH1 Top-up 100 monthly"), items.map { "${it.schedulerId} ${it.scheduleName} ${it.amount} ${it.frequency}" })
    }
}
