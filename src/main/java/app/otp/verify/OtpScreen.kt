/*
 * Composes the whole OTP verification screen. It resolves the localized labels, settles the code
 * length and stores transferData on the view model, then stacks the labels, the code input and the
 * verification content in a top-aligned, centred column. The code input writes every change into
 * viewModel.otpInput, reads its error flag from otpInputAlias and sends resend taps to
 * ContactActions(viewModel, 1).
 */
package app.otp.verify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.contactinfo.ContactActions
import app.contactinfo.ProfileUpdateViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.util.helpers.OtpVerificationContent
import app.util4.AppHelpers
import app.util4.AppHelpers2
import ha.b_2
import navigation.dto.OTPScreenTransferData

@Composable
fun OtpScreen(
    modifier: Modifier,
    viewModel: ProfileUpdateViewModel,
    transferData: OTPScreenTransferData?,
) {
    val translations by b_2.x<LocalizedLabels>(LocalizedLabels::class.java)

    // Stays 6 when otpLength is null or blank, and only then is viewModel.otpLength left
    // untouched. A value such as "4" is parsed to 4, and a non-numeric string makes toInt throw
    // NumberFormatException.
    var otpLength = 6

    if(!transferData?.otpLength.isNullOrBlank()) {
        otpLength = transferData?.otpLength?.toInt() ?: 4
        viewModel.otpLength = otpLength
    }

    // This runs on each recomposition, so the view model always holds the latest transferData.
    viewModel.profileData = transferData

    // addNewNumber gets 35 sdp of top padding and every other use case gets 40.
    val paddingHeight = if (transferData?.currentUseCase == "addNewNumber"){
        AppHelpers.sdpToDp(35)
    }
    else {
        AppHelpers.sdpToDp(40)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = paddingHeight)
            .background(color = ColorTokens.screenBackground, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // The same otpLength drives both the hint wording and the number of input cells.
        OtpLabels(
            translations = translations,
            viewModel = viewModel,
            transferData = transferData,
            length = otpLength
        )

        Spacer(Modifier.height(AppHelpers.sdpToDp(40)))

        AppHelpers2.RenderOtpInput(
            length = otpLength,
            onOtpChange = { code -> viewModel.otpInput.value = code },
            hasError = viewModel.otpInputAlias.value,
            onResend = ContactActions(viewModel, 1)::invoke
        )


        OtpVerificationContent(
            labels = translations,
            viewModel = viewModel,
            countdownTimeSec = transferData?.countdownTimeSec
        )

    }

}
