/*
 * Deletes a scheduled payment. It builds a delete request from the item's scheduler id, wallet id
 * and wallet MSISDN, runs deleteSchedulePaymentCoroutine inside a channelFlow, and collects that
 * flow with a ResponseHandler that shares isSuccess and message. DeleteFlowStartLambda runs when
 * collection begins.
 */
package app.payment3

import app.biometric3.ScreenMode
import app.net.tls.Dispatchers
import app.contactinfo.FirstLaunchLambda as DeleteFlowStartLambda
import app.payment.schedule.deleteSchedulePaymentCoroutine
import app.schedulepayment2.SchedulePaymentsListItemResponse
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import schedulePayment.DeleteSchedulePaymentRequestModel
import kotlin.jvm.internal.Ref

class SubmitPaymentLambda(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val item: SchedulePaymentsListItemResponse?,
    private val isSuccess: Ref.BooleanRef,
    private val message: Ref.ObjectRef<Any?>,
) {
    public suspend operator fun invoke(it: Any?): Unit {
        val repository = this.viewModel.getConfigService()
        // A null item, or any null field, is sent as an empty string, so a request is always
        // built.
        val request = DeleteSchedulePaymentRequestModel(
            (((this.item))?.schedulerId ?: ""),
            (((this.item))?.walletId ?: ""),
            (((this.item))?.walletMsisdn ?: "")
        )
        val apiHelper = repository.flowConfig.apiHelper
        val environment = Dispatchers.current()
        val screenMode = ScreenMode.SWIPE
        // The flow is cold, so the delete call runs only once collect starts, after the onStart
        // hook.
        val result = channelFlow<Any?> {
            deleteSchedulePaymentCoroutine(apiHelper, request, environment)
        }
        result.onStart {
            DeleteFlowStartLambda().invoke(this)
        }.collect(
            ResponseHandler(
                this.isSuccess,
                this.message,
                this.viewModel,
                this.message,
                this.isSuccess
            )
        )
    }
}
