/*
 * A composable that lays out OtpScreen inside the given padding values and picks one of two
 * layouts by switchId.
 */
package app.otp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.contactinfo.ProfileUpdateViewModel
import app.otp.verify.OtpScreen
import app.ui.loading.DotState
import app.ui.loading.ThreeStateDots
import navigation.dto.OTPScreenTransferData
import androidx.compose.ui.graphics.Color
import w1.*

class OtpContentLambda(
    private val viewModel: ProfileUpdateViewModel,
    private val uiState: OTPScreenTransferData,
    private val switchId: Int,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // With 0, only the top padding is applied and ThreeStateDots in its OTP state sits above
        // the screen. Any other value applies the full padding directly to OtpScreen with no dots.
        when (switchId) {
            0 -> {
                // The bottom and horizontal padding values are not applied in this layout.
                Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                    ThreeStateDots(DotState.OTP)
                    // Both branches give OtpScreen the same white rectangular background, and only
                    // the padding and dots differ.
                    OtpScreen(
                        Modifier.background(Color.White, RectangleShape),
                        viewModel, uiState
                    )
                }
            }
            else -> OtpScreen(
                Modifier.padding(paddingValues).background(Color.White, RectangleShape),
                viewModel,
                uiState
            )
        }
    }
}
