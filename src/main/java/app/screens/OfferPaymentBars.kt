package app.screens

import android.app.Activity
import android.content.Context
import android.graphics.Picture
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions3.SubscribeClickAction
import app.compose2.showTopBar
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import app.offer.ui.OfferSubscribed
import app.offers.OfferPaymentViewModel
import app.payment.checkout.WalletActionLambda
import app.payment.PaymentGatewayViewModel
import app.receipt.ReceiptScreenContent
import app.receipt.SubscribeOfferScreen
import app.screens2.ComposeScreens
import app.uadvance.DueDateSection
import app.util4.RenderDialogHost
import appstate.AppUtils
import ixsavex.response.IxveZoSubscribeOfferResponse
import localization.Translations
import org.koin.compose.koinInject
import work.space.superapp.data.remote.dto.ixsavex.response.SubscribePackagesOffersResponse
import work.space.superapp.presentation.activities.user.subscribebalanceoffer.usebalance.UseBalanceView

// The subscribe chooser's bars and body (renderPaymentResult's OfferPaymentTopBar, OfferPaymentBottomBar and
// OfferPaymentContent), declared in no file: written from that one call. They take the place of the layout written
// earlier for the balance alone (SubscribeBalanceOfferScreen), whose rows and receipt they keep.

/** The bar: the subscribe title and back. */
@Composable
fun OfferPaymentTopBar(viewModel: OfferPaymentViewModel, translations: Translations) {
    val labels = koinInject<LocalizedLabels>()
    showTopBar(
        title = labels.getLabel("SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_subscribe_offer"),
        onBackButtonClick = { viewModel.payment.navController.popBackStackTo() }
    )
}

/**
 * Subscribe: from the balance, BillPaymentViewModel.handleMethodSelection(source) sends the subscribe request that
 * [source] ("Normal", "MYOB", "IXVEZO", ...) names; by card or wallet, its startPayment (processPayment) checks the
 * number and hands the offer's payment form on, which PaymentResultEffects opens in the card page.
 */
@Composable
fun OfferPaymentBottomBar(viewModel: OfferPaymentViewModel, source: String, showBalanceOption: Boolean, translations: Translations) {
    val labels = koinInject<LocalizedLabels>()
    val context = LocalContext.current
    val method = viewModel.selectedPaymentMethod.collectAsState().value
    Button(
        onClick = {
            if (method == "UseBalance") {
                viewModel.payment.handleMethodSelection(source)
            } else {
                viewModel.paymentStarted = true
                viewModel.payment.startPayment(context)
            }
        },
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("SUBSCRIBE_BALANCE_OFFER_SCREEN_btn_subscribe")
    ) {
        Text(labels.getLabel("COMMON_SCREEN_btn_subscribe"))
    }
}

/**
 * The offer, its price and the ways to pay (balance; card where [creditCardAllowed]; wallet), the first commit's
 * low-balance card under the balance, then the receipt: the balance one once the subscribe answer is in
 * (isRefreshingFlow), the first commit's SubscribeOfferScreen once the card page's result is (isWalletEnabledFlow).
 */
