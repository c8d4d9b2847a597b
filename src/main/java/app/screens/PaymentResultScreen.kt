package app.screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.analytics4.AnalyticsTracker
import app.config.PaymentConfig
import app.offers.OfferPaymentViewModel
import app.offers.api.OfferDetails
import app.payment.PaymentGatewayViewModel
import app.payment.result.PaymentResultEffects
import app.tracking.events.PurchaseEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.update
import localization.Translations
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import session.UserSession
import theme.AppColors

@Composable
fun renderPaymentResult(
    creditCardAllowed: Boolean,
    source: String,
    showBalanceOption: Boolean,
) {
    val offerViewModel: OfferPaymentViewModel = koinViewModel()
    val selectedOffer = offerViewModel.selectedOffer
    val paymentGatewayViewModel: PaymentGatewayViewModel = koinViewModel()
    val stringFormatter = inject<Translations>(Translations::class.java)
    // The "success" entry carries the gateway result. The "resCode=200" check is case-sensitive.
    val paymentResult = offerViewModel.savedStateHandle().get<String>("success")
    var selectedMethod = ""
    if (paymentResult != null) {
        if (paymentResult.contains("resCode=200", false)) {
            val offerType = offerViewModel.offerRepository().currentOffer()?.type?.lowercase(Locale.ROOT)
            if (offerType == "lbs") {
                AnalyticsTracker.trackEvent(" Location Based Offer")
                AnalyticsTracker.trackConversion(" Location Based Offer")
            } else {
                AnalyticsTracker.trackEvent("Subscribe")
                AnalyticsTracker.trackConversion("Subscribe")
            }
            offerViewModel.onPaymentSucceeded()
            // The gateway result is a query-like string: ...&payMode=..&transId=..&cardBrand=..&amount=..
            val payMode = paymentResult.substringAfter("&payMode=").substringBefore("&transId=").trim()
            val transactionId = paymentResult.substringAfter("&transId=").substringBefore("&cardBrand=").trim()
                .replace("/", "")
            val cardBrand = paymentResult.substringAfter("&cardBrand=").substringBefore("&amount=").trim()
            // Date and time are taken from the device clock in the default locale when this screen
            // composes, not from the gateway.
            val calendar = Calendar.getInstance()
            val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
            val date = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(calendar.time)
            offerViewModel.paymentDate.update { date }
            offerViewModel.paymentTime.update { time }
            offerViewModel.paymentMode.update { if (payMode.length == 0) "" else payMode }
            offerViewModel.cardBrand.update { cardBrand }
            offerViewModel.transactionId.update { transactionId }
            offerViewModel.paymentSucceeded.value = true
            val offerName = (selectedOffer.value as OfferDetails?)?.info?.displayName
                ?: (offerViewModel.offerDetails.value as OfferDetails?)?.name
                ?: "--"
            val price = (selectedOffer.value as OfferDetails?)?.info?.price ?: "-"
            val name = (selectedOffer.value as OfferDetails?)?.name ?: "-"
            // PurchaseEvent is the cart's PaymentDataModel; the leading 32 was its compiled default mask (categoryValue).
            AnalyticsTracker.trackPurchase(PurchaseEvent(offerName, price, name, "Credit/Debit Card", transactionId))
            // The result is cleared on both success and failure, so one gateway result is handled
            // only once.
            offerViewModel.clearPaymentResult()
        } else {
            offerViewModel.clearPaymentResult()
        }
    }
    offerViewModel.errorState.update { null }
    selectedOffer.update { offerViewModel.offerRepository().currentOffer() }
    val pendingPayment = offerViewModel.paymentSession().pendingPayment
    var gatewayName = if (pendingPayment != null) pendingPayment.gateway else ""
    if (pendingPayment != null) {
        selectedMethod = pendingPayment.method
    }
    // The default gateway applies both when no payment is pending and when the pending one has a
    // blank gateway.
    if (gatewayName.length == 0) {
        gatewayName = PaymentConfig.defaultGateway
    }
    if (!UserSession.isGuestUser()) {
        offerViewModel.setGateway(gatewayName)
    }
    // Matching is case-insensitive, and unknown or empty methods leave the current selection as it
    // is.
    if (selectedMethod.equals("cr/dr", ignoreCase = true)) {
        offerViewModel.selectPaymentMethod("CreditCard")
    } else if (selectedMethod.equals("scratch_card", ignoreCase = true)) {
        offerViewModel.selectPaymentMethod("ScratchCard")
    } else if (selectedMethod.equals("balance", ignoreCase = true)) {
        offerViewModel.selectPaymentMethod("UseBalance")
    } else if (selectedMethod.equals("Wallet", ignoreCase = true)) {
        offerViewModel.selectPaymentMethod("DigitalWallet")
    }
    // This runs after the mapping above, so it overrides a credit card choice restored from the
    // pending payment.
    if (!creditCardAllowed && offerViewModel.selectedPaymentMethod.value == "CreditCard") {
        offerViewModel.selectPaymentMethod("UseBalance")
    }
    // The pending payment is consumed here, so its gateway and method are restored only once.
    offerViewModel.paymentSession().pendingPayment = null
    val context = LocalContext.current
    PaymentResultEffects()
    Scaffold(
        topBar = { OfferPaymentTopBar(offerViewModel, stringFormatter.value) },
        bottomBar = { OfferPaymentBottomBar(offerViewModel, source, showBalanceOption, stringFormatter.value) },
        containerColor = AppColors.Background,
    ) { padding ->
        OfferPaymentContent(offerViewModel, creditCardAllowed, paymentGatewayViewModel, context, stringFormatter.value, padding)
    }
}
