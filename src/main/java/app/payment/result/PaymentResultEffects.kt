package app.payment.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.offers.OfferPaymentViewModel
import app.screens3.WebViewScreen
import org.koin.androidx.compose.koinViewModel
import unnamed.ScreenArgumentMapper

/**
 * The subscribe chooser's effects (app/screens/PaymentResultScreen.kt), declared in no file: the card page's result
 * makes the chooser read it again (it reads it once per composition); once a card or wallet
 * payment has handed its form to BillDetailsRepository.paymentForm (PaymentOptionsLoader -> ReportLambda ->
 * WalletActionLambda 7), the card page (web_view_screen, the card payment's web view) opens with it under the subscribe title, as
 * RechargeTitleShower opens it for a recharge.
 */
@Composable
fun PaymentResultEffects() {
    val viewModel: OfferPaymentViewModel = koinViewModel()
    // The card page's result, which it leaves under "success" on the chooser's entry: the chooser reads it again.
    LaunchedEffect(viewModel) {
        viewModel.savedStateHandle().getStateFlow<String?>("success", null).collect { viewModel.resultChanges.intValue++ }
    }
    val form = viewModel.payment.paymentRequestHolder.paymentForm.collectAsState().value
    LaunchedEffect(form) {
        if (viewModel.paymentStarted && form.isNotEmpty()) {
            viewModel.paymentStarted = false
            val title = viewModel.payment.localizationService.getLabel("SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_subscribe_offer")
            WebViewScreen.instance.route.open(ScreenArgumentMapper(title, 2)) { viewModel.payment.navController.navigate(it) }
        }
    }
}
