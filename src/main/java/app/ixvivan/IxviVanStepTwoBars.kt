package app.ixvivan

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose2.showTopBar
import app.language.LocalizedLabels
import app.sync.OtpData
import app.sync.OtpViewModel
import components.AppButton
import components.AppText
import components.AppTextField
import dimens.responsiveDp
import kotlinx.coroutines.CoroutineScope

// Written from their one caller, OtpContentScreen / PlaceOrderButton (app/ixvivan/IxviVanStepTwoScreen.kt): no file
// holds these bars. Step two takes the delivery address that ResetState blanks (city, area, address) and the checks of
// IxviVanAction 8 (city and address flags) before the order.

/** The step's screen view, logged as the duplicate SIM's OTP screen. */
suspend fun onOtpContentScreenStart() = LogIxviVanOtpScreen()

@Composable
fun OtpContentTopBar(title: String, scope: CoroutineScope, vm: OtpViewModel) {
    showTopBar(title = title, showBackButton = true, onBackButtonClick = { vm.onBackPressed() })
}

@Composable
fun OtpContentBottomBar(vm: OtpViewModel) = PlaceOrderButton()

/** The city, area and address fields over the form; an empty city or address shows its error once place order checks. */
@Composable
fun OtpContent(innerPadding: PaddingValues, vm: OtpViewModel, context: Context, otpData: OtpData?, translations: LocalizedLabels) {
    val user = vm.validationData.collectAsState().value
    val flags = vm.profileState.value
    Column(
        modifier = Modifier.padding(innerPadding).fillMaxWidth().padding(horizontal = responsiveDp(17)),
        verticalArrangement = Arrangement.spacedBy(responsiveDp(12)),
    ) {
        AppText(translations.translate("CHECKOUT_SCREEN_lbl_delivery_address"), MaterialTheme.typography.headlineMedium)
        AppTextField(Modifier.fillMaxWidth().testTag("ixviVanCity"), value = user?.selectedCity ?: "",
            placeholder = translations.translate("CHECKOUT_SCREEN_lbl_select_city"), isError = flags.city,
            errorText = translations.translate("DUPLICATE_SIM_SCREEN_lbl_city_error"), onValueChange = { vm.updateIxviVanAddress(city = it) })
        AppTextField(Modifier.fillMaxWidth().testTag("ixviVanArea"), value = user?.selectedArea ?: "",
            placeholder = translations.translate("CHECKOUT_SCREEN_lbl_select_area"), onValueChange = { vm.updateIxviVanAddress(area = it) })
        AppTextField(Modifier.fillMaxWidth().testTag("ixviVanAddress"), value = user?.deliveryAddress ?: "",
            placeholder = translations.translate("CHECKOUT_SCREEN_lbl_enter_your_address"), isError = flags.hasAddress,
            errorText = translations.translate("DUPLICATE_SIM_SCREEN_lbl_address_error"), onValueChange = { vm.updateIxviVanAddress(address = it) })
    }
}

/** The delivery charges (when known) and place order (IxviVanAction 8: the address checks, then the order). */
@Composable
fun PlaceOrderContent(deliveryCharges: String, deliveryTitle: String, orderTitle: String, vm: OtpViewModel) {
    Column(Modifier.fillMaxWidth().padding(responsiveDp(17)), verticalArrangement = Arrangement.spacedBy(responsiveDp(8))) {
        if (deliveryCharges.isNotEmpty()) Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            AppText(deliveryTitle, MaterialTheme.typography.bodySmall)
            AppText(deliveryCharges, MaterialTheme.typography.bodyMedium)
        }
        AppButton(modifier = Modifier.fillMaxWidth().testTag("ixviVanPlaceOrder"), text = orderTitle, onClick = IxviVanAction(vm, 8))
    }
}
