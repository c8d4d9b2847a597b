package schedule

import androidx.compose.ui.test.junit4.v2.createComposeRule
import app.biometric3.ApiHelper
import app.payment.schedule.AddSchedulePaymentAction
import app.payment.schedule.FetchSchedulePaymentsList
import app.payment3.ScheduleNewPaymentViewModel
import app.payment3.SubmitPaymentLambda
import app.remote2.Environment2
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.schedulepayment2.SchedulePaymentsListResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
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
import schedulePayment.AddSchedulePaymentRequestModel
import schedulePayment.PaymentScheduleListRequestModel

/**
 * Deleting a scheduled payment, its request: after the log-in, the schedule view model's delete step (SubmitPaymentLambda over scheduler/delete)
 * removes a listed schedule; deleting it again is refused with the backend's message. The list screen is not joined yet.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteScheduleTest {
    @get:Rule
    val rule = createComposeRule()

    @Suppress("UNCHECKED_CAST")
    private fun listed(number: String) = runBlocking {
        channelFlow<Any?> {
            FetchSchedulePaymentsList(get(ApiHelper::class.java), PaymentScheduleListRequestModel(number), Environment2())(this)
        }.toList().single()
    }.let { ((it as app.error.SuccessResult<*>).responseData as app.remote2.WrappedResponse<SchedulePaymentsListResponse>) }
        .data!!.schedulers!!.map { it as SchedulePaymentsListItemResponse }

    @Test
    fun deletedScheduleLeavesTheList() = rule.loggedIn("03004422033") {
        val number = "03004422033"
        val model = AddSchedulePaymentRequestModel("", "Weekly top-up", "recharge", "7", "17/06/2027", "150", number, "",
            "", "", number, "4", "", "", "", "", "150", "150", "", "", "", "", "", "", "150", number, "Weekly top-up", "",
            "17/01/2027", "17/06/2027", "7")
        runBlocking { flow<Any?> { AddSchedulePaymentAction(get(ApiHelper::class.java), model, Environment2()).run(this) }.toList() }
        val item = listed(number).single()
        val viewModel = get<ScheduleNewPaymentViewModel>(ScheduleNewPaymentViewModel::class.java)
        val ok = Ref.BooleanRef()
        val message = Ref.ObjectRef<Any?>().apply { element = "" }
        runBlocking { SubmitPaymentLambda(viewModel, item, ok, message)(null) }
        assertTrue(ok.element)
        assertEquals(emptyList<SchedulePaymentsListItemResponse>(), listed(number))
        runBlocking { SubmitPaymentLambda(viewModel, item, ok, message)(null) }
        assertFalse(ok.element)
        assertEquals("This schedule does not exist.", message.element)
    }
}
