package otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import appstate.AppUtils
import app.contactinfo.ProfileUpdateViewModel
import app.otp.verify.OtpScreen
import app.otp.verify.InstallTranslationsCoroutine
import app.otp.verify.SendOtpCoroutine
import kotlinx.serialization.json.Json
import navigation.dto.OTPScreenTransferData
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.get

/** The log-in OTP destination (route login_otp). */
object CoroutineLauncher {
    /**
     * The route's content: its OTPScreenTransferData argument (JSON; absent gives null) goes to the
     * OTP screen, after the dialog flag is cleared.
     */
    @Composable
    fun OtpRoute(entry: NavBackStackEntry) {
        val transferData = entry.arguments?.getString("OTPScreenTransferData")
            ?.let { get<Json>(Json::class.java).decodeFromString(OTPScreenTransferData.serializer(), it) }
        AppUtils.dialogState.value = false
        OtpScreen(transferData)
    }

    /**
     * The OTP screen over its view model; the OTP data is applied to the view model once, when the screen opens, and
     * the screen installs its SMS-code receiver (InstallTranslationsCoroutine: AppUtils.cachedUser fills its OTP).
     */
    @Composable
    fun OtpScreen(transferData: OTPScreenTransferData?) {
        val viewModel = koinViewModel<ProfileUpdateViewModel>()
        val context = LocalContext.current
        LaunchedEffect(transferData) { transferData?.let { SendOtpCoroutine(viewModel, it, context) } }
        LaunchedEffect(Unit) { InstallTranslationsCoroutine(viewModel, context) }
        OtpScreen(Modifier, viewModel, transferData)
    }
}
