package otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.contactinfo.ProfileUpdateViewModel
import app.otp.verify.OtpScreen
import app.otp.verify.SendOtpCoroutine
import navigation.dto.OTPScreenTransferData
import org.koin.androidx.compose.koinViewModel

/** The log-in OTP destination (route login_otp). */
object CoroutineLauncher {
    /** The OTP screen over its view model; the OTP data is applied to the view model once, when the screen opens. */
    @Composable
    fun OtpScreen(transferData: OTPScreenTransferData?) {
        val viewModel = koinViewModel<ProfileUpdateViewModel>()
        val context = LocalContext.current
        LaunchedEffect(transferData) { transferData?.let { SendOtpCoroutine(viewModel, it, context) } }
        OtpScreen(Modifier, viewModel, transferData)
    }
}
