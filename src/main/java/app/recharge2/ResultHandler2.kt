/*
 * Turns the ApiResult emitted by a request flow into outcome and UI state. It follows one of two
 * paths, picked by the private state number that each public constructor sets. Both paths first
 * lower SessionClock.count, the loading counter that SessionCounterLambda raises, and hide the
 * loader once the counter reaches zero. The outcome and the message go into Ref holders shared
 * with the caller. The owner field holds the view model in one path and a pending-message Ref in
 * the other, so each path casts it when using it.
 */
package app.recharge2

import answersubmit.QuestionSubmitResponse
import apiresult.ApiResult
import apiresult.ErrorResult
import apiresult.SuccessResult
import app.dto2.VerifyOtpResponse
import app.remote2.PaymentErrors
import appstate.AppFlags
import app.analytics4.SessionClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import launcher.CoroutineLauncher
import loading.LoadingCheck
import loading.LoadingWait
import app.forms.SnackbarMessages
import ui2.hideLoading
import launcher.launchSequence

// Collects a request result; state 0 works on the view model, state 1 shows a pending message.
class ResultHandler2 private constructor(
    private val state: Int,
    private val succeeded: Ref.BooleanRef,
    private val message: Ref.ObjectRef<String>,
    private val owner: Any,
    private val autoRefresh: Ref.BooleanRef,
    private val reloadOnEmpty: Boolean,
) : FlowCollector<Any?> {

    /**
     * Path 0: owner is the view model, so emit0 can reset the OTP, the connection flag and the
     * error state.
     */
    constructor(
        succeeded: Ref.BooleanRef,
        message: Ref.ObjectRef<String>,
        viewModel: RechargeViewModel,
        autoRefresh: Ref.BooleanRef,
        reloadOnEmpty: Boolean,
    ) : this(0, succeeded, message, viewModel, autoRefresh, reloadOnEmpty)

    /**
     * Path 1: owner is the pending-message Ref, which emit1 may show in a snackbar. Only these
     * constructors set state, so it is always 0 or 1.
     */
    constructor(
        succeeded: Ref.BooleanRef,
        message: Ref.ObjectRef<String>,
        autoRefresh: Ref.BooleanRef,
        reloadOnEmpty: Boolean,
        pendingMessage: Ref.ObjectRef<String>,
    ) : this(1, succeeded, message, pendingMessage, autoRefresh, reloadOnEmpty)

    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                // Only the ApiResult class is checked here, not its type argument. A value that is
                // not an ApiResult throws a ClassCastException.
                val result = value as ApiResult<VerifyOtpResponse>
                emit0(result)
            }
            else -> {
                val result = value as ApiResult<QuestionSubmitResponse?>
                emit1(result)
            }
        }
    }

    private fun emit0(result: ApiResult<VerifyOtpResponse>) {
        val vm = owner as RechargeViewModel
        val otp = vm.otpInput
        val connected = vm.isConnected
        val errMsg = vm.otpMessage
        val sending = vm.isSendingOtp

        // Each result undoes one start. The counter is clamped at zero, so extra results cannot
        // push it negative. Example: with a count of 2, one result leaves 1 and passes
        // OtpLoadingWait and OtpLoadingCheck to launchSequence instead of hiding the loader.
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        } else {
            CoroutineLauncher.launchSequence(OtpLoadingWait(), OtpLoadingCheck())
        }

        // SuccessResult and ErrorResult go through the same steps here. In both, a null code
        // becomes "0" and counts as a failure.
        when (result) {
            is SuccessResult -> {
                val response = result.response
                val code = response.responseCode ?: "0"
                val desc = response.responseDesc
                succeeded.element = code == "200"
                message.element = desc.orEmpty()
                // On a non-200 code, this block marks sending, stores the description and launches
                // OtpErrorLambda, before any next step below runs.
                if (!code.equals("200", ignoreCase = true)) {
                    sending.update { true }
                    errMsg.update { desc.orEmpty() }
                    CoroutineLauncher.launch(null, OtpErrorLambda(vm))
                }
                val data = response.data
                // The next step depends on the autoRefresh Ref, which the caller can change before
                // the result arrives. The response code does not decide it, so even a 200 clears
                // the OTP when autoRefresh is false.
                if (!autoRefresh.element) {
                    otp.value = ""
                    AppFlags.dialogState.value = true
                } else {
                    // The connection flag is set false before the transaction reload or the
                    // payment starts.
                    connected.value = false
                    if (!reloadOnEmpty) {
                        vm.loadTransactionInfo()
                    } else {
                        // Payment starts only when filterBundlesByPhone allows it and its first
                        // bundle has a token. Otherwise this step does nothing.
                        val result = vm.filterBundlesByPhone()
                        val canProceed = result.first
                        val filtered = result.second
                        if (canProceed) {
                            val token = filtered.firstOrNull()?.token
                            if (token != null) {
                                vm.startPayment(token, true, true)
                            }
                        }
                    }
                }
            }
            is ErrorResult -> {
                val response = result.response
                val code = response.responseCode ?: "0"
                val desc = response.responseDesc
                succeeded.element = code == "200"
                message.element = desc.orEmpty()
                if (!code.equals("200", ignoreCase = true)) {
                    sending.update { true }
                    errMsg.update { desc.orEmpty() }
                    CoroutineLauncher.launch(null, OtpErrorLambda(vm))
                }
                val data = result.response.data
                val expired = result.response.responseCode == "993"
                if (!autoRefresh.element) {
                    otp.value = ""
                    AppFlags.dialogState.value = true
                } else {
                    connected.value = false
                    if (!reloadOnEmpty) {
                        vm.loadTransactionInfo()
                    } else {
                        val result = vm.filterBundlesByPhone()
                        val canProceed = result.first
                        val filtered = result.second
                        if (canProceed) {
                            val token = filtered.firstOrNull()?.token
                            if (token != null) {
                                vm.startPayment(token, true, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles path 1. It uses the plain LoadingWait and LoadingCheck pair in place of the OTP
     * variants and never touches the view model.
     */
    private fun emit1(result: ApiResult<QuestionSubmitResponse?>) {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        } else {
            CoroutineLauncher.launchSequence(LoadingWait(), LoadingCheck())
        }

        when (result) {
            is SuccessResult -> {
                val response = result.response
                val code = response.responseCode ?: "0"
                val desc = response.responseDesc
                succeeded.element = code == "200"
                message.element = desc.orEmpty()
                // The code goes to PaymentErrors with a blocking dialog on success as well as on
                // error. A null code is passed as "0".
                PaymentErrors.showError(response.responseCode ?: "0", response, showBlockingDialog = true)
                val data = response.data
            }
            is ErrorResult -> {
                val response = result.response
                val code = response.responseCode ?: "0"
                val desc = response.responseDesc
                succeeded.element = code == "200"
                message.element = desc.orEmpty()
                PaymentErrors.showError(response.responseCode ?: "0", response, showBlockingDialog = true)
                val data = result.response.data
                val expired = result.response.responseCode == "993"
                // The pending message shows only for an ErrorResult when autoRefresh and
                // reloadOnEmpty are both true and the code is not "993". Example: code "500" shows
                // it, and "993" does not.
                if (autoRefresh.element) {
                    if (reloadOnEmpty) {
                        if (!expired) {
                            // owner is the Ref from the second constructor. Its element is cast to
                            // String, so a null element throws here.
                            SnackbarMessages.showMessage((owner as Ref.ObjectRef<*>).element as String, 0L, 253)
                        }
                    }
                }
            }
        }
    }
}
