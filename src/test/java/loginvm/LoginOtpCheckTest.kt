package loginvm

import app.dto2.VerifyOtpResponse
import app.login.coroutines.LoginViewModel
import app.remote2.WrappedResponse
import appstate.AppUtils
import callbacks.FlowCallbacks
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import work.space.superapp.config.constants.BaseResult

/**
 * The log-in OTP check's answer as LoginViewModel.submitOtp collects it: a refused code raises the error with the
 * backend's message and clears the typed code; a code read from SMS afterwards fills the OTP field and ends the OTP
 * loader (the first commit's RootCheckHolder kind 24, which reset() installs).
 */
@RunWith(RobolectricTestRunner::class)
class LoginOtpCheckTest {
    @Test
    fun refusedCodeShowsMessageAndSmsCodeFillsField() = runBlocking {
        val viewModel = LoginViewModel()
        viewModel.otpInput.value = "1111"
        val status = Ref.ObjectRef<String>().apply { element = "" }
        val answer = WrappedResponse<VerifyOtpResponse>(null, "verifyOtpV2", "993", "Invalid OTP")

        FlowCallbacks(status, viewModel, status, 19).emit(BaseResult.Error(answer))

        assertEquals("993", status.element)
        assertTrue(viewModel.error.value)
        assertEquals("Invalid OTP", viewModel.otp.value)
        assertEquals("", viewModel.otpInput.value)
        AppUtils.isOtpLoading.value = true
        AppUtils.cachedUser?.onCodeReceived("123456")
        assertEquals("123456", viewModel.otpState.value)
        assertEquals(false, AppUtils.isOtpLoading.value)
    }
}
