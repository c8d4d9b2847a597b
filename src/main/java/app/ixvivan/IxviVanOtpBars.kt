package app.ixvivan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.sync.OtpData
import app.sync.OtpViewModel
import app.util4.AppHelpers2
import components.AppButton
import components.AppText
import dimens.responsiveDp
import kotlinx.coroutines.CoroutineScope

// Written from their one caller, OtpVerificationScreen (app/ixvivan/IxviVanOtpScreen.kt): no file holds these bars.

@Composable
fun OtpVerificationTopBar(label: String, scope: CoroutineScope, vm: OtpViewModel) {
    showTopBar(title = label, showBackButton = true, onBackButtonClick = { vm.onBackPressed() })
}

/** The code's length and e-mail (once sent), the OTP boxes, verify, and the delivery charges when known. */
@Composable
fun OtpVerificationContent(
    innerPadding: PaddingValues, translations: LocalizedLabels, vm: OtpViewModel, otpValidation: OtpData?, otpInput: String,
    contentHeight: MutableState<Int>,
) {
    Column(
        modifier = Modifier.padding(innerPadding).fillMaxWidth().padding(horizontal = responsiveDp(17)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(responsiveDp(12)),
    ) {
        if (otpValidation != null) OtpInstructions(otpValidation, translations, vm.otpLength)
        AppHelpers2.RenderOtpInput(vm.otpLength, vm::setOtpText, otpInput, vm::verifyIxviVanOtp)
        AppButton(
            modifier = Modifier.fillMaxWidth().testTag("VERIFY_OTP_SCREEN_btn_verify"),
            text = translations.translate("VERIFY_OTP_SCREEN_btn_verify"),
            onClick = { vm.verifyIxviVanOtp() },
        )
        val charges = vm.deliveryCharges.collectAsState().value
        if (charges.isNotEmpty()) {
            Column(Modifier.height(responsiveDp(contentHeight.value))) {
                AppText(translations.translate("DUPLICATE_SIM_SCREEN_lbl_delivery_charges"), MaterialTheme.typography.bodySmall)
                AppText(charges, MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
