package work.space.superapp.presentation.viewModels.dashbaord

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.AccountTypeListItem
import models.AuthenticationInput
import models.AuthenticationOutput
import models.OtpVerificationInput
import models.ScratchCardListItem
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.runSuspend
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.navigation.dto.OTPScreenTransferData
import work.space.superapp.domain.usecases.AuthenticateUseCase
import work.space.superapp.presentation.common.Tools

class DashboardPaymentViewModel(
    private val authenticateUseCase: AuthenticateUseCase,

) : ViewModel() {

    /**
     * Stays null until an OtpRequired result arrives, so submitOtp checks the entered OTP against
     * the 4-digit default until then.
     */
    private var otpScreenTransferData: OTPScreenTransferData? = null

    private lateinit var selectedIndex: MutableStateFlow<Int>

    private val otpInput: MutableState<String> = mutableStateOf("")

    private lateinit var errorMsgVisible: MutableStateFlow<Boolean>
    private lateinit var errorMessage: MutableStateFlow<String>

    private lateinit var scratchCardItems: List<ScratchCardListItem>

    private lateinit var profileFlow:
            MutableStateFlow<List<AccountTypeListItem>>

    private lateinit var statusFlow: MutableStateFlow<String>
    private lateinit var dateText: StateFlow<String>
    private lateinit var isLoading: MutableStateFlow<Boolean>
    private lateinit var pendingFlow: MutableStateFlow<Boolean>

    private lateinit var dateOptionsFlow: MutableStateFlow<List<String>>

    fun observeAuth(context: Context) {
        runSuspend {
            var handled = false
            var previousAmount: String? = null

            authenticateUseCase.execute(
                AuthenticationInput(
                    userName = "ixrorix",
                    password = userProfileFlow.value?.msisdn.orEmpty()
                )
            ).onStart {
                // onStart runs before the first result, so loading is shown and the button
                // disabled even if the flow emits nothing.
                otpLoading.value = true
                otpButtonEnabled.value = false
            }.collect { result ->
                when (result) {

                    is AuthenticationOutput.OtpRequired -> {
                        otpScreenTransferData = result.otPScreenTransferData
                        otpVisible.value = true
                        timerRunning.value = true

                        // Date options are enabled only half a second after the OTP view and timer
                        // are switched on.
                        delay(500)

                        dateOptionsEnabled.value = true
                        showToast(
                            context,
                            result.otPScreenTransferData?.description.orEmpty()
                        )
                    }

                    is AuthenticationOutput.ErrorResponse -> {
                        otpVisible.value = false
                        // A missing description gives a toast with empty text.
                        showToast(context, result.codeDescription.description ?: "")
                    }

                    is AuthenticationOutput.Timer -> previousAmount = result.value

                    is AuthenticationOutput.Dismiss -> {
                        // Dismiss turns off both the constant date option and the date options.
                        constantDateOption.value = false
                        dateOptionsEnabled.value = false
                    }

                    is AuthenticationOutput.ResponseAmount -> Unit
                }

                if (!handled) handled = true
            }
        }
    }

    fun submitOtp() {
        logE("Upaisa786111", "___000")
        var handled = false

        // The entered OTP must reach the expected length, 4 digits unless the OTP screen data says otherwise
        if (otpInput.value.isNotEmpty() &&
            otpInput.value.length >= (otpScreenTransferData?.otpLength?.toIntOrNull() ?: 4)
        ) {
            Tools.showOtpError.value = false

            // Verification is collected on the IO dispatcher, off the caller's thread.
            CoroutineScope(Dispatchers.IO).launch {
                authenticateUseCase.verifyOtp(
                    OtpVerificationInput(
                        userProfileFlow.value?.msisdn.orEmpty(),
                        cnicState.value,
                        sessionToken,
                        null
                    )
                ).onStart {
                    otpLoading.value = true
                    otpButtonEnabled.value = false
                }.collect { result ->
                    when (result) {
                        is AuthenticationOutput.ErrorResponse -> {
                            // Loading ends here, but the button disabled in onStart is left
                            // disabled.
                            otpVisible.value = false
                            otpLoading.value = false
                        }

                        is AuthenticationOutput.ResponseAmount -> {
                            // The OTP view is hidden before the code is checked, whether or not it
                            // succeeds.
                            otpVisible.value = false
                            handleResult(result.codeDescription)
                        }

                        is AuthenticationOutput.Dismiss -> {
                            dateOptionsEnabled.value = false
                        }

                        is AuthenticationOutput.Timer -> {
                        }

                        else -> Unit
                    }

                    if (!handled) handled = true
                }
            }
        } else {
            // Empty or short input sends no request and only shows the OTP error.
            Tools.showOtpError.value = true
        }
    }

    /**
     * errorMsgVisible, errorMessage and pendingFlow are lateinit and must be set before a
     * non-"200" result arrives, or access throws.
     */
    private fun handleResult(result: CodeDescription) {
        // The code "200" is compared ignoring case, and a "200" result changes no state here.
        if (!result.code.equals("200", true)) {

            errorMsgVisible.update { true }
            errorMessage.update { result.description.orEmpty() }

            runSuspend {
                // The error is shown at once, and pendingFlow is cleared 1.5 s later.
                delay(1500)
                pendingFlow.update { false }
            }
        }
    }

}
