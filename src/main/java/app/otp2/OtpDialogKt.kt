/*
 * Shows the one-time-code screen in a full-screen basic alert dialog, but only while showError is
 * true, with its bottom edge padded above the navigation bar. The caller owns all state: the code,
 * timer, error and flags arrive as parameters. Every action goes back out through callbacks that
 * are passed straight to OtpScreenContent.
 */
@file:JvmName("OtpDialogKt")

package app.otp2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.DialogProperties

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtpDialog(
    showError: Boolean, onDismiss: () -> Unit,
    otpLength: Int, resendSeconds: Int, otpValue: String,
    onOtpChange: (String) -> Unit, onVerify: () -> Unit, onResend: () -> Unit,
    isVerifying: Boolean, isResendEnabled: Boolean, errorMessage: String?,
    enabled: Boolean, isCountTimerCompleted: () -> Unit
) {
    val insets = WindowInsets.navigationBars
    val density = LocalDensity.current
    // Converts the bottom navigation-bar inset from pixels to Dp with the current density, so 126
    // px at density 3.0 gives 42 dp of padding.
    val padding = with(density) { insets.getBottom(density).toDp() }

    if (showError) {
        BasicAlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = Modifier.fillMaxSize().padding(bottom = padding),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            OtpScreenContent(enabled, errorMessage, otpLength, onOtpChange, otpValue, onVerify, onDismiss, isResendEnabled, onResend, isVerifying, resendSeconds)()
        }
    }
}
