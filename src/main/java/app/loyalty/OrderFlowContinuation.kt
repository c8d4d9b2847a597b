package app.loyalty

import app.home.ApplyUpdateLambda
import app.home.IxrorixAccountViewModel
import app.login.otp.GenerateOtpResponse
import app.remote2.WrappedResponse
import app.analytics4.SessionClock
import app.payment3.ScheduleNewPaymentViewModel
import app.result.SuccessResult
import cardaction.CardActionLambda
import kotlinx.coroutines.flow.FlowCollector
import ui2.hideLoading
import work.space.superapp.config.constants.ApiResult
import kotlin.jvm.internal.Ref

/**
 * OrderFlowContinuation (declared in no file): the result collector that PaymentRequestLambda (kind 9),
 * SwipeFetch (1), PageLoadFlow (3), OfferSubmitLambda (10), BillPaymentSubmitLambda (12) and
 * ProcessUnlockLambda build with six slots and a kind. Written with the kinds built callers use:
 * 12, the schedule submit (below); 9, the ixrorix account's OTP request (MultiTask kind 25), and 1, the points history (SwipeFetch). Each answer releases one hold on the loader
 * counter; a "200" answer records the flag and the response and hands it to ApplyUpdateLambda (the OTP
 * transfer data and the form callback, which nothing else calls); any other shows its description as the
 * view model's error.
 */
class OrderFlowContinuation(
    private val flag: Any?,
    private val owner: Any?,
    private val result: Any?,
    private val flag2: Any?,
    private val context: Any?,
    private val result2: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The points history (SwipeFetch): as the history-and-savings answer.
            1 -> onSwipeResult(value, flag as Ref.BooleanRef, owner as Ref.BooleanRef, flag2 as RangeRepository, result2 as rewards.SavingsStateUpdater)
            9 -> {
                val answer = (value as ApiResult<*>).response as WrappedResponse<*>
                val viewModel = owner as IxrorixAccountViewModel
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                }
                val data = answer.data as GenerateOtpResponse?
                (flag as Ref.BooleanRef).element = answer.responseCode == "200"
                (result as Ref.ObjectRef<Any?>).element = data
                if (flag.element && data != null) {
                    ApplyUpdateLambda(viewModel, data)()
                } else {
                    viewModel.errorDescription.value = answer.responseDesc ?: ""
                    viewModel.isErrorVisible.value = true
                }
            }
            // The schedule submit (BillPaymentSubmitLambda): an accepted add runs its callback (the list again);
            // a refused one leaves the backend's message as the view model's last error.
            12 -> {
                val answer = (value as ApiResult<*>).response as WrappedResponse<*>
                val viewModel = result2 as ScheduleNewPaymentViewModel
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                }
                (flag as Ref.BooleanRef).element = value is SuccessResult<*> && answer.responseCode == "200"
                (owner as Ref.ObjectRef<String>).element = answer.responseDesc ?: ""
                if (flag.element) {
                    (flag2 as CardActionLambda)()
                } else {
                    viewModel.lastError.value = answer.responseDesc ?: ""
                }
            }
        }
    }
}
