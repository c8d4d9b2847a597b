/*
 * Runs the bill-payment flow: it looks up the bill for a mobile number, checks the amount against
 * the bill's limits, picks a saved card, checks scratch cards, counts down the OTP resend, and
 * submits a wallet payment and shows its receipt. Screens write input through the setters and
 * validate methods, and read the results from the MutableStateFlows. validateMobileNumber fetches
 * the bill on an IO coroutine, fills amount, limits, network and type, and then navigates to the
 * amount screen. payWithSelectedMethod branches on selectedPaymentOption. Its card and wallet
 * branches both end in submitPayment, which builds a DigitalWalletModel from the repository's
 * current transfer and selectedSavedCard. handlePaymentSuccess parses the navigator's saved
 * "success" string, and initialize must run before loadCards has cards to sort.
 */
package app.billpayment

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.account2.AccountRepository
import app.async.CoroutineRunner
import app.bills.BillDetailsRepository
import app.cache.CacheProvider
import app.cart.PaymentDataModel
import app.session4.ClientHolder
import app.composables.CardListStore
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.navhost.NavHostState
import app.plans.PlanRepository
import app.recharge.SavedCardItemListResponse
import app.recharge2.DigitalWalletReceiptModel
import app.recharge2.RechargeViewModel
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.WrappedResponse
import app.recharge.DigitalWalletResponse
import app.wallet.DigitalWalletModel
import bravator.FrequentTransitionModel
import payment.response.BillDetailResponse
import work.space.superapp.config.constants.ApiResult
import app.screens2.ComposeScreens
import app.screens3.DashboardScreen
import app.screens3.PayBillAmountScreen
import app.screens3.PaymentController
import app.search.SearchController
import app.serial.gamma.DigitalWalletTransfer
import app.startup2.ResourceProvider
import app.util2.AppUtils as FeAppUtils
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.dto.OTPScreenTransferData
import ui2.showError
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BillPaymentViewModel : ViewModel() {

    /**
     * Typed as RechargeViewModel. Its cardOptions decide whether validateInputs requires a
     * selected wallet card with a token.
     */
    private val savedCardRepository by ComposeScreens.lazyInject(RechargeViewModel::class.java)
    /**
     * Supplies the current transfer used by submitPayment, the bill lookup (fetch) and the payment
     * submit.
     */
    private val billDetailsRepository by ComposeScreens.lazyInject(BillDetailsRepository::class.java)
    /**
     * Used here only for the scratch-card check in payWithSelectedMethod.
     */
    private val repository by ComposeScreens.lazyInject(ClientHolder::class.java)
    private val accountRepo by ComposeScreens.lazyInject(AccountRepository::class.java)
    private val navigationManager by ComposeScreens.lazyInject(PlanRepository::class.java)
    val resourceProvider by ComposeScreens.lazyInject(ResourceProvider::class.java)
    private val localizationManager by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    private val appLabelCache by ComposeScreens.lazyInject(LoginViewModel::class.java)
    val cardListStore: Lazy<CardListStore> = ComposeScreens.lazyInject(CardListStore::class.java)
    /**
     * Delegates to the same Lazy held in cardListStore, so both resolve to one CardListStore. Its
     * savedCards feed initialize, hasMobileLinkedCard and hasCardOfSelectedType.
     */
    private val accountPrefs by cardListStore
    private val appLabelProvider by ComposeScreens.lazyInject(PaymentController::class.java)
    /**
     * Handed out by getTrackingService. handlePaymentSuccess calls invalidate on it with a
     * dashboard path after a paid bill.
     */
    private val get by ComposeScreens.lazyInject(CacheProvider::class.java)
    private val sessionStore by ComposeScreens.lazyInject(SearchController::class.java)

    /**
     * The card a payment is made with. loadCards sets it to one of its own copies, and
     * submitPayment reads its walletId. submitWalletPayment takes its wallet MSISDN, token and
     * cnic, and chooses "pinlesspayment" when it is non-null.
     */
    var selectedSavedCard: SavedCardItemListResponse? = null

    /**
     * Holds the scope of the running countdown. startCountdown cancels it and paymentJob before
     * starting a new one, so only one countdown writes otpCounter at a time.
     */
    var scope: CoroutineScope? = null
    private var paymentJob: Job? = null

    /**
     * Passed as skipCardCheck to validateInputs. When true, the selected-card check is skipped and
     * only the amount rules apply.
     */
    var isFlagSet = false
    var transferData: OTPScreenTransferData? = null

    /**
     * Filled from the bill lookup's network. payWithSelectedMethod compares it with "Bridavex"
     * without case.
     */
    val networkType = MutableStateFlow("")
    var operatorNetwork: String = ""

    /**
     * The initial value is read once, at construction: empty when AppUtils.isTrueConfig() is true,
     * otherwise the session's secondary number.
     */
    val mobileNumber = MutableStateFlow(
        if (AppUtils.isTrueConfig()) "" else AppSession.secondaryMsisdn
    )

    val mobileNumberState = mobileNumber.asStateFlow()

    val mobileNumberError = MutableStateFlow(false)

    val mobileNumberErrorMessage = MutableStateFlow("")

    val mobileNumberErrorState = mobileNumberError.asStateFlow()

    val scratchCardNumberError = MutableStateFlow(false)

    val scratchCardNumberErrorMessage = MutableStateFlow("")

    val scratchCardNumber = MutableStateFlow("")

    val selectedWalletCard = MutableStateFlow<SavedCardItemListResponse?>(null)

    val selectedDigitalWallet = MutableStateFlow<SavedCardItemListResponse?>(null)

    private val navHostController by ComposeScreens.lazyInject(NavHostState::class.java)

    /**
     * Starts true. Successful payments set it true again, and invisSuccess sets it false when the
     * sheet closes.
     */
    val isSuccessVisible = mutableStateOf(true)

    val isAmountError = MutableStateFlow(false)

    val amountErrorMessage = MutableStateFlow("")

    val amount = MutableStateFlow("")

    /** The amount due on the bill as the backend gave it (the amount field starts with it). */
    val billAccountNumber = MutableStateFlow("")

    /** True while a card check runs; the amount screen shows a progress indicator meanwhile. */
    val isCvvLoading = MutableStateFlow(false)

    val billerName = MutableStateFlow("")

    /**
     * Text from the bill lookup. validateInputs treats an empty value as 0 and a non-numeric one
     * as 0 as well.
     */
    val minimumAmount = MutableStateFlow("")

    /**
     * Text from the bill lookup. validateInputs uses 999999 when it is empty or not a number.
     */
    val maximumAmount = MutableStateFlow("")

    val billType = MutableStateFlow("")

    val selectedCardBrand = MutableStateFlow("")

    val selectedPaymentMode = MutableStateFlow("")

    val transactionId = MutableStateFlow("")

    val billPaymentDate = MutableStateFlow("")

    val billPaymentTime = MutableStateFlow("")

    /**
     * Nullable. loadCards treats null as an empty list, and initialize compares the store's list
     * with this value to detect a change.
     */
    val userCards = MutableStateFlow<List<SavedCardItemListResponse>?>(emptyList())
    val userCardsState = userCards.asStateFlow()

    /**
     * Copies of userCards with primary cards moved to the front. Written only by loadCards and
     * setSortedCards.
     */
    val sortedCardList = MutableStateFlow<List<SavedCardItemListResponse>>(emptyList())
    val sortedCardListState = sortedCardList.asStateFlow()
    /**
     * Index into sortedCardList of the selected card; -1 when none is selected.
     */
    var selectedCardIndex = -1

    val isDialogVisible = MutableStateFlow(false)
    val isDialogVisibleFlow = isDialogVisible.asStateFlow()

    val walletType = DigitalWalletReceiptModel()
    /**
     * Replaced in submitPayment by the transfer's usecase, or "" when there is no transfer. It is
     * sent as the model's useCase.
     */
    var walletUseCaseType: String = "Paybill"
    /**
     * The transfer's payCellNo, set in submitPayment. It is sent in the wallet model and matched
     * by hasCardOfSelectedType.
     */
    var walletAccountId: String = ""
    val walletTypeEntry = MutableStateFlow("")

    // Same flow instance as walletTypeEntry.
    val selectedWalletName: MutableStateFlow<String> = walletTypeEntry
    /**
     * payWithSelectedMethod acts only on "CreditCard", "DigitalWallet" and "ScratchCard". Any
     * other value makes it do nothing.
     */
    val selectedPaymentOption = MutableStateFlow("CreditCard")

    val isCardOptionVisible = MutableStateFlow(false)
    val isCardOptionVisibleState = isCardOptionVisible.asStateFlow()

    /**
     * Both take mobileNumber's value once, at construction; later edits of the number do not reach
     * them.
     */
    var accountNumberSnapshot: String = mobileNumber.value
    var accountNumberCopy: String = mobileNumber.value

    val isPaymentEnabled = MutableStateFlow(false)

    val isRefreshing = MutableStateFlow(false)

    /**
     * Set true just before submitWalletPayment collects its result, and cleared by each emitted
     * result and by setProcessing.
     */
    val isProcessing = MutableStateFlow(false)
    val isProcessingState = isProcessing.asStateFlow()

    val isWalletSelected = MutableStateFlow(false)
    val isWalletSelectedState = isWalletSelected.asStateFlow()

    /**
     * Sent as the OTP field of the wallet model; resetState clears it.
     */
    val otpValue = mutableStateOf("")

    val isOtpAutoFillCode = MutableStateFlow(false)

    val isOtpAutoFillEnabled = isOtpAutoFillCode.asStateFlow()

    val showRequestNewCodeButton = MutableStateFlow(true)

    val showRequestNewCodeButtonFlow = showRequestNewCodeButton.asStateFlow()

    val isErrorVisible = MutableStateFlow(false)
    val isErrorVisibleState = isErrorVisible.asStateFlow()

    val errorMessage = MutableStateFlow("")
    val errorMessageFlow = errorMessage.asStateFlow()

    /**
     * Starts at 60. startCountdown writes each second's remaining value here, down to 0.
     */
    val otpCounter = MutableStateFlow(60)
    val otpCounterState = otpCounter.asStateFlow()

    /**
     * Set to the scratch-card number once the backend answers "200" for it.
     */
    var scratchCardDetails: String = ""
    /**
     * True once a scratch card was accepted. It is exposed read-only as
     * isScratchCardDialogVisible.
     */
    val isScratchCardValid = MutableStateFlow(false)
    val isScratchCardDialogVisible = isScratchCardValid.asStateFlow()

    // Sample bill data
    var testBillQuantity = "1"
    var testServiceId = "123"
    var testCompanyCode = "123"
    var testMobileNumber = "03331234567"
    var testAdvancePayment = "0"
    var testPartialPayment = "1"
    var testBillCategory = "Bill"
    var testBillStatus = "Partially paid"
    var testPaymentFrequency = "Onetime"
    var testBillerId = "1"
    var testBillDescription = "Land line bill"
    var testConsumerNumber = "DNNDND432729"
    var testLandlineNumber = "0511234567"
    var testBillingType = "postpaid"
    var testConnectionType = "postpaid"
    var testNickname = "Friend Bill"
    var testResponseCode = "200"
    var txId = ""
    var localTxnDateTime = ""
    var transType = ""
    var billPaymentMethod = ""
    var billAmount = ""
    var checkoutId = ""
    var tranTimestamp = ""

    /**
     * Puts the OTP sheet back to its start: not loading, counter 0, empty code, resend button
     * shown, autofill off. paymentJob is not cancelled here, so a countdown that is already
     * running keeps writing otpCounter.
     */
    fun resetState() {
        AppUtils.isOtpLoading.value = false
        otpCounter.value = 0
        otpValue.value = ""
        // Nothing starts here. A 60-second countdown starts only when AppUtils.callback is
        // invoked.
        AppUtils.callback = { startCountdown(60) }
        showRequestNewCodeButton.update { true }
        isOtpAutoFillCode.update { false }
    }

    /**
     * Acts only on codes other than "200": it shows the description (or "" when null) at once, and
     * clears isWalletSelected 500 ms later on a CoroutineRunner task. A "200" changes nothing.
     */
    fun handlePaymentResult(response: CodeDescription) {
        if (!response.code.equals("200", ignoreCase = true)) {
            isErrorVisible.update { true }
            errorMessage.update { response.description ?: "" }
            CoroutineRunner.launchTask(null) {
                delay(500)
                isWalletSelected.value = false
            }
        }
    }

    fun showSuccess() {
        // Every payment path calls this, sometimes more than once; each call sets the "success"
        // argument to an empty string.
        navHostController.setArguments(mapOf("success" to ""))
    }

    /**
     * Clears processing, reads the current transfer into walletUseCaseType and walletAccountId,
     * and resolves the wallet name from the selected card's walletId, which is "" when no card is
     * selected. It then submits on a new IO coroutine, so it returns before the result arrives.
     */
    fun submitPayment() {
        setProcessing(false)
        // Both stay empty and are passed as fallbacks, so a transfer without a VAS id or names
        // sends "" for those fields.
        var svcId = ""
        var svcName = ""

        val routeInfo: DigitalWalletTransfer? =
            billDetailsRepository.currentTransfer()

        walletUseCaseType = routeInfo?.usecase ?: ""
        walletAccountId = routeInfo?.payCellNo ?: ""
        walletUseCaseType = routeInfo?.usecase ?: ""
        val walletId = selectedSavedCard?.walletId ?: ""
        // walletTypeEntry is the same flow as selectedWalletName, so this sets both.
        walletTypeEntry.value = AppUtils.getWalletName(walletId)

        CoroutineScope(Dispatchers.IO).launch {
            submitWalletPayment(routeInfo, svcId, svcName)
        }
    }

    /**
     * Takes the card store's saved cards into the card list when they changed (the pay-bill screens call it on each
     * composition), so the primary card is picked once per list.
     */
    fun initialize() {
        // A null store list returns early and leaves the current cards and selection as they are.
        val cards = accountPrefs.savedCards.value ?: return
        // Only a list that differs is copied and re-sorted, so calling this on every composition
        // does no work while the list is unchanged.
        if (cards != userCards.value) {
            setCards(cards)
            loadCards()
        }
    }

    /**
     * Rounds half up through Math.round: "12.5" gives "13" and "12.4" gives "12".
     */
    fun getRoundedAmount() = Math.round(amount.value.toDouble()).toString()

    fun getTrackingService(): CacheProvider = get

    fun loadCards() {
        // Each card is copied with a null isPrimary set to "0". sortedBy on the Boolean puts false
        // first, so cards whose isPrimary is not "0" lead, and the stable sort keeps the order
        // within each group. For example, [A "0", B "1", C null] becomes [B, A, C].
        val sortedCards = (userCards.value ?: emptyList()).toMutableList().map { card ->
            SavedCardItemListResponse(
                walletId = card.walletId,
                profileStatus = card.profileStatus,
                walletMsisdn = card.walletMsisdn,
                saveDate = card.saveDate,
                name = card.name,
                savedWalletId = card.savedWalletId,
                msisdn = card.msisdn,
                status = card.status,
                cnic = card.cnic,
                token = card.token,
                isPrimary = card.isPrimary ?: "0"
            )
        }.sortedBy { it.isPrimary == "0" }
        // Written before the selection is chosen, so selectedCardIndex always refers to this list.
        sortedCardList.value = sortedCards

        // A card still in the list stays selected on a reload; otherwise the primary card is
        // picked. An empty list clears the selection.
        if (sortedCards.isNotEmpty()) {
            if (sortedCards.none { it == selectedSavedCard }) {
                // Only "1" counts as primary here. If no card has it, indexOfFirst gives -1 and the
                // selection is null.
                selectedCardIndex = sortedCards.indexOfFirst { it.isPrimary == "1" }
                selectedSavedCard = sortedCards.getOrNull(selectedCardIndex)
            }
        } else {
            selectedCardIndex = -1
            selectedSavedCard = null
        }
    }

    fun getNavigator(): NavHostState = navHostController

    /**
     * Java callers see this method as billDetailsRepositoryValue.
     */
    @JvmName("billDetailsRepositoryValue")
    fun getBillDetailsRepository() = billDetailsRepository

    fun getLocalizedStrings(): LocalizedLabels = localizationManager

    /**
     * The inputs are validated once, before the 500 ms delay, so edits made during the delay do
     * not change the decision. The wallet confirmation that follows submits only when that result
     * was true.
     */
    fun submitDigitalWallet(isBridavex: Boolean, isRetry: Boolean, context: Context) {
        val isValid = validateInputs(isFlagSet)
        showSuccess()
        CoroutineRunner.runInSequence(
            { delay(500) },
            { showPayDigitalBillLoadingDialog(isValid, isBridavex, isRetry, context) }
        )
    }

    /**
     * Checks run in a fixed order: empty amount, then minimum, then maximum, then the selected
     * card. The first failure sets the amount error, except the card check, which only calls
     * showError. An amount that is not a number counts as 0: with no minimum, "abc" passes both
     * limits.
     */
    fun validateInputs(skipCardCheck: Boolean): Boolean {
        // Validate minimum amount
        val minimumAmountText = minimumAmount.value.ifEmpty { "0" }
        val enteredAmount = amount.value.ifEmpty { "0" }.toFloatOrNull() ?: 0f
        // With minimum "100" and amount "50", 50 < 100 makes this false and the minimum message is
        // shown.
        val isMinAmountValid = !(enteredAmount < (minimumAmountText.toFloatOrNull() ?: 0f))

        if (amount.value.isEmpty()) {
            isAmountError.update { true }
            amountErrorMessage.update { getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_field_not_empty") }
        } else if (!isMinAmountValid) {
            isAmountError.update { true }
            amountErrorMessage.update {
                // replace swaps every "_" in the label for the minimum text, for example "100".
                getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_field_valid_amount")
                    .replace("_", minimumAmount.value)
            }
        } else {
            // Validate maximum amount
            val maximumAmountText = maximumAmount.value
            // The 999999 cap applies when the maximum text is empty or not a number.
            val maximum = maximumAmountText.toFloatOrNull() ?: 999999f
            val isMaxAmountValid = !((amount.value.ifEmpty { "0" }.toFloatOrNull() ?: 0f) > maximum)

            if (isMaxAmountValid) {
                isAmountError.update { false }
                amountErrorMessage.update { "" }

                // Validate selected card
                if (!skipCardCheck && savedCardRepository.cardOptions.value.isNotEmpty()) {
                    val token = selectedWalletCard.value?.token
                    if (token.isNullOrEmpty()) {
                        showError(
                            getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_please_select_a_card")
                        )
                        // The amount error was already cleared above, so a missing card leaves the
                        // amount field without an error.
                        return false
                    }
                }
                return true
            }
            isAmountError.update { true }
            amountErrorMessage.update {
                getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_maximum_valid_amount")
                    .replace("_", maximumAmount.value)
            }
        }
        // Reached for every amount failure; only a passing maximum check can return true.
        return false
    }

    /**
     * True when any saved card's msisdn equals the entered number; false when the store's list is
     * null or has no match.
     */
    fun hasMobileLinkedCard(): Boolean {
        val card = accountPrefs.savedCards.value?.firstOrNull {
            it.msisdn == mobileNumberState.value
        }

        return card != null
    }

    /**
     * Matches against walletAccountId, which is set only by submitPayment, so it is "" before the
     * first submit.
     */
    fun hasCardOfSelectedType(): Boolean {
        val card = accountPrefs.savedCards.value?.firstOrNull { it.msisdn == walletAccountId }
        return card != null
    }

    fun setCardOptionVisible(isVisible: Boolean) {
        isCardOptionVisible.value = isVisible
    }

    /**
     * The saved "success" value is read as a result string. For
     * "resCode=200&payMode=Visa&transId=/12/&cardBrand=X&amount=5" the mode is "Visa", the id is
     * "12" with slashes removed, and the brand is "X". If a marker is missing, substringAfter
     * returns the whole string, so that field takes in the rest of the text.
     */
    fun handlePaymentSuccess() {

        (getNavigator().getSavedValue("success") as String?)?.let {
            if (it.contains("resCode=200")) {

                AnalyticsTracker.logEvent("Bill Payment")
                AnalyticsTracker.trackLogin("Bill Payment")
                // The network is compared with "PTCL" without case. Every other value uses the
                // bridavex path.
                val url = if (AppSession.getNetwork().lowercase() == "PTCL".lowercase()) {
                    "3scale_dashboard/dashboard/get/ptcl"
                } else {
                    "3scale_dashboard/dashboard/get/bridavex"
                }
                getTrackingService().invalidate(url, "")
                val payModeNetwork = it.substringAfter("&payMode=").substringBefore("&transId=").trim().toString()
                val transId = it.substringAfter("&transId=").substringBefore("&cardBrand=").trim().toString()
                    .replace("/", "")

                // Date and time come from the device clock in the default locale at the moment of
                // handling, for example "03:07 PM" for the time.
                val calendar = Calendar.getInstance()
                val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                val formattedTime = timeFormat.format(calendar.time)
                val formattedDate = dateFormat.format(calendar.time)
                billPaymentDate.value = formattedDate
                billPaymentTime.value = formattedTime
                selectedPaymentMode.value = payModeNetwork.ifEmpty { "" }
                selectedCardBrand.value =
                    it.substringAfter("&cardBrand=").substringBefore("&amount=").trim().toString()
                transactionId.value = transId
                isSuccessVisible.value = true
                showSuccess()
                // The transaction id fills both id positions of the tracked payment model.
                AnalyticsTracker.trackPayment(
                    PaymentDataModel(
                        "Bill Payment",
                        amount.value,
                        transId,
                        "Credit/Debit Card",
                        transId,
                        "Bill Payment"
                    )
                )

            } else {
                showSuccess()
            }

        }

        // Cleared whether or not a result was present, so the next card payment needs a fresh card
        // choice to pass validateInputs.
        selectedWalletCard.value = null
    }

    fun navigateToRootGraph() {
        // Goes to the dashboard route, with "root_graph" as the second argument.
        getNavigator().navigate(DashboardScreen.instance.destination.route(), "root_graph")
    }

    /**
     * When the error flag is already set, only the message is refreshed and no lookup runs.
     * Otherwise a non-empty number is checked for prefix, pattern and length before the bill is
     * fetched.
     */
    fun validateMobileNumber() {
        if (mobileNumberError.value) {
            mobileNumberError.value = true
            mobileNumberErrorMessage.value =
                getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_enter_valid_number")
        } else {
            when {
                mobileNumberState.value.isNotEmpty() -> {
                    val number = mobileNumberState.value
                    // The prefix check sets AppUtils.operatorCode for this number. If the number
                    // requires an exact length, it must equal AppUtils.operatorCode. Otherwise it
                    // may be that long or shorter.
                    val validPrefix = AppUtils.isValidPrefix(number)
                    // For example, if the prefix check sets AppUtils.operatorCode to 11, an
                    // exact-length number needs exactly 11 characters, and any other number may
                    // have 11 or fewer.
                    val lengthMatches = if (FeAppUtils.requiresExactLength(number))
                        number.length == AppUtils.operatorCode
                    else
                        number.length <= AppUtils.operatorCode
                    if (validPrefix && AppUtils.isNumberPattern(number) && lengthMatches) {
                        mobileNumberError.value = false
                        var billerType = ""
                        // The bill lookup runs in the background and this method returns at once.
                        // Amount, limits and navigation follow when getPrePaidPackages receives
                        // the bill.
                        CoroutineScope(Dispatchers.IO).launch {
                            billerType = getPrePaidPackages(number)
                        }
                    } else {
                        mobileNumberError.value = true
                        mobileNumberErrorMessage.value =
                            getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_enter_valid_number")
                    }
                }

                else -> {
                    mobileNumberError.value = true
                    mobileNumberErrorMessage.value =
                        getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_field_not_empty")
                }
            }
        }
    }

    fun payWithSelectedMethod(context: Context) {
        // "Bridavex" is matched without case. Any other network counts as not Bridavex.
        val isBridavex = networkType.value.equals("Bridavex", ignoreCase = true)
        when (selectedPaymentOption.value) {
            "CreditCard" -> {
                // Validation runs first, then the success argument is set. The confirmation
                // submits only when the inputs were valid, and the second step sets the argument
                // again in that case.
                val inputsAreValid = validateInputs(isFlagSet)
                showSuccess()
                CoroutineRunner.runInSequence(
                    { showPayBillLoadingDialog(inputsAreValid, isBridavex, this@BillPaymentViewModel, context) },
                    { if (inputsAreValid) showSuccess() }
                )
            }

            "DigitalWallet" -> {
                submitDigitalWallet(isBridavex, false, context)
            }

            "ScratchCard" -> {
                // The scratch card is checked only after a non-empty amount, and the amount itself
                // gets no minimum or maximum check on this path.
                when {
                    amount.value.isEmpty() -> {
                        isAmountError.value = true
                        amountErrorMessage.value =
                            getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_field_not_empty")
                    }

                    else -> {
                        isAmountError.value = false
                        amountErrorMessage.value = ""
                        when {
                            scratchCardNumber.value.isEmpty() -> {
                                scratchCardNumberError.value = true
                                scratchCardNumberErrorMessage.value =
                                    getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_field_not_empty")
                            }

                            // Only exactly 14 characters go to the backend. Lengths 1 to 13 and 15
                            // or more get the invalid scratch-card label.
                            scratchCardNumber.value.length == 14 -> {
                                scratchCardNumberError.value = false
                                scratchCardNumberErrorMessage.value = ""
                                val cardNumber = scratchCardNumber.value
                                var status = false
                                var cardId = ""

                                // The backend call runs on IO, and its result is written to the
                                // flows on Main.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val response = repository.digitalScratchCard(cardNumber)

                                    withContext(Dispatchers.Main) {
                                        // Only "200" accepts the card. Any other answer, including
                                        // a null response, sets the error with the description, or
                                        // "" when there is none.
                                        if (response?.code == "200") {
                                            status = true
                                            cardId = cardNumber
                                            scratchCardDetails = cardId
                                            isScratchCardValid.value = status
                                            showSuccess()
                                        } else {
                                            scratchCardNumberError.value = true
                                            scratchCardNumberErrorMessage.value =
                                                response?.description ?: ""
                                        }
                                    }
                                }
                            }

                            else -> {
                                scratchCardNumberError.value = true
                                scratchCardNumberErrorMessage.value =
                                    getLocalizedStrings().getLabel(
                                        "COMMON_SCREEN_lbl_enter_valid_scratch_card"
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels any running countdown, then counts from the given value down to 0, writing one value
     * per second, and hides the resend button at the end. startCountdown(2) shows 2, 1, 0 over
     * three seconds before the button flag turns false.
     */
    fun startCountdown(countdownResendSeconds: Int) {
        paymentJob?.cancel()
        scope?.cancel()
        val countdownScope = CoroutineScope(Dispatchers.Main)
        scope = countdownScope
        paymentJob = countdownScope.launch {
            for (i in countdownResendSeconds downTo 0) {
                otpCounter.value = i
                delay(1000)
            }
            showRequestNewCodeButton.value = false
        }
    }

    /**
     * Only the length is checked here: "12a" passes, and "123456789" fails at nine characters.
     * Whether the text is numeric and within limits is left to validateInputs.
     */
    fun validateAmount(value: String) {
        amount.value = value
        when (value.length) {
            0 -> {
                isAmountError.value = true
                amountErrorMessage.value =
                    getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_field_not_empty")
            }

            in 9..Int.MAX_VALUE -> {
                // More than 8 characters is not a valid amount
                isAmountError.value = true
                amountErrorMessage.value =
                    getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_enter_valid_amount")
            }

            else -> {
                isAmountError.value = false
                amountErrorMessage.value = ""
            }
        }
    }

    /**
     * Stores the entered mobile number and updates its error flag and message.
     *
     * - Empty input: "field not empty" label
     * - Number rejected by AppUtils.isValidNumber(): "enter valid number" label
     * - Otherwise: no error
     *
     * @param enteredNumber The mobile number string entered by the user
     */
    fun validateMobileInput(enteredNumber: String) {
        mobileNumber.value = enteredNumber
        val isValid = enteredNumber.isNotEmpty() && AppUtils.isValidNumber(enteredNumber)
        mobileNumberError.value = !isValid
        mobileNumberErrorMessage.value = when {
            enteredNumber.isEmpty() -> getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_field_not_empty")

            // mobileNumberError was just set above, so this branch sees the result of the current
            // input.
            mobileNumberError.value -> getLocalizedStrings().getLabel("COMMON_SCREEN_lbl_enter_valid_number")

            else -> ""
        }
    }

    fun setAmountError(isError: Boolean) { isAmountError.value = isError }

    fun setSavedCardState(card: SavedCardItemListResponse?) { selectedWalletCard.value = card }

    fun setMobileNumber(number: String) { mobileNumber.value = number }

    fun setMobileError(isError: Boolean) { mobileNumberError.value = isError }

    fun setScratchCardNumber(number: String) { scratchCardNumber.value = number }

    fun setScratchCardError(isError: Boolean) { scratchCardNumberError.value = isError }

    fun setPaymentOption(option: String) { selectedPaymentOption.value = option }

    /**
     * The new list is not sorted, and the selection is not updated, until loadCards runs.
     */
    fun setCards(cards: List<SavedCardItemListResponse>?) { userCards.value = cards }

    fun setSortedCards(cards: List<SavedCardItemListResponse>) { sortedCardList.value = cards }

    /**
     * Pays the bill from the selected saved wallet or card (payment/epayment/wallet/payment): a saved one pays without
     * an OTP, otherwise the OTP typed on the sheet goes along. [serviceId] and [serviceName] stand in for a transfer
     * without a VAS id or name. Success shows the receipt; a failure shows the backend's message.
     */
    private suspend fun submitWalletPayment(details: DigitalWalletTransfer?, serviceId: String, serviceName: String) {
        // Read once, so a selection change during the call cannot mix two cards' fields in one
        // model.
        val card = selectedSavedCard
        // With a selected card, its wallet MSISDN, token and cnic are sent with type
        // "pinlesspayment". Without one, the entered mobile number, an empty token and type
        // "onetimepaymentwithoutotp" are sent. The amount fills two fields.
        val model = DigitalWalletModel(
            walletTypeEntry.value, details?.ecareNameEn ?: serviceName, details?.ecareNameUr ?: serviceName, walletAccountId,
            details?.operationType ?: "", details?.subtype ?: "", details?.vasId ?: serviceId, details?.rechargeType ?: "",
            details?.product ?: "", amount.value, amount.value, card?.getWalletMsisdn ?: mobileNumber.value, otpValue.value,
            details?.ptclPaymentType ?: "", details?.ptclNo ?: "", details?.ptclAccountId ?: "", details?.ptclInvoice ?: "",
            card?.getToken ?: "", "1", if (card != null) "pinlesspayment" else "onetimepaymentwithoutotp", cnic = card?.cnic ?: "",
            useCase = walletUseCaseType,
        )
        isProcessing.value = true
        billDetailsRepository.submit(model).collect { result ->
            isProcessing.value = false
            // A result that is not an ApiResult wrapping a WrappedResponse gives a null answer. It
            // then takes the failure branch with code "", which shows an empty message.
            val answer = (result as? ApiResult<*>)?.response as? WrappedResponse<*>
            val receipt = answer?.data as? DigitalWalletResponse
            if (answer?.responseCode == "200" && receipt != null) {
                transactionId.value = receipt.transactionId.orEmpty()
                billPaymentDate.value = receipt.date.orEmpty()
                billPaymentTime.value = receipt.time.orEmpty()
                selectedPaymentMode.value = receipt.paymentMode.orEmpty()
                isSuccessVisible.value = true
                showSuccess()
            } else {
                handlePaymentResult(CodeDescription(answer?.responseCode ?: "", answer?.responseDesc))
            }
        }
    }

    /** The card payment's confirmation: with valid inputs the bill is paid with the selected saved card. */
    private fun showPayBillLoadingDialog(isValid: Boolean, isBridavex: Boolean, viewModel: BillPaymentViewModel, context: Context) {
        // Submits through the given view model only when the inputs were valid; with invalid
        // inputs nothing is sent.
        if (isValid) viewModel.submitPayment()
    }

    /** The wallet payment's confirmation: with valid inputs the bill is paid from the wallet. */
    private fun showPayDigitalBillLoadingDialog(isValid: Boolean, isBridavex: Boolean, isRetry: Boolean, context: Context) {
        // Submits only when the inputs were valid.
        if (isValid) submitPayment()
    }

    /**
     * Loads the bill of [number] (payment/billDetails) into the form: the amount due, its limits, the network and the
     * subscriber type, which it returns ("" when there is no bill). A failure shows the backend's message.
     */
    private suspend fun getPrePaidPackages(number: String): String {
        // Stays "" unless a "200" response carrying a BillDetailResponse arrives.
        var subscriberType = ""
        billDetailsRepository.fetch(FrequentTransitionModel(number)).collect { result ->
            val answer = (result as? ApiResult<*>)?.response as? WrappedResponse<*>
            val bill = answer?.data as? BillDetailResponse
            if (answer?.responseCode == "200" && bill != null) {
                amount.value = bill.totalAmount.orEmpty()
                // The same total fills both the editable amount and billAccountNumber, so
                // billAccountNumber keeps the original due amount after the user edits the amount.
                billAccountNumber.value = bill.totalAmount.orEmpty()
                minimumAmount.value = bill.minimumAmount.orEmpty()
                maximumAmount.value = bill.maximumAmount.orEmpty()
                networkType.value = bill.network.orEmpty()
                billType.value = bill.subscriberType.orEmpty()
                subscriberType = bill.subscriberType.orEmpty()
                // The lookup runs on the IO coroutine started in validateMobileNumber, so
                // navigation is moved to Main.
                withContext(Dispatchers.Main) { navHostController.navigate(PayBillAmountScreen.instance.destination.route()) }
            } else {
                handlePaymentResult(CodeDescription(answer?.responseCode ?: "", answer?.responseDesc))
            }
        }
        return subscriberType
    }

    // Always clears the processing flag.
    fun setProcessing(isProcessing: Boolean) {
        this.isProcessing.value = false
    }

    // Written from the first commit's pay-bill success sheet (app/actions4/PayBillScreenKt.kt), its only caller.
    /** The success sheet's close: hides it and goes home, after the screen's interstitial when its ad is enabled (as the recharge receipt's close). */
    fun invisSuccess(context: android.app.Activity, interstitialAd: ad.mob.dto.InterstitialAdResponse?) {
        // The sheet is hidden first. Navigation home then waits for the interstitial's callback
        // only when isEnabled is exactly "true"; otherwise it happens at once.
        isSuccessVisible.value = false
        if (interstitialAd?.isEnabled == "true") app.ads3.InterstitialAds.showInterstitial(context, "recharge") { navigateToRootGraph() }
        else navigateToRootGraph()
    }

    /** After the in-app review of a paid bill: home, as the recharge receipt's review does. */
    fun callPendingAPIs(scope: CoroutineScope) {
        // Launches on the scope passed by the caller, which shadows the scope field, so the
        // countdown's scope is not used here.
        scope.launch { navigateToRootGraph() }
    }
}
