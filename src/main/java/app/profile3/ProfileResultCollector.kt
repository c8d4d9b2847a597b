/*
 * Handles each ApiResult of a profile update by first releasing one count of SessionClock's active
 * requests and handling the loading indicator, then recording the outcome. The Ref holders come
 * from the caller, so what is written into them stays visible to the caller after collection. Both
 * branches store whether responseCode is "200" and the description, then pass the response to
 * PaymentErrors.showError. Only a success can launch ProfileDataSender.
 */
package app.profile3

import app.analytics4.SessionClock
import app.forms.SnackbarMessages
import app.forms.hideLoading
import app.login.otp.GenerateOtpResponse
import app.remote2.PaymentErrors
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import results.ApiResult
import results.ErrorResult
import results.SuccessResult
import tasks.CoroutineLauncher

class ProfileResultCollector(
    private val state: Ref.BooleanRef,
    private val updated: Ref.ObjectRef<String>,
    private val isQuick: Ref.BooleanRef,
    private val resp: Ref.ObjectRef<String>,
    private val profileVM: ProfileViewModel,
    private val forceKyc: Boolean,
    private val isNumberVerify: Boolean,
    private val context: Boolean
) : FlowCollector<ApiResult> {

    override suspend fun emit(result: ApiResult) {
        // Pairs with CounterUpdateLambda's increment: 2 pending becomes 1, so the indicator stays
        // up and a delayed 15-second check is scheduled instead.
        val v = --SessionClock.activeRequests
        v.toString()

        // Hide the loading indicator once no request is pending, otherwise re-check after a delay
        if (SessionClock.activeRequests <= 0) {
            // Clamps to zero so that a surplus decrement, such as one leaving -1, does not push
            // later counts below zero.
            SessionClock.activeRequests = 0
            hideLoading()
        } else {
            CoroutineLauncher.launchThen(DelayLambda(), ElapsedCheckLambda())
        }

        when (result) {
            is ErrorResult -> {
                // A missing code becomes "0", which sets state to false; a missing description is
                // stored as an empty string.
                val code = result.response.responseCode ?: "0"
                val desc = result.response.responseDesc

                state.element = code == "200"
                updated.element = desc ?: ""

                val code2 = result.response.responseCode ?: "0"
                PaymentErrors.showError(code2, result.response, true)

                // data must be null or a GenerateOtpResponse; any other type makes the cast throw.
                val wrapped = result.response.data as GenerateOtpResponse?
                if (!isQuick.element) {
                    SnackbarMessages.showMessage(resp.element, 0)
                }
            }

            is SuccessResult -> {
                val code2 = result.response.responseCode ?: "0"
                val desc = result.response.responseDesc

                state.element = code2 == "200"
                updated.element = desc ?: ""

                val code3 = result.response.responseCode ?: "0"
                PaymentErrors.showError(code3, result.response, true)

                val wrapped2 = result.response.data as? GenerateOtpResponse
                // ProfileDataSender is launched only when isQuick is set, the code is not "993"
                // and the data is a GenerateOtpResponse.
                if (isQuick.element) {
                    val code4 = result.response.responseCode
                    if (code4 != "993" && wrapped2 != null) {
                        CoroutineLauncher.launch(
                            null,
                            ProfileDataSender(
                                profileVM,
                                forceKyc,
                                isNumberVerify,
                                context,
                                wrapped2
                            )
                        )
                    }
                } else {
                    // Shows resp's current text, which is the description stored above when the
                    // caller passes one ref as both updated and resp.
                    SnackbarMessages.showMessage(resp.element, 0)
                }
            }
        }
    }
}
