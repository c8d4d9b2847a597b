/*
 * Draws a bottom-anchored OTP verification sheet as a composable function object. All state and
 * callbacks arrive through constructor values that invoke only reads, so the caller must build a
 * fresh instance whenever the OTP, timer or error state changes. Top to bottom, it shows a header
 * with a centred title and a close button, a hint line, the digit input handed to
 * AppHelpers2.RenderOtpInput, the resend link and countdown, and the verify button. An error card
 * is layered over the bottom of the same outer Box when an error is flagged.
 */
package app.otp2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import spacing.AppUtils.VerticalGap
import app.payment4.StringResources
import app.dimens.scaledDp
import app.dimens.scaledSp
import app.util4.AppHelpers2
import app.theme.ColorTokens
import components.AppButton as PrimaryButton
import app.forms.TextComposables.StyledText as Text

class OtpScreenContent(
    private val showError: Boolean,
    private val errorMessage: String?,
    private val otpLength: Int,
    private val onOtpChanged: (String) -> Unit,
    private val otp: String,
    private val onVerifyClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val canResend: Boolean,
    private val onResendClick: () -> Unit,
    private val showResendTimer: Boolean,
    private val resendSeconds: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
Box {
    // Aligning the column to BottomCenter keeps the sheet at the bottom of the Box. imePadding
    // lifts it above the on-screen keyboard while the OTP is typed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(ColorTokens.background)
            .imePadding()
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The title is centred in its own column, so the close button at TopEnd does not push
            // it off centre.
            Column(modifier = Modifier.align(Alignment.Center)) {
                VerticalGap(10)

                Text(StringResources.getInstance().getString("VERIFY_OTP_SCREEN_lbl_otp_verification"),
                    MaterialTheme.typography.headlineMedium
                )
            }

            IconButton(
                onClick = { onBackClick() },
                modifier = Modifier
                    .padding(horizontal = scaledDp(10))
                    .size(scaledDp(44))
                    .align(Alignment.TopEnd)
                    .semantics { role = Role.Button }
            ) {
                // A null description leaves screen readers with only the Button role set on the
                // enclosing IconButton.
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        // otp hint text
        Column(  modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(StringResources.getInstance().getString("RECHARGE_SCREEN_lbl_enter_otp_received_on_your_registered_mobile_number"),
                MaterialTheme.typography.bodyMedium,
                Modifier.padding(horizontal = scaledDp(34)),
                ColorTokens.secondary,
                fontSize = scaledSp(15)
            )

            VerticalGap(22)
        }

        // The input gets the same verify callback as the button below, so completing entry there
        // and tapping the button both reach onVerifyClick.
        AppHelpers2.RenderOtpInput(otpLength, onOtpChanged, otp, onVerifyClick)
        VerticalGap(15)

        Column(  modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // canResend and showResendTimer are checked separately, so the link and the countdown
            // can both appear, or neither.
            if (canResend) {
                Text(StringResources.getInstance().getString("VERIFY_OTP_SCREEN_btn_resend_code"),
                    MaterialTheme.typography.bodyMedium,
                    Modifier.clickable { onResendClick() },
                    ColorTokens.primary,
                    TextDecoration.Underline
                )
            }
            if (showResendTimer) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // For example, resendSeconds = 30 gives the resend label, a space, then "30s".
                    Text(StringResources.getInstance().getString("VERIFY_OTP_SCREEN_btn_resend") + " " + resendSeconds + "s",
                        MaterialTheme.typography.bodySmall,
                        textColor = ColorTokens.secondary
                    )
                }
            }

            VerticalGap(20)
            // This label is a fixed string rather than a StringResources lookup. The trailing
            // empty lambda passes no extra content.
            PrimaryButton(
                Modifier.fillMaxWidth().padding(horizontal = scaledDp(27)),
                "Verify OTP",
                onClick = { onVerifyClick() }
            ) {
            }
        }

        VerticalGap(40)
    }

    // Error (absolute)
    if (showError && !errorMessage.isNullOrEmpty()) {
        // The column is 94 scaled dp tall: the 44 dp card plus the 50 dp gap below it. As a
        // result, the card sits 50 dp above the bottom edge and is drawn over the sheet.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .height(scaledDp(94))
                .padding(horizontal = scaledDp(17))
                .align(Alignment.BottomCenter)
        ) {
            Card(
                modifier = Modifier.wrapContentWidth().height(scaledDp(44)),
                shape = RoundedCornerShape(scaledDp(6)),
                colors = CardDefaults.cardColors(containerColor = ColorTokens.primary)
            ) {
                Text(errorMessage, MaterialTheme.typography.bodyMedium)
            }
            VerticalGap(50)
        }
    }
}
}
}
