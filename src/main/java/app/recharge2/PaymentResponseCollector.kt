package app.recharge2

import app.recharge.DigitalWalletResponse
import app.remote2.WrappedResponse
import app.analytics4.SessionClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import results.ApiResult
import results.ErrorResult
import results.SuccessResult
import ui2.hideLoading

/**
 * Handles one wallet API result. Kind 0 goes to the payment handlers and CounterWatcherFactory;
 * any other kind goes to the transfer handlers, TransferResultWatcher and TransferFollowUpTask.
 */
class PaymentResponseCollector(
    val statusRef:    Ref.ObjectRef<String>,
    val messageRef:   Ref.ObjectRef<String>,
    val model:        RechargeViewModel,
    val stateRef:     Ref.ObjectRef<String>,
    val resultRef:    Ref.ObjectRef<String>,
    val kind:         Int,
) : FlowCollector<ApiResult<WrappedResponse<DigitalWalletResponse>>> {

    /**
     * Each emit undoes one counter increment made in onStart, so one start and one emit balance
     * out.
     */
    override suspend fun emit(result: ApiResult<WrappedResponse<DigitalWalletResponse>>) {
        val isSendingOtpFlagFlow = model.isSendingOtp
        val txMessageFlow        = model.otpMessage

        // one pending request has finished; hide the loader once none are left
        SessionClock.counter--
        if (SessionClock.counter <= 0) {
            // Clamped so surplus emits cannot leave the count negative, which would stop the next
            // increment from reaching one.
            SessionClock.counter = 0
            hideLoading()
        } else if (kind == 0) {
            // Other requests are still pending, so the loader is not hidden and the payment loader
            // pair is relaunched instead.
            CoroutineLauncher.launchPair(PaymentLoaderTask(1, null), PaymentLoaderFollowUp(1, null))
        } else {
            CoroutineLauncher.launchPair(TransferLoaderTask(1, null), TransferLoaderFollowUp(1, null))
        }

        when (kind) {
            0 -> when (result) {
                is ErrorResult -> handleErrorFlow(result, isSendingOtpFlagFlow, txMessageFlow, model)
                is SuccessResult -> handleSuccessFlow(result, isSendingOtpFlagFlow, txMessageFlow, model)
            }
            else -> when (result) {
                is ErrorResult -> handleErrorResponse(result, isSendingOtpFlagFlow, txMessageFlow, model)
                is SuccessResult -> handleSuccessResult(result, isSendingOtpFlagFlow, txMessageFlow, model)
            }
        }
    }

    private fun handleErrorFlow(
        result: ErrorResult<WrappedResponse<DigitalWalletResponse>>,
        isSendingOtpFlagFlow: MutableStateFlow<Boolean>,
        txMessageFlow: MutableStateFlow<String>,
        model: RechargeViewModel
    ) {
        // Error and success results are treated the same: both read the code and description from
        // the wrapped response.
        val response = result.response
        // A missing code becomes "0", which is not "200", so it always takes the failure branch.
        val responseCode = response.responseCode ?: "0"
        val responseDesc = response.responseDesc

        // Written before the check, so holders of the refs see the code and message even on
        // failure.
        statusRef.element = responseCode
        messageRef.element = responseDesc ?: ""

        // The comparison ignores case. Any other code raises the OTP flag, publishes the
        // description and starts ResponseErrorTask.
        if (!(responseCode.equals("200", ignoreCase = true))) {
            isSendingOtpFlagFlow.update { true }
            txMessageFlow.update { responseDesc ?: "" }
            CoroutineLauncher.launchWithFallback(null, ResponseErrorTask(model, null))
        }

        val data = response.data
        // Set whether or not the code was "200", and the watcher starts in both cases.
        model.isInitialized = true
        // Runs in a new Main scope with no parent job, so ending this collection does not cancel
        // it.
        CoroutineScope(Dispatchers.Main).launch(block = CounterWatcherFactory(stateRef, model, data, resultRef, null))
    }

    private fun handleSuccessFlow(
        result: SuccessResult<WrappedResponse<DigitalWalletResponse>>,
        isSendingOtpFlagFlow: MutableStateFlow<Boolean>,
        txMessageFlow: MutableStateFlow<String>,
        model: RechargeViewModel
    ) {
        val response = result.response
        val responseCode = response.responseCode ?: "0"
        val responseDesc = response.responseDesc

        statusRef.element = responseCode
        messageRef.element = responseDesc ?: ""

        if (!(responseCode.equals("200", ignoreCase = true))) {
            isSendingOtpFlagFlow.update { true }
            txMessageFlow.update { responseDesc ?: "" }
            CoroutineLauncher.launchWithFallback(null, ResponseErrorTask(model, null))
        }

        response.responseCode == "993"
        val data = response.data
        model.isInitialized = true
        CoroutineScope(Dispatchers.Main).launch(block = CounterWatcherFactory(stateRef, model, data, resultRef, null))
    }

    private fun handleErrorResponse(
        result: ErrorResult<WrappedResponse<DigitalWalletResponse>>,
        isSendingOtpFlagFlow: MutableStateFlow<Boolean>,
        txMessageFlow: MutableStateFlow<String>,
        model: RechargeViewModel
    ) {
        val response = result.response
        val responseCode = response.responseCode ?: "0"
        val responseDesc = response.responseDesc

        statusRef.element = responseCode
        messageRef.element = responseDesc ?: ""

        if (!(responseCode.equals("200", ignoreCase = true))) {
            isSendingOtpFlagFlow.update { true }
            txMessageFlow.update { responseDesc ?: "" }
            CoroutineLauncher.launchWithFallback(null, ResponseErrorTask(model, null))
        }

        val data = response.data
        model.isInitialized = true
        val dispatcher = Dispatchers.Main
        // Each runs in its own new Main scope, and neither waits for the other.
        CoroutineScope(dispatcher).launch(block = TransferResultWatcher(stateRef, model, data, resultRef, null))
        CoroutineScope(dispatcher).launch(block = TransferFollowUpTask(model, null))
    }

    private fun handleSuccessResult(
        result: SuccessResult<WrappedResponse<DigitalWalletResponse>>,
        isSendingOtpFlagFlow: MutableStateFlow<Boolean>,
        txMessageFlow: MutableStateFlow<String>,
        model: RechargeViewModel
    ) {
        val response = result.response
        val responseCode = response.responseCode ?: "0"
        val responseDesc = response.responseDesc

        statusRef.element = responseCode
        messageRef.element = responseDesc ?: ""

        if (!(responseCode.equals("200", ignoreCase = true))) {
            isSendingOtpFlagFlow.update { true }
            txMessageFlow.update { responseDesc ?: "" }
            CoroutineLauncher.launchWithFallback(null, ResponseErrorTask(model, null))
        }

        response.responseCode == "993"
        val data = response.data
        model.isInitialized = true
        val dispatcher = Dispatchers.Main
        CoroutineScope(dispatcher).launch(block = TransferResultWatcher(stateRef, model, data, resultRef, null))
        CoroutineScope(dispatcher).launch(block = TransferFollowUpTask(model, null))
    }
}
