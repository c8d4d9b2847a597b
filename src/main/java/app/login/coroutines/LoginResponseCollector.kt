/*
 * Turns each result of an OTP-generation request into login view-model state. Every emitted value
 * is cast to an ApiResult of GenerateOtpResponse, the shared SessionClock request counter is
 * decremented to decide whether the loader can be hidden, and any code other than "200" raises a
 * 1.5-second error flag with the response message. In mode 0, successful data is passed to
 * LoginResultCoroutine. In any other mode, the collector rebuilds userInfo itself, or disables
 * input and sets the loading flow. The otp flag is written before the data flag is read, and
 * callers pass one BooleanRef for both.
 */
package app.login.coroutines

import android.content.Context
import app.logger.TypedBaseLog as TypedBase
import app.login.otp.GenerateOtpResponse
import appstate.AppUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import work.space.superapp.config.constants.ApiResult
import app.remote2.WrappedResponse
import navigation.dto.OTPScreenTransferData
import ui2.hideLoading
import kotlin.jvm.internal.Ref
import launcher.launchTask
import launcher.launchThen

// mode 0 handles the login start response, any other mode the resend response
internal class LoginResponseCollector(
    private val otp: Ref.BooleanRef,
    private val viewModel: LoginViewModel,
    private val data: Ref.BooleanRef,
    private val context: Context,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Called once for each value the upstream request flow emits, and branches on mode before any
     * state is touched.
     */
    override suspend fun emit(value: Any?) {
        // Local helper used only by mode 0; the resend branch repeats this bookkeeping inline and
        // adds its own flow updates.
        fun handle(response: ApiResult<WrappedResponse<GenerateOtpResponse>>)
        {
            // Hide the loader once no request is pending, otherwise check again after a timeout
            SessionClock.count--
            if (SessionClock.count <= 0) {
                // Clamping matters when there are more responses than started requests: a count of
                // 0 goes to -1 and is reset to 0, so later increments start from zero again.
                SessionClock.count = 0
                hideLoading()
            } else {
                // While other requests are still counted, the loader stays visible, but a 15 s
                // check clears the count, so a count stuck above zero cannot keep the loader up
                // for good.
                CoroutineLauncher.launchThen(
                    { delay(15000) },
                    {
                        // lastTimestamp is refreshed by each request start. With a last start at
                        // 100000 ms and the check at 116000 ms, the gap is 16000 ms, so the loader
                        // is hidden. A start at 105000 ms gives 11000 ms, and the loader stays.
                        if (System.currentTimeMillis() - SessionClock.lastTimestamp > 15000) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    }
                )
            }
            when (response) {
                is ApiResult.Error -> {
                    // A missing code becomes "0", which always takes the error-display branch
                    // below.
                    val codeClean = response.response.responseCode ?: "0"
                    val message = response.response.responseDesc
                    message?.let { TypedBase.logDebug("asdsaas_ $codeClean") }
                    // The flag is true only for an exact "200"; it is shared with the data flag
                    // read in the Success path.
                    otp.element = codeClean == "200"

                    if (!codeClean.equals("200", ignoreCase = true)) {
                        // errorFlow is switched back after 1500 ms by the task below, while
                        // otpFlow keeps the message. A null description is shown as an empty
                        // string.
                        viewModel.errorFlow.update { true }
                        viewModel.otpFlow.update { message ?: "" }
                        // reset after 1.5 seconds
                        CoroutineLauncher.launchTask(null) {
                            delay(1500)
                            viewModel.errorFlow.update { false }
                        }
                    }

                    // Runs for every Error, whatever its code.
                    viewModel.reset()

                }

                is ApiResult.Success -> {
                    val rawCode = response.response.responseCode ?: "0"
                    val message = response.response.responseDesc
                    message?.let { TypedBase.logDebug("asdsaas_ $rawCode") }
                    // Reads responseCode directly, so a null code yields false here, just as "0"
                    // would.
                    otp.element = (response.response.responseCode == "200") //also check response code
                    if (!rawCode.equals("200", ignoreCase = true)) {
                        viewModel.errorFlow.update { true }
                        viewModel.otpFlow.update { message ?: "" }
                        // reset after 1.5 seconds
                        CoroutineLauncher.launchTask(null) {
                            delay(1500)
                            viewModel.errorFlow.update { false }
                        }
                    }
                    val localData = response.response.data
                    // A "993" code skips the SMS retriever and the result step below, even when
                    // the flag is set.
                    val code = response.response.responseCode == "993"
                    viewModel.reset()
                    // Both callers pass the same BooleanRef as otp and data, so data.element is
                    // the value just set from the response code, and this branch runs only for
                    // code "200".
                    if (!code && data.element) {
                        AppUtils.startSmsRetriever2(context = context)
                        if (localData != null) {
                            // Launched in a new Main-dispatcher scope that is not tied to this
                            // collector, so emit returns without waiting for LoginResultCoroutine
                            // to finish.
                            CoroutineScope(Dispatchers.Main).launch { with(LoginResultCoroutine(viewModel, localData)) { invoke() } }
                        }
                    }
                }
            }
        }

        // Mode 0 comes from loginStart; resendLogin passes 1.
        when (mode) {
            0 -> {
                (value as ApiResult<WrappedResponse<GenerateOtpResponse>>).run {
                handle(this)}
            }
            else ->  {
                (value as ApiResult<WrappedResponse<GenerateOtpResponse>>).run {
            // Hide the loader once no request is pending, otherwise check again after a timeout
            SessionClock.count--
            if (SessionClock.count <= 0) {
                // Same counter clamp as in handle: a negative count is reset to zero before the
                // loader is hidden.
                SessionClock.count = 0
                hideLoading()
            } else {
                // Same 15 s fallback as in handle, based on SessionClock.lastTimestamp.
                CoroutineLauncher.launchThen(
                    { delay(15000) },
                    {
                        if (System.currentTimeMillis() - SessionClock.lastTimestamp > 15000) {
                            SessionClock.count = 0
                            hideLoading()
                        }
                    }
                )
            }

            // Unlike handle, the resend path also disables input and sets loadingFlow on errors
            // and on skipped successes.
            when (this) {
                is ApiResult.Error -> {
                    val codeClean = this.response.responseCode ?: "0"
                    val message = this.response.responseDesc

                    // Shared flag, read below through the qualified data reference.
                    otp.element = codeClean == "200"

                    if (!codeClean.equals("200", ignoreCase = true)) {
                        viewModel.errorFlow.update { true }
                        viewModel.otpFlow.update { message ?: "" }
                        // reset after 1.5 seconds
                        CoroutineLauncher.launchTask(null) {
                            delay(1500)
                            viewModel.errorFlow.update { false }
                        }
                    }

                    // Reset happens first, so the enabled and loading values set next are the ones
                    // left in place.
                    viewModel.reset()
                    viewModel.enabledFlow.update { false }
                    viewModel.loadingFlow.update { true }
                }

                is ApiResult.Success -> {
                    val rawCode = this.response.responseCode ?: "0"
                    val message = this.response.responseDesc

                    // A null code gives false, and the SMS and userInfo steps are then skipped.
                    otp.element = this.response.responseCode == "200" //also check response code
                    if (!rawCode.equals("200", ignoreCase = true)) {
                        viewModel.errorFlow.update { true }
                        viewModel.otpFlow.update { message ?: "" }
                        // reset after 1.5 seconds
                        CoroutineLauncher.launchTask(null) {
                            delay(1500)
                            viewModel.errorFlow.update { false }
                        }
                    }

                    val localData = this.response.data
                    // As in mode 0, a "993" code sends control to the final else branch.
                    val code = this.response.responseCode == "993"
                    viewModel.reset()
                    // The label selects the collector's BooleanRef, since inside run the receiver
                    // is the ApiResult, which also has response data.
                    if (!code && this@LoginResponseCollector.data.element) {
                        AppUtils.startSmsRetriever2(context = context)
                        // Without data, the flow falls through to the disabled and loading state.
                        if (localData != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                // Evaluated before userInfo is replaced. A primaryMsisdn starting
                                // with "03" gives isPostpaid true, so showContact becomes "false".
                                val isPostpaid = viewModel.userInfo?.primaryMsisdn?.startsWith("03")
                                // Replaces userInfo as a whole. Only primaryMsisdn carries over
                                // from the old value, and numberFromAPI and loginNumber both take
                                // getMsisdn.
                                viewModel.userInfo = OTPScreenTransferData(
                                    currentUseCase = "loginCase",
                                    showContact = (!isPostpaid!!).toString(),
                                    numberFromAPI = localData.getMsisdn,
                                    emailFromAPI = localData.getEmail,
                                    otp = localData.otp,
                                    name = localData.username,
                                    otpLength = localData.getOtpLength,
                                    primaryMsisdn = viewModel.userInfo?.primaryMsisdn.orEmpty(),
                                    countdownTimeSec = localData.countdownTimeSec,
                                    showUpdateContactDetails = localData.getShowUpdateContactDetails,
                                    loginNumber = localData.getMsisdn,
                                    network = localData.network,
                                    subscriberType = localData.getSubscriberType
                                )
                                // Populate OTP input for UI
                                viewModel.otpInput.value = localData.otp.orEmpty()
                            }
                        } else {
                            // Success with a non-"993" code but no data.
                            viewModel.enabledFlow.update { false }
                            viewModel.loadingFlow.update { true }
                        }
                    } else {
                        // Reached for code "993" or when the shared flag is false.
                        viewModel.enabledFlow.update { false }
                        viewModel.loadingFlow.update { true }
                    }
                }
            }
        }
            }
        }
    }
}
