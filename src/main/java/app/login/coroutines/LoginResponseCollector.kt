package app.login.coroutines

import android.content.Context
import app.logger.TypedBase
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

    override suspend fun emit(value: Any?) {
        fun handle(response: ApiResult<GenerateOtpResponse>)
        {
            // Hide the loader once no request is pending, otherwise check again after a timeout
            SessionClock.count--
            if (SessionClock.count <= 0) {
                SessionClock.count = 0
                hideLoading()
            } else {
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
            when (response) {
                is ApiResult.Success -> {
                    val codeClean = response.data.responseCode ?: "0"
                    val message = response.data.responseDesc
                    message?.let { TypedBase.logDebug("asdsaas_ $codeClean") }
                    otp.element = codeClean == "200"

                    if (!codeClean.equals("200", ignoreCase = true)) {
                        viewModel.errorFlow.update { true }
                        viewModel.errorMessageFlow.update { message ?: "" }
                        // reset after 1.5 seconds
                        CoroutineLauncher.launchTask(null) {
                            delay(1500)
                            viewModel.errorFlow.update { false }
                        }
                    }

                    viewModel.reset()

                }

                is ApiResult.Error -> {
                    val rawCode = response.data.responseCode ?: "0"
                    val message = response.data.responseDesc
                    message?.let { TypedBase.logDebug("asdsaas_ $rawCode") }
                    otp.element = (response.data.responseCode == "200") //also check response code
                    if (!rawCode.equals("200", ignoreCase = true)) {
                        viewModel.errorFlow.update { true }
                        viewModel.errorMessageFlow.update { message ?: "" }
                        // reset after 1.5 seconds
                        CoroutineLauncher.launchTask(null) {
                            delay(1500)
                            viewModel.errorFlow.update { false }
                        }
                    }
                    val localData = response.data.data
                    val code = response.data.responseCode == "993"
                    viewModel.reset()
                    if (!code && data.element) {
                        AppUtils.startSmsRetriever2(context = context)
                        if (localData != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                val isPostpaid = viewModel.userInfo?.primaryUserMSISDN?.startsWith("03")
                                viewModel.userInfo = OTPScreenTransferData(
                                    folder = "loginCase",
                                    caseValue = (!isPostpaid!!).toString(),
                                    primaryMsisdn = localData.msisdn.orEmpty(),
                                    email = localData.email.orEmpty(),
                                    cloudOTP = localData.otp,
                                    username = localData.username,
                                    otpLength = localData.otpLength,
                                    primaryUserMSISDN = viewModel.userInfo?.primaryUserMSISDN.orEmpty(),
                                    countdownTimeSec = localData.countdownTimeSec,
                                    showUpdateContactDetails = localData.showUpdateContactDetails,
                                    mobileNumber = localData.msisdn,
                                    network = localData.network,
                                    subscriberType = localData.subscriberType
                                )
                                // Populate OTP input for UI
                                viewModel.otpInput.value = localData.otp.orEmpty()
                            }
                        }
                    }
                }
            }
        }

        when (mode) {
            0 -> {
                (value as ApiResult<GenerateOtpResponse>).run {
                handle(this)}
            }
            else ->  {
                (value as ApiResult<GenerateOtpResponse>).run {
            // Hide the loader once no request is pending, otherwise check again after a timeout
            SessionClock.count--
            if (SessionClock.count <= 0) {
                SessionClock.count = 0
                hideLoading()
            } else {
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

            when (this) {
                is ApiResult.Success -> {
                    val codeClean = this.data.responseCode ?: "0"
                    val message = this.data.responseDesc

                    otp.element = codeClean == "200"

                    if (!codeClean.equals("200", ignoreCase = true)) {
                        viewModel.errorFlow.update { true }
                        viewModel.errorMessageFlow.update { message ?: "" }
                        // reset after 1.5 seconds
                        CoroutineLauncher.launchTask(null) {
                            delay(1500)
                            viewModel.errorFlow.update { false }
                        }
                    }

                    viewModel.reset()
                    viewModel.enabledFlow.update { false }
                    viewModel.loadingFlow.update { true }
                }

                is ApiResult.Error -> {
                    val rawCode = this.data.responseCode ?: "0"
                    val message = this.data.responseDesc

                    otp.element = this.data.responseCode == "200" //also check response code
                    if (!rawCode.equals("200", ignoreCase = true)) {
                        viewModel.errorFlow.update { true }
                        viewModel.errorMessageFlow.update { message ?: "" }
                        // reset after 1.5 seconds
                        CoroutineLauncher.launchTask(null) {
                            delay(1500)
                            viewModel.errorFlow.update { false }
                        }
                    }

                    val localData = this.data.data
                    val code = this.data.responseCode == "993"
                    viewModel.reset()
                    if (!code && this@LoginResponseCollector.data.element) {
                        AppUtils.startSmsRetriever2(context = context)
                        if (localData != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                val isPostpaid = viewModel.userInfo?.primaryUserMSISDN?.startsWith("03")
                                viewModel.userInfo = OTPScreenTransferData(
                                    folder = "loginCase",
                                    caseValue = (!isPostpaid!!).toString(),
                                    primaryMsisdn = localData.msisdn.orEmpty(),
                                    email = localData.email.orEmpty(),
                                    cloudOTP = localData.otp,
                                    username = localData.username,
                                    otpLength = localData.otpLength,
                                    primaryUserMSISDN = viewModel.userInfo?.primaryUserMSISDN.orEmpty(),
                                    countdownTimeSec = localData.countdownTimeSec,
                                    showUpdateContactDetails = localData.showUpdateContactDetails,
                                    mobileNumber = localData.msisdn,
                                    network = localData.network,
                                    subscriberType = localData.subscriberType
                                )
                                // Populate OTP input for UI
                                viewModel.otpInput.value = localData.otp.orEmpty()
                            }
                        } else {
                            viewModel.enabledFlow.update { false }
                            viewModel.loadingFlow.update { true }
                        }
                    } else {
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
