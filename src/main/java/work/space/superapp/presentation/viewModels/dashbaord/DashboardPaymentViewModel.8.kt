package work.space.superapp.presentation.viewModels.dashbaord

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import work.space.superapp.config.common.launchCoroutine
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.domain.usecases.payment.PaymentUseCase
import models.PaymentRequest
import models.SavedAccount
import models.PaymentOptions
import models.PaymentCard

class DashboardPaymentViewModel(
    private val paymentUseCase: PaymentUseCase
) : ViewModel() {

    private var booleanCallback: ((Boolean) -> Unit)? =
        null

    private fun onMessageChannelReady() {
        launchCoroutine({
            paymentUseCase.digitalWalletSavedCard()
                .onStart { }
                .collect { }
        })
    }

    private var availableOptions = MutableStateFlow<List<String>>(emptyList())
    private var savedCards: SnapshotStateList<SavedAccount> =
        mutableStateListOf<SavedAccount>()


    private val selectedType: State<String> = mutableStateOf("")
    private val msisdnState: MutableState<String> = mutableStateOf("")

    private val nameFlow = MutableStateFlow("")
    private val cnicFlow = MutableStateFlow("")

    private val cnicEmpty = MutableStateFlow(false)
    private val cnicInputError = MutableStateFlow(false)
    private val errorMessageFlow = MutableStateFlow("")
    private val errorShown: MutableState<Boolean> = mutableStateOf(false)
    private val languageCodeFlow = MutableStateFlow("en")
    private val accountTypeFlow = MutableStateFlow("")


    private val loadingFlow = MutableStateFlow(false)
    private val profileFlow = MutableStateFlow<UserProfileDetails?>(null)
    private val routeIndexFlow = MutableStateFlow(0)
    private val selectedAccount = MutableStateFlow<SavedAccount?>(null)
    private var dropdownItems = emptyList<String>()
    private var pendingNumber = ""
    private var selectedCardIndex = -1
    private var relevantCards = MutableStateFlow(arrayListOf<PaymentCard>())
    private var paymentOptionsFlow = MutableStateFlow<PaymentOptions?>(null)
    fun setSelectedNumber(input: String) {
        selectedNumberFlow.update { input }
    }

    fun setLoading(input: Boolean) {
        loadingFlow.update { input }
    }

    fun setLanguageCode(input: String) {
        languageCodeFlow.update { input }
    }


    fun setSelectedAccount(input: SavedAccount) {
        // A null msisdn is passed on as an empty string, before the account itself is stored.
        onMsisdnChanged(input.msisdn.orEmpty())
        selectedAccount.update { input }
    }

    fun setRouteIndex(input: Int) {
        routeIndexFlow.value = input
        resetForm()
        // Once the form is cleared, the prompt text is stored as the error message. validateForm
        // then blocks submission until the message changes.
        if (dropdownItems.isNotEmpty()) setErrorMessage(getTranslations().getString("SHOP_CONNECTION_SCREEN_lbl_select_dropdown"))
    }

    fun setProfile(input: UserProfileDetails) {
        profileFlow.value = input
    }

    fun setName(input: String) {
        nameFlow.value = input
    }

    fun updateCnicValue(input: String) {
        cnicFlow.value = input
    }

    fun setErrorMessage(input: String) {
        errorMessageFlow.value = input
    }


    fun setMsisdn(input: String) {
        msisdnState.value = input
    }


    fun setCnicEmpty(input: Boolean) {
        cnicEmpty.value = input
    }

    fun updateCnicInputErrorValue(input: Boolean) {
        cnicInputError.value = input
    }

    /**
     * Only the name, CNIC and error fields are cleared. The route index, selected account and
     * msisdn are kept.
     */
    fun resetForm() {
        setName("")
        setCnicEmpty(false)
        updateCnicValue("")
        updateCnicInputErrorValue(false)
        setErrorMessage("")
        pendingNumber = ""
        errorShown.value = false
    }

    // Flags a blank name or an unselected dropdown; proceeds only when both are filled in.
    fun validateForm(context: Context) {
        cnicEmpty.value = nameFlow.value.isBlank()
        // This matches only when the message is exactly the translated dropdown prompt.
        // setRouteIndex uses the same key, so both must change together.
        errorShown.value = errorMessageFlow.value == getTranslations().getString("SHOP_CONNECTION_SCREEN_lbl_select_dropdown")
        if (!cnicEmpty.value && !errorShown.value) {
            proceedToPayment(context)
        }
    }

    fun submitPayment(amount: String = "", title: String = "", paymentType: String = "") {
        // Runs on a new IO scope rather than viewModelScope, so the request is not cancelled when
        // this ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            // The request carries the opposite payment type flag.
            val paymentTypeInt = if (paymentType == "0") "1" else "0"
            // Falls back to an empty mask when there is no provider or it has no mask.
            val logoProvider = providerFlow().value?.mask ?: ""

            val paymentRequest = PaymentRequest(
                amount,
                paymentTypeInt,
                "jazzcash",
                logoProvider
            )
            paymentUseCase.getPostUrl(paymentRequest)
                .onStart { }
                .collect { }
        }
    }

    // Only credit cards are removed from the relevant card list.
    private fun deleteCardFromRelevantCardList() {
        when (getSelectType()) {
            "ScratchCard" -> {}
            "DigitalWallet" -> {}
            "BankAccount" -> {}
            "CreditCard" -> relevantCards.update { list ->
                if (selectedCardIndex in relevantCards.value.indices) {
                    relevantCards.value.removeAt(selectedCardIndex)
                }
                list
            }
        }
    }


    /**
     * A CreditCard selection is sent as "debit". Any unrecognised selection, including the initial
     * empty one, gives an empty string.
     */
    fun getCardType(): String = when (selectedType.value) {


        "ScratchCard" -> "scratchCard"


        "DigitalWallet" -> "digitalwallet"


        "BankAccount" -> "bankaccount"

        "CreditCard" -> "debit"
        else -> ""

    }

    fun getSelectType(): String = when (selectedType.value) {


        "ScratchCard" -> "ScratchCard"


        "DigitalWallet" -> "DigitalWallet"


        "BankAccount" -> "BankAccount"

        "CreditCard" -> "CreditCard"
        else -> ""

    }

    /**
     * Starts as the dropdown prompt text, so a number that has never been chosen reads as the
     * prompt rather than an empty string. Property initializers run in declaration order, so this
     * one is set last.
     */
    private val selectedNumberFlow = MutableStateFlow(getTranslations().getString("SHOP_CONNECTION_SCREEN_lbl_select_dropdown"))

}
