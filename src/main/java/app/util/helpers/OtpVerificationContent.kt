package app.util.helpers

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.callbacks.MultiTask
import app.contactinfo.ContactActions
import app.contactinfo.ProfileUpdateViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import dimens.sdp

/**
 * Below the OTP boxes: the verify button and, while the resend countdown runs, the seconds left
 * before another code can be asked for ([countdownTimeSec] is the OTP answer's starting value);
 * once it has run out, the resend link, whose click is the first commit's app.callbacks.MultiTask kind 24 (the
 * "*_resend" OTP type for the case, then RequestDispatchCoroutine asks for a new OTP).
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
        val resend = remember(viewModel, context) { MultiTask(24, viewModel, context) }
        Spacer(Modifier.height(16.sdp))
        Text(labels.getLabel("VERIFY_OTP_SCREEN_btn_resend_code"), style = MaterialTheme.typography.bodySmall, color = ColorTokens.accent,
            modifier = Modifier.testTag("VERIFY_OTP_SCREEN_btn_resend_code").clickable { resend() })
    }
}
