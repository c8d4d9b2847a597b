package schedule

import androidx.compose.ui.test.junit4.v2.createComposeRule
import app.biometric3.ApiHelper
import app.payment.schedule.AddSchedulePaymentAction
import app.payment.schedule.FetchSchedulePaymentsList
import app.remote2.Environment2
import app.result.SuccessResult
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.schedulepayment2.SchedulePaymentsListResponse
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import schedulePayment.AddSchedulePaymentRequestModel
import schedulePayment.PaymentScheduleListRequestModel

/**
 * D12's request: after the log-in, AddSchedulePaymentAction (scheduler/add) keeps a monthly recharge schedule for the
 * number, and the listing then answers it. The add screens are not joined yet.
 */
@RunWith(RobolectricTestRunner::class)
class AddScheduleRequestTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun addedScheduleIsListed() = rule.loggedIn("03004422022") {
        val number = "03004422022"
        val model = AddSchedulePaymentRequestModel("", "Monthly top-up", "recharge", "30", "17/06/2027", "250", number, "",
            "", "", number, "4", "", "", "", "", "250", "250", "", "", "", "", "", "", "250", number, "Monthly top-up", "",
            "17/01/2027", "17/06/2027", "30")
        val added = runBlocking { flow<Any?> { AddSchedulePaymentAction(get(ApiHelper::class.java), model, Environment2()).run(this) }.toList().single() }
        assertTrue(added is SuccessResult<*>)
        val listed = runBlocking {
            channelFlow<Any?> {
                FetchSchedulePaymentsList(get(ApiHelper::class.java), PaymentScheduleListRequestModel(number), Environment2())(this)
            }.toList().single()
        }
        val items = ((listed as app.error.SuccessResult<*>).responseData as app.remote2.WrappedResponse<SchedulePaymentsListResponse>)
            .data!!.schedulers!!.map { it as SchedulePaymentsListItemResponse }
        assertEquals(listOf("Monthly top-up 250 $number"), items.map { "${it.scheduleName} ${it.amount} ${it.productNo}" })
    }
}
