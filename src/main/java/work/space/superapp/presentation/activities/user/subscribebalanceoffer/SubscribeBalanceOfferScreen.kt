package work.space.superapp.presentation.activities.user.subscribebalanceoffer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.billpay.ui.BillPaymentViewModel
import app.compose2.showTopBar
import app.language.LocalizedLabels
import appstate.AppUtils
import org.koin.compose.koinInject

/**
 * Subscribe screen of route subscribe_offer_main_screen: the offer picked on the offers list (or the
 * MYOB bundle) and its balance price; Subscribe hands isCallNormalOffer ("Normal", "MYOB", ...) to
 * BillPaymentViewModel.handleMethodSelection, which sends the matching subscribe request.
 */
@Composable
fun SubscribeBalanceOfferScreen(showCreditCard: Boolean, isCallNormalOffer: String, isFromDashboardIxveZo: Boolean) {
    val viewModel = koinInject<BillPaymentViewModel>()
    val translations = koinInject<LocalizedLabels>()
    val offer = viewModel.billRepo.selectedOffer()
    // handleMethodSelection reads the offer being paid for from billDetailsState.
    LaunchedEffect(offer) { viewModel.billDetailsState.value = offer }
    Column {
        showTopBar(
            title = translations.getLabel("SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_subscribe_offer"),
            onBackButtonClick = { viewModel.navController.popBackStackTo() }
        )
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(offer?.name ?: "", style = MaterialTheme.typography.titleMedium)
            Text(translations.getLabel("COMMON_SCREEN_lbl_use_balance"))
            Text("Rs." + (if (offer != null) AppUtils.getPriceLabel(offer) else "0"), modifier = Modifier.testTag("subscribeOfferPrice"))
            Text(translations.getLabel("COMMON_SCREEN_lbl_charges_willbe_deducted"), style = MaterialTheme.typography.bodySmall)
            Button(
                onClick = { viewModel.handleMethodSelection(isCallNormalOffer) },
                modifier = Modifier.fillMaxWidth().testTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe")
            ) {
                Text(translations.getLabel("COMMON_SCREEN_btn_subscribe"))
            }
        }
    }
}
