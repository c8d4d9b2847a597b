package app.util.helpers

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.analytics4.AnalyticsTracker
import app.contactinfo.ContactActions
import app.contactinfo.ProfileUpdateViewModel
import app.contactinfo.RequestDispatchCoroutine
import app.language.LocalizedLabels
import app.theme.ColorTokens
import dimens.sdp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Below the OTP boxes: the verify button and, while the resend countdown runs, the seconds left
 * before another code can be asked for ([countdownTimeSec] is the OTP answer's starting value);
 * once it has run out, the resend link.
 */
@Composable
fun OtpVerificationContent(labels: LocalizedLabels, viewModel: ProfileUpdateViewModel, countdownTimeSec: String?) {
    Spacer(Modifier.height(30.sdp))
    Button(
        onClick = ContactActions(viewModel, 4)::invoke,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.sdp).testTag("VERIFY_OTP_SCREEN_btn_verify"),
        colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.accent)
    ) {
        Text(labels.getLabel("VERIFY_OTP_SCREEN_btn_verify"), style = MaterialTheme.typography.bodyMedium)
    }
    val seconds = viewModel.resendTimer.intValue
    if (seconds > 0 && !countdownTimeSec.isNullOrEmpty()) {
        Spacer(Modifier.height(16.sdp))
        Text("${labels.getLabel("VERIFY_OTP_SCREEN_btn_resend_code")} %d:%02d".format(seconds / 60, seconds % 60),
            style = MaterialTheme.typography.bodySmall, color = ColorTokens.textSecondary)
    } else if (seconds == 0) {
        val context = LocalContext.current
        Spacer(Modifier.height(16.sdp))
        Text(labels.getLabel("VERIFY_OTP_SCREEN_btn_resend_code"), style = MaterialTheme.typography.bodySmall, color = ColorTokens.accent,
            modifier = Modifier.testTag("VERIFY_OTP_SCREEN_btn_resend_code").clickable { resendOtp(viewModel, context) })
    }
}

/**
 * The steps of app.callbacks.MultiTask's kind 24 (the resend click, not built: MultiTask needs other areas' classes): the
 * OTP type becomes the use case's "*_resend" type and RequestDispatchCoroutine asks for a new OTP.
 */
private fun resendOtp(viewModel: ProfileUpdateViewModel, context: Context) {
    AnalyticsTracker.trackAction("RESEND_button_clicked", "Resend OTP clicked")
    // Any case type not listed maps to "updateContactDetails_resend".
    viewModel.otpScreenType = when (viewModel.caseType) {
        "addNewNumber" -> "addNumber_resend"
        "ixviVan" -> "updateProfileIxviVan_resend"
        "updateProfile" -> "otherProfileUpdate_resend"
        "verifyNewEmailAddress", "verifyEmailAddress", "verifyEmailAddressDashboard", "updateProfileDetails" -> "updateProfile_resend"
        "unlockProfile", "unlockProfileDashboard" -> "unlockProfile_resend"
        "loginCase" -> "login_resend"
        else -> "updateContactDetails_resend"
    }
    CoroutineScope(Dispatchers.IO).launch(block = RequestDispatchCoroutine(viewModel, context))
}