@Composable
fun OfferPaymentContent(
    viewModel: OfferPaymentViewModel,
    creditCardAllowed: Boolean,
    gatewayViewModel: PaymentGatewayViewModel,
    context: Context,
    translations: Translations,
    padding: PaddingValues,
) {
    val bill = viewModel.payment
    val labels = koinInject<LocalizedLabels>()
    val home = koinInject<HomeViewModel2>()
    val offer = bill.billRepo.selectedOffer()
    // The offer being paid for, which handleMethodSelection and the card form read (processPayment's second loader
    // puts the number's bill details there).
    if (bill.billDetailsState.value !== offer) bill.billDetailsState.value = offer
    val method = viewModel.selectedPaymentMethod.collectAsState().value
    Column(modifier = Modifier.padding(padding).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(offer?.name ?: "", style = MaterialTheme.typography.titleMedium)
        Text("Rs." + (if (offer != null) AppUtils.getPriceLabel(offer) else "0"), modifier = Modifier.testTag("subscribeOfferPrice"))
        val methods = listOf("UseBalance" to "COMMON_SCREEN_lbl_use_balance", "CreditCard" to "COMMON_SCREEN_lbl_credit_card",
            "DigitalWallet" to "COMMON_SCREEN_lbl_digital_wallet").filter { creditCardAllowed || it.first != "CreditCard" }
        // The first commit's callbacks of the payment screens: 2 picks the method, 1 takes a typed number.
        val pick = remember(bill) { WalletActionLambda(bill, 2) }
        val typed = remember(bill) { WalletActionLambda(bill, 1) }
        for ((key, label) in methods) {
            val text = labels.getLabel(label)
            Text(if (key == method) "[$text]" else text, Modifier.testTag("method_$key").clickable { pick(key) }.padding(8.dp))
        }
        if (method != "UseBalance") {
            // The number the card or wallet subscription is for (processPayment checks it).
            OutlinedTextField(
                value = bill.enteredNumberState.collectAsState().value,
                onValueChange = { typed(it) },
                label = { Text(labels.getLabel("COMMON_SCREEN_lbl_number")) },
                modifier = Modifier.fillMaxWidth().testTag("subscribeNumber")
            )
            val error = bill.inputErrorState.collectAsState().value
            if (error.isNotEmpty()) Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        if (method == "UseBalance") {
            Text(labels.getLabel("COMMON_SCREEN_lbl_charges_willbe_deducted"), style = MaterialTheme.typography.bodySmall)
            // The first commit's low-balance card (balance at or under the u_advance limit); its Get uAdvance opens the advance.
            UseBalanceView(translations, home)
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
    if (bill.isRefreshingFlow.collectAsState().value) {
        // The family (IXVEZO) answer, which IxveZoSubscribeCallback puts in cardState, has the same receipt fields.
        val answer = bill.cardState.collectAsState().value
        val receipt = answer as? SubscribePackagesOffersResponse
        val family = answer as? IxveZoSubscribeOfferResponse
        val number = bill.enteredNumberState.collectAsState().value
        val activity = context as Activity
        val lazyLabels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
        val rows = listOf(
            OfferSubscribed(labels.getLabel("COMMON_SCREEN_lbl_transaction_id"), receipt?.transactionId ?: family?.transactionId ?: "", null),
            OfferSubscribed(labels.getLabel("COMMON_SCREEN_lbl_bundle_name"), offer?.name ?: "", null),
            OfferSubscribed(labels.getLabel("COMMON_SCREEN_lbl_number"), number, null),
            OfferSubscribed(labels.getLabel("COMMON_SCREEN_lbl_payment_mode"), labels.getLabel("COMMON_SCREEN_using_balance"), null),
            OfferSubscribed(labels.getLabel("COMMON_SCREEN_lbl_date"), receipt?.date ?: family?.date ?: "", null),
            OfferSubscribed(labels.getLabel("COMMON_SCREEN_lbl_time"), receipt?.time ?: family?.time ?: "", null)
        )
        val closed = remember { mutableStateOf(false) }
        val picture = remember { Picture() }
        val onClose = remember(bill, activity) { SubscribeClickAction(bill.findOfferSubscribe(), activity, bill, closed, 0) }
        RenderDialogHost(onClose) {
            ReceiptScreenContent(bill.findOfferSubscribe(), activity, bill, picture, lazyLabels, rows, offer, number, closed, 0)(currentComposer, 0)
        }
    }
    // The card page's result: the first commit's receipt of a card or wallet subscription (composed only then: until
    // the offer is put back above, processPayment's second loader leaves bill details where it reads the offer).
    if (bill.isWalletEnabledFlow.collectAsState().value) SubscribeOfferScreen(bill)
}
