/*
 * Collects API results as a FlowCollector. Each emitted value decrements the shared SessionClock
 * request count that RetryCounterStore increments on start and hides the loader at zero, then
 * writes the success flag and response message into the shared refs. Branch 0 saves the verified
 * subscriber and opens Manage Profile, while branch 1 may launch ForwardResponseLambda with the
 * generated OTP data. When retryFlag is false, both branches show errorRef's text in a snackbar.
 */
package app.profile3

import app.analytics4.SessionClock
import app.async.CoroutineLauncher
import app.dto2.VerifyOtpResponse
import app.login.otp.GenerateOtpResponse
import app.network.ApiResult
import app.network.ErrorResult
import app.network.SuccessResult
import app.remote2.AppSession
import app.remote2.PaymentErrors
import app.ui.screens2.DeferredAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.forms.SnackbarMessages
import ui2.hideLoading

// Handles one API result: counts the request as finished, stores the success flag and message,
// then either shows the message or continues (kind 0: save the profile and open Manage Profile,
// kind 1: forward the OTP data).
class ResponseHandler private constructor(
    private val successFlag: Ref.BooleanRef,
    private val messageRef: Ref.ObjectRef<Any?>,
    private val viewModel: ProfileViewModel,
    private val retryFlag: Ref.BooleanRef,
    private val errorRef: Ref.ObjectRef<Any?>,
    private val branch: Int
) : FlowCollector<Any?> {

    /**
     * Both public constructors take the same arguments in a different order: view model third
     * selects branch 0, view model last selects branch 1.
     */
    constructor(
        successFlag: Ref.BooleanRef,
        messageRef: Ref.ObjectRef<Any?>,
        viewModel: ProfileViewModel,
        retryFlag: Ref.BooleanRef,
        errorRef: Ref.ObjectRef<Any?>
    ) : this(successFlag, messageRef, viewModel, retryFlag, errorRef, 0)

    constructor(
        successFlag: Ref.BooleanRef,
        messageRef: Ref.ObjectRef<Any?>,
        retryFlag: Ref.BooleanRef,
        errorRef: Ref.ObjectRef<Any?>,
        viewModel: ProfileViewModel
    ) : this(successFlag, messageRef, viewModel, retryFlag, errorRef, 1)

    override suspend fun emit(value: Any?) {
        if (branch != 1) {
            val result = value as ApiResult<*>
            val labels = viewModel.labels
            // Example: two started requests leave the count at 2. The first result drops it to 1,
            // so the loader stays and RetryDelay plus RetryTimeoutCheck are launched; the second
            // drops it to 0 and hides the loader. Negative counts are clamped to 0.
            SessionClock.retryCount--
            (SessionClock.retryCount).toString()
            if (SessionClock.retryCount <= 0) {
                SessionClock.retryCount = 0
                hideLoading()
            } else {
                CoroutineLauncher.launchPair({ RetryDelay()() }, { RetryTimeoutCheck().run(Unit) })
            }
            // In branch 0, ErrorResult and SuccessResult take the same steps; the early return
            // keeps the success steps below from running as well.
            if (result is ErrorResult<*>) {
                val response = result.response
                val responseCode = response.responseCode ?: "0"
                val responseDesc = response.responseDesc
                // A missing code becomes "0", so only a literal "200" marks success; a missing
                // description falls back to the labels text for COMMON_SCREEN_lbl_something_wrong.
                successFlag.element = responseCode.equals("200")
                messageRef.element = responseDesc ?: labels.value.text("COMMON_SCREEN_lbl_something_wrong")
                PaymentErrors.showError(response.responseCode ?: "0", response, true)
                // Non-null data that is not a VerifyOtpResponse throws ClassCastException.
                val verifyOtpResponse = response.data as VerifyOtpResponse?
                if (retryFlag.element) {
                    if (verifyOtpResponse != null) {
                        val data = verifyOtpResponse.subscriber
                        if (data != null) {
                            viewModel.profileStore().save(data)
                            AppSession.subToken = data.subToken ?: ""
                        }
                    }
                    CoroutineLauncher.launch(DeferredAction(viewModel, 8)) { ManageProfileNavigator(viewModel).run() }
                } else {
                    // errorRef must hold a String here; under VerificationStarter it is
                    // messageRef, which holds the message set above.
                    SnackbarMessages.showMessage(errorRef.element as String, 0L, 253)
                }
                return
            }
            // Any other ApiResult subtype throws here.
            if (result !is SuccessResult<*>) throw NoWhenBranchMatchedException()
            val error = result.response
            val responseCode = error.responseCode ?: "0"
            val responseDesc = error.responseDesc
            successFlag.element = responseCode.equals("200")
            messageRef.element = responseDesc ?: labels.value.text("COMMON_SCREEN_lbl_something_wrong")
            PaymentErrors.showError(error.responseCode ?: "0", error, true)
            val is993 = error.responseCode == "993"
            val verifyOtpResponse = error.data as VerifyOtpResponse?
            if (retryFlag.element) {
                if (verifyOtpResponse != null) {
                    val subscriberInfo = verifyOtpResponse.subscriber
                    if (subscriberInfo != null) {
                        viewModel.profileStore().save(subscriberInfo)
                        AppSession.subToken = subscriberInfo.subToken ?: ""
                    }
                }
                CoroutineLauncher.launch(DeferredAction(viewModel, 8)) { ManageProfileNavigator(viewModel).run() }
            } else {
                SnackbarMessages.showMessage(errorRef.element as String, 0L, 253)
            }
        } else {
            val result = value as ApiResult<*>
            SessionClock.retryCount--
            (SessionClock.retryCount).toString()
            if (SessionClock.retryCount <= 0) {
                SessionClock.retryCount = 0
                hideLoading()
            } else {
                // Branch 1 counts requests the same way but schedules PollDelayLambda and
                // TimeoutCheckLambda instead.
                CoroutineLauncher.launchPair({ PollDelayLambda()() }, { TimeoutCheckLambda().run(Unit) })
            }
            if (result is ErrorResult<*>) {
                val response = result.response
                val responseCode = response.responseCode ?: "0"
                val responseDesc = response.responseDesc
                successFlag.element = responseCode.equals("200")
                // Unlike branch 0, a missing description leaves an empty message.
                messageRef.element = responseDesc ?: ""
                PaymentErrors.showError(response.responseCode ?: "0", response, true)
                val generateOtpResponse = response.data as GenerateOtpResponse?
                generateOtpResponse.toString()
                // An error result in branch 1 never forwards OTP data; it only shows the snackbar
                // when retryFlag is false.
                if (!retryFlag.element) {
                    SnackbarMessages.showMessage(errorRef.element as String, 0L, 253)
                }
                return
            }
            if (result !is SuccessResult<*>) throw NoWhenBranchMatchedException()
            val error = result.response
            val responseCode = error.responseCode ?: "0"
            val responseDesc = error.responseDesc
            successFlag.element = responseCode.equals("200")
            messageRef.element = responseDesc ?: ""
            PaymentErrors.showError(error.responseCode ?: "0", error, true)
            val is993 = error.responseCode == "993"
            val generateOtpResponse = error.data as GenerateOtpResponse?
            generateOtpResponse.toString()
            if (retryFlag.element) {
                // Forwarding is skipped for code 993 and for null data, so a 200 with data
                // forwards, while a 993 with data does nothing.
                if (!is993 && generateOtpResponse != null) {
                    CoroutineLauncher.launch(null) { ForwardResponseLambda(viewModel, generateOtpResponse).run() }
                }
            } else {
                SnackbarMessages.showMessage(errorRef.element as String, 0L, 253)
            }
        }
    }
}
