package app.offers

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.billpay.ui.BillPaymentViewModel
import app.navhost.NavHostState
import di.Injection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The subscribe chooser's view model (app/screens/PaymentResultScreen.kt: koinViewModel), declared in no file. The
 * receipt values it sets are the ones the first commit's receipt (app.receipt.SubscribeOfferScreen) reads from
 * BillPaymentViewModel, and its balance and card payments are BillPaymentViewModel's (handleMethodSelection,
 * startPayment), so each member forwards to that view model. It is no typealias: BillPaymentViewModel's own
 * `cardBrand` and `paymentTime` are the card form's plain strings, which the chooser's flows of the same names are not.
 */
class OfferPaymentViewModel : ViewModel() {
    /** The view model that pays and whose receipt shows. */
    val payment: BillPaymentViewModel by Injection.inject(BillPaymentViewModel::class.java)
    private val navigator: NavHostState by Injection.inject(NavHostState::class.java)

    /** The offer being paid for (an [app.offers.api.OfferDetails]). */
    val selectedOffer = MutableStateFlow<Any?>(null)
    val offerDetails: StateFlow<Any?> get() = selectedOffer
    val errorState = MutableStateFlow<Any?>(null)

    // The receipt's rows (SubscribeOfferScreen): date nameState, time labelState, mode paymentMethodState, brand
    // subtitleState, transaction hintState; it shows while isWalletEnabledFlow is true.
    val paymentDate: MutableStateFlow<String> get() = payment.nameState
    val paymentTime: MutableStateFlow<String> get() = payment.labelState
    val paymentMode: MutableStateFlow<String> get() = payment.paymentMethodState
    val cardBrand: MutableStateFlow<String> get() = payment.subtitleState
    val transactionId: MutableStateFlow<String> get() = payment.hintState
    val paymentSucceeded: MutableStateFlow<Boolean> get() = payment.isWalletEnabledState

    val selectedPaymentMethod: StateFlow<String> get() = payment.paymentMethodState
    fun selectPaymentMethod(method: String) = payment.setPaymentMethod(method)

    /** The gateway the card payment takes. */
    var gateway = ""
        private set
    fun setGateway(name: String) {
        gateway = name
    }

    /** Set by the chooser's pay button when a card or wallet payment starts; PaymentResultEffects opens its form once. */
    var paymentStarted = false

    /**
     * Counts the changes of the gateway's result (PaymentResultEffects); read by [savedStateHandle], so the chooser,
     * which reads the result there, composes again when it arrives.
     */
    val resultChanges = mutableIntStateOf(0)
    private var handle: SavedStateHandle? = null

    /** The chooser's own entry's state (the entry shown when the chooser first asks), where the card page leaves its result under "success". */
    fun savedStateHandle(): SavedStateHandle {
        resultChanges.intValue
        return handle ?: (navigator.hostState.value?.currentBackStackEntry?.savedStateHandle ?: SavedStateHandle()).also { handle = it }
    }

    fun offerRepository() = payment.billRepo

    private val session = PaymentSession()
    fun paymentSession() = session

    /** After the card page's success: the dashboard is asked again (the balance and offers changed), as after a balance subscription. */
    fun onPaymentSucceeded() = payment.fetchDashboard()

    fun clearPaymentResult() {
        savedStateHandle().remove<String>("success")
    }

    /** A payment started before the chooser opened (its gateway and method), restored once. */
    class PaymentSession {
        var pendingPayment: PendingPayment? = null
    }

    class PendingPayment(val gateway: String, val method: String)
}
