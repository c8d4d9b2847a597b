/*
 * Reacts to emitted ApiResult values in one of two modes: mode 0 treats the payload as subscriber
 * bill details and hands them to SubscriberDetailsLambda, and any other mode treats it as an OTP
 * response. Each emission first decrements the shared SessionClock.remaining counter, then either
 * hides loading or schedules a delayed timeout check. Both modes set showDetails from the response
 * code and report the code through PaymentErrors.showError. The OTP mode also reads pendingOtp to
 * decide whether to start SMS retrieval and open setup, and follow-up UI work runs on fresh
 * Main-dispatcher scopes.
 */
package app.recharge2

import android.content.Context
import appstate.AppUtils
import app.analytics4.SessionClock
import app.login.otp.GenerateOtpResponse as OtpData
import app.remote2.PaymentErrors
import app.launcher.CoroutineLauncher
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import ui2.hideLoading
import payment.response.BillDetailResponse as SubscriberDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * showDetails and pendingOtp are shared Ref.BooleanRef holders: this class writes the first and
 * only reads the second.
 */
class ResultCollector(
    private val showDetails: Ref.BooleanRef,
    private val owner2: RechargeViewModel,
    private val pendingOtp: Ref.BooleanRef,
    private val context: Context,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Any emission that is not an ApiResult, or whose response is not a
                // WrappedResponse, fails with ClassCastException.
                val res = value as ApiResult<*>
                // Counter step: remaining 2 becomes 1 and a delayed timeout check is scheduled;
                // remaining 1 becomes 0, is held at 0 and loading is hidden with nothing
                // scheduled.
                SessionClock.remaining--
                if (SessionClock.remaining <= 0) {
                    SessionClock.remaining = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchThen(DelayFifteenSecondsLambda(), SessionTimeoutLambda())
                }
                val details = when (res) {
                    is SuccessResult<*> -> {
                        val result = res.response as app.remote2.WrappedResponse<*>
                        // showDetails is true only for the exact code "200"; a null code counts as
                        // "0" and gives false.
                        showDetails.element = (result.responseCode ?: "0") == "200"
                        PaymentErrors.showError(result.responseCode ?: "0", result, true)
                        // A null payload stays null and is still handed on; a payload of another
                        // type throws here.
                        result.data as SubscriberDetails?
                    }
                    is ErrorResult<*> -> {
                        val result = res.response as app.remote2.WrappedResponse<*>
                        showDetails.element = (result.responseCode ?: "0") == "200"
                        PaymentErrors.showError(result.responseCode ?: "0", result, true)
                        // the result of this comparison is not used
                        result.responseCode == "993"
                        result.data as SubscriberDetails?
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The new Main-dispatcher scope is not tied to this collector, so emit returns
                // before SubscriberDetailsLambda finishes.
                CoroutineScope(Dispatchers.Main).launch {
                    SubscriberDetailsLambda(owner2, pendingOtp, context, details).invoke(this)
                }
            }
            else -> {
                // OTP mode: the four view-model state holders are captured up front and updated
                // below.
                val res = value as ApiResult<*>
                val otpm = owner2.otpMessage
                val sendingOtp = owner2.isSendingOtp
                val fetchingDetails = owner2.isFetchDone
                val showDetailsLocal = owner2.isFetchingBalance
                SessionClock.remaining--
                if (SessionClock.remaining <= 0) {
                    SessionClock.remaining = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchThen(DelayFifteenSecondsLambda(), SessionTimeoutLambda())
                }
                when (res) {
                    is SuccessResult<*> -> {
                        val result = res.response as app.remote2.WrappedResponse<*>
                        // A null code is replaced by "0" so the comparisons below never see null.
                        var responseCode = result.responseCode
                        if (responseCode == null) responseCode = "0"
                        val responseDesc = result.responseDesc
                        showDetails.element = (responseCode == "200")
                        // On any non-200 code the OTP line shows the response description, or
                        // empty text, and resetLoadingFlag is launched separately.
                        if (!responseCode.equals("200", ignoreCase = true)) {
                            sendingOtp.update { true }
                            otpm.update { responseDesc ?: "" }
                            CoroutineLauncher.launch(null) { resetLoadingFlag(owner2) }
                        }
                        PaymentErrors.showError(result.responseCode ?: "0", result, true)
                        val data = result.data as OtpData?
                        if (pendingOtp.element) {
                            AppUtils.startSmsRetriever2(context)
                            if (data != null) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    RechargeSetupLambda(owner2, data)()
                                }
                            } else {
                                // Without a payload, or without a pending OTP, isFetchDone goes
                                // false and isFetchingBalance true.
                                fetchingDetails.update { false }
                                showDetailsLocal.update { true }
                            }
                        } else {
                            fetchingDetails.update { false }
                            showDetailsLocal.update { true }
                        }
                    }
                    is ErrorResult<*> -> {
                        // Error results go through the same steps as success results.
                        val result = res.response as app.remote2.WrappedResponse<*>
                        var responseCode = result.responseCode
                        if (responseCode == null) responseCode = "0"
                        val responseDesc = result.responseDesc
                        showDetails.element = (responseCode == "200")
                        if (!responseCode.equals("200", ignoreCase = true)) {
                            sendingOtp.update { true }
                            otpm.update { responseDesc ?: "" }
                            CoroutineLauncher.launch(null) { resetLoadingFlag(owner2) }
                        }
                        PaymentErrors.showError(result.responseCode ?: "0", result, true)
                        // the result of this comparison is not used
                        result.responseCode == "993"
                        val data = result.data as OtpData?
                        if (pendingOtp.element) {
                            AppUtils.startSmsRetriever2(context)
                            if (data != null) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    RechargeSetupLambda(owner2, data)()
                                }
                            } else {
                                fetchingDetails.update { false }
                                showDetailsLocal.update { true }
                            }
                        } else {
                            fetchingDetails.update { false }
                            showDetailsLocal.update { true }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
