package work.space.superapp.presentation.activities.user.subscribebalanceoffer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import android.app.Activity
import android.graphics.Picture
import app.actions3.SubscribeClickAction
import app.offer.ui.OfferSubscribed
import app.receipt.ReceiptScreenContent
import app.screens2.ComposeScreens
import app.util4.RenderDialogHost
import work.space.superapp.data.remote.dto.ixsavex.response.SubscribePackagesOffersResponse
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.billpay.ui.BillPaymentViewModel
import app.compose2.showTopBar
import app.language.LocalizedLabels
import appstate.AppUtils
import ixsavex.response.IxveZoSubscribeOfferResponse
import org.koin.compose.koinInject
import app.home.HomeViewModel2
import app.uadvance.DueDateSection
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.activities.user.subscribebalanceoffer.usebalance.UseBalanceView

/**
 * Subscribe screen of route subscribe_offer_main_screen: the offer picked on the offers list (or the
 * MYOB bundle) and its balance price; Subscribe hands isCallNormalOffer ("Normal", "MYOB", ...) to
 * BillPaymentViewModel.handleMethodSelection, which sends the matching subscribe request. Once the answer
 * marks the subscription done (isRefreshingFlow, its receipt in cardState), the first commit's receipt
 * (ReceiptScreenContent) shows over it, its close being the first commit's SubscribeClickAction.
 */
@Composable
fun SubscribeBalanceOfferScreen(showCreditCard: Boolean, isCallNormalOffer: String, isFromDashboardIxveZo: Boolean) {
    val viewModel = koinInject<BillPaymentViewModel>()
    val translations = koinInject<LocalizedLabels>()
    val offer = viewModel.billRepo.selectedOffer()
    val home = koinInject<HomeViewModel2>()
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
            // The first commit's low-balance card (balance at or under the u_advance limit); its Get uAdvance opens the advance.
            UseBalanceView(koinInject<Translations>(), home)
            Button(
                onClick = { viewModel.handleMethodSelection(isCallNormalOffer) },
                modifier = Modifier.fillMaxWidth().testTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe")
            ) {
                Text(translations.getLabel("COMMON_SCREEN_btn_subscribe"))
            }
        }
    }
    // The advance's confirm dialog, as the dashboard's balance card shows it.
    DueDateSection(
        targetState = home.uAdvanceEligibility?.label ?: "",
        complete = home.isComplete.collectAsState().value,
        toggleTarget = { home.onAction(it) },
        onClick = { home.onSelect() },
        onClick2 = { home.onDismiss() },
    )
    if (viewModel.isRefreshingFlow.collectAsState().value) {
        // The family (IXVEZO) answer, which IxveZoSubscribeCallback puts in cardState, has the same receipt fields.
        val answer = viewModel.cardState.collectAsState().value
        val receipt = answer as? SubscribePackagesOffersResponse
        val family = answer as? IxveZoSubscribeOfferResponse
        val number = viewModel.enteredNumberState.collectAsState().value
        val activity = LocalContext.current as Activity
        val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
        val rows = listOf(
            OfferSubscribed(translations.getLabel("COMMON_SCREEN_lbl_transaction_id"), receipt?.transactionId ?: family?.transactionId ?: "", null),
            OfferSubscribed(translations.getLabel("COMMON_SCREEN_lbl_bundle_name"), offer?.name ?: "", null),
            OfferSubscribed(translations.getLabel("COMMON_SCREEN_lbl_number"), number, null),
            OfferSubscribed(translations.getLabel("COMMON_SCREEN_lbl_payment_mode"), translations.getLabel("COMMON_SCREEN_using_balance"), null),
            OfferSubscribed(translations.getLabel("COMMON_SCREEN_lbl_date"), receipt?.date ?: family?.date ?: "", null),
            OfferSubscribed(translations.getLabel("COMMON_SCREEN_lbl_time"), receipt?.time ?: family?.time ?: "", null)
        )
        val closed = remember { mutableStateOf(false) }
        val picture = remember { Picture() }
        val onClose = remember(viewModel, activity) { SubscribeClickAction(viewModel.findOfferSubscribe(), activity, viewModel, closed, 0) }
        RenderDialogHost(onClose) {
            ReceiptScreenContent(viewModel.findOfferSubscribe(), activity, viewModel, picture, labels, rows, offer, number, closed, 0)(currentComposer, 0)
        }
    }
}
