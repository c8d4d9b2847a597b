/*
 * Holds the state and actions of a mobile recharge screen: a large set of MutableStateFlow and
 * Compose state fields that the UI reads and writes, and methods that check the number, amount and
 * scratch card, choose a payment provider and launch network work. The validators write error
 * flags and localized messages into those shared flows. submit and continueWithPaymentMethod run
 * the validators before they launch RechargeStarter or FetchPageLambda. Payment goes from
 * verifyOtp through continuePayment to startPayment, which checks OTP length, wallet choice and a
 * CNIC before it launches PaymentSubmitter on IO. Many fields named Copy or Alias are the same
 * flow object under a second name, so a write through either name changes both.
 */
package app.recharge2

import android.content.Context
import ad.mob.dto.InterstitialAdResponse
import ad.mob.dto.AdMobResponse as AdMobHolder
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.bills.BillDetailsRepository
import app.bridge.MultiAdapter
import app.cache.CacheProvider
import app.composables.CardListStore
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.model.fourth.TaxCalculatorItemResponse
import app.navhost.NavHostState
import app.serial.alpha.RechargeOffersListResponse as BillGroupItem
import app.serial.alpha.RechargeOffersResponse as BillGroupSource
import app.offers.ui.ScreenContentLambda
import app.plans.PlanRepository
import app.recharge.SavedCardItemListResponse
import app.remote2.AppSession
import app.analytics4.AnalyticsTracker
import app.remote2.CodeDescription
import app.screens2.ComposeScreens
import app.screens3.DashboardScreen
import app.screens3.PaymentController
import app.search.SearchController
import app.session4.ClientHolder
import app.startup2.ResourceProvider
import app.tasks.CoroutineLauncher
import appstate.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import navigation.dto.OTPScreenTransferData
import app.forms.ValidationPatterns
import ui2.showError
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent
import app.biometric3.ApiHelper

/**
 * Each dependency resolves through ComposeScreens.lazyInject on first access. Every coroutine here
 * is launched in a newly built CoroutineScope rather than viewModelScope, so this class does not
 * cancel that work when the view model is cleared; only the timer scope is kept, and it is
 * cancelled only on the next startTimer.
 */
class RechargeViewModel : ViewModel() {

    internal val strings: LocalizedLabels by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    internal val navigator: NavHostState by ComposeScreens.lazyInject(NavHostState::class.java)
    private val otpHelper: LoginViewModel by ComposeScreens.lazyInject(LoginViewModel::class.java)
    internal val account: BillDetailsRepository by ComposeScreens.lazyInject(BillDetailsRepository::class.java)
    /**
     * Kept as the Lazy itself rather than delegated with by, so callers read .value, and
     * resolution still waits until that first read.
     */
    val networkClient: Lazy<PaymentController> = ComposeScreens.lazyInject(PaymentController::class.java)
    private val billRepo: CacheProvider by ComposeScreens.lazyInject(CacheProvider::class.java)
    val cardRepo: Lazy<PlanRepository> = ComposeScreens.lazyInject(PlanRepository::class.java)
    private val catalogStore: ResourceProvider by ComposeScreens.lazyInject(ResourceProvider::class.java)
    val profileRepository: Lazy<ClientHolder> = ComposeScreens.lazyInject(ClientHolder::class.java)
    val savedCardsRepo: Lazy<CardListStore> = ComposeScreens.lazyInject(CardListStore::class.java)
    internal val sessionManager: SearchController by ComposeScreens.lazyInject(SearchController::class.java)

    /**
     * Passed as returnEarly to validateInputs by continueWithPaymentMethod and submit; when true,
     * a valid amount passes without the check for a selected card.
     */
    var skipConfirm = false
    /**
     * verifyOtp reads otpLength from here as the required OTP length, and falls back to 6 when
     * this is null or the text is not an integer.
     */
    var rechargeConfig: OTPScreenTransferData? = null
    /**
     * selectBundleForAmount scans recommendedListing in this object for the band that holds the
     * typed amount.
     */
    var billGroups: BillGroupSource? = null
    /**
     * updatePlanList sets this to the primary wallet when none is chosen, and resetPayment clears
     * it.
     */
    var selectedOffer: SavedCardItemListResponse? = null
    var onResult: ((Any?) -> Unit)? = null
    var analytics: ScreenContentLambda? = null

    /** The recharge screen's sheet host (PaymentScreen) registers where the view model's events go. */
    fun registerBrowser(manager: ScreenContentLambda) {
        analytics = manager
    }
    var onNavigate: ((Any?) -> Unit)? = null
    /**
     * Set by loadAccountDetails when the transfer's ixroRixOffer is "1"; resetFields clears it.
     */
    var isSecondaryFlow = false
    var isJazzCashFlow = false

    /**
     * The scope of the latest countdown, kept so that startTimer can cancel it before it starts
     * another.
     */
    private var scope: CoroutineScope? = null
    internal var fetchJob: Job? = null

    /**
     * validateInputs compares the amount against this; null or empty counts as "0".
     */
    val balance = MutableStateFlow<String?>("")
    /**
     * Upper bound used by validateInputs; a null or non-numeric value counts as 999999.
     */
    val maxAmount = MutableStateFlow<String?>("")

    //payment Methods
    val selectedCard = MutableStateFlow<SavedCardItemListResponse?>(null)
    /**
     * The same flow object as selectedCard, not a read-only view, so a write through either name
     * is seen through both.
     */
    val selectedCardCopy = selectedCard
    val paymentMethod = MutableStateFlow("CreditCard")
    val paymentMethodCopy = paymentMethod

    //loader
    val isLoading = MutableStateFlow(false)
    val isProcessing = MutableStateFlow(false)

    //plans
    val selectedPosition = MutableStateFlow(-1)
    val selectedPositionCopy = selectedPosition
    val cardOptions = MutableStateFlow<List<SavedCardItemListResponse>>(emptyList())
    val planList = MutableStateFlow<List<SavedCardItemListResponse>?>(emptyList())
    /**
     * Read-only view of planList; updatePlanList reads the writable flow, never this one.
     */
    val planListAlias = planList.asStateFlow()
    val bundleOptions = MutableStateFlow<List<SavedCardItemListResponse?>>(emptyList())
    /** The recharge amounts the backend lists (getAmountList), as SplitListLambda splits them. */
    val denomOptions = MutableStateFlow<List<String>>(emptyList())
    val filteredBundles = MutableStateFlow<List<SavedCardItemListResponse>>(emptyList())
    val filteredBundlesAlias = filteredBundles.asStateFlow()
    /**
     * Gets the read-only filteredBundles, so it sees each list that updatePlanList publishes.
     */
    val simBundleRepository = SimBundleRepository(filteredBundlesAlias)
    /**
     * While true, startPayment requires an OTP of at least minAmountLength characters.
     * loadAccountDetails clears it in the add-new-wallet flow and sets it for an ixroRixOffer of
     * "1".
     */
    val isEnabled = MutableStateFlow(true)
    val isEnabledState = isEnabled.asStateFlow()

    // Range amounts
    val amountRanges = MutableStateFlow<List<Any?>?>(emptyList())
    val amountRangesAlias = amountRanges
    val transactions = MutableStateFlow<List<Any>>(emptyList())
    val transactionsCopy = transactions.asStateFlow()
    val isAmountValid = mutableStateOf(false)
    val isNumberValid = mutableStateOf(false)
    val isFormDirty = MutableStateFlow(false)
    val isAmountEditable = MutableStateFlow(true)
    val isAmountEditableCopy = isAmountEditable.asStateFlow()
    /**
     * Despite the name, the validators set this to true when the number is rejected, and
     * validateInputs returns false at once while it is true.
     */
    val isPhoneValid = MutableStateFlow(false)
    val isPhoneValidCopy = isPhoneValid
    val numberError = MutableStateFlow("")
    val numberErrorCopy = numberError
    /**
     * Starts empty under AppUtils.isTrueConfig, otherwise with the session's secondary number.
     */
    val phoneInput = MutableStateFlow(if (AppUtils.isTrueConfig()) "" else AppSession.secondaryMsisdn)
    /**
     * The same flow as phoneInput; nothing normalizes the value on its way in.
     */
    val normalizedNumber = phoneInput
    val isAmountError = MutableStateFlow(false)
    val isAmountErrorCopy = isAmountError
    val amountError = MutableStateFlow("")
    val amountErrorCopy = amountError
    val amountInput = MutableStateFlow("")
    val amountText = amountInput
    val isScratchInvalid = MutableStateFlow(false)
    val isScratchInvalidCopy = isScratchInvalid
    val scratchCardError = MutableStateFlow("")
    val scratchCardErrorCopy = scratchCardError
    val pinCode = MutableStateFlow("")
    /**
     * The same flow as pinCode; validateInputs accepts a scratch card only when it is exactly 14
     * characters long.
     */
    val scratchCardInput = pinCode
    val secondaryInput = MutableStateFlow("")
    val secondaryInputCopy = secondaryInput
    val extraInput = MutableStateFlow("")
    val extraInputCopy = extraInput
    val billNumber = MutableStateFlow("")
    val billNumberCopy = billNumber
    val consumerNumber = MutableStateFlow("")
    val consumerNumberCopy = consumerNumber
    val pinNumber = MutableStateFlow("")
    val pinNumberCopy = pinNumber
    var lastRechargeNumber = ""
    var lastRechargeAmount = ""
    val selectedBundle = mutableStateOf<Any?>(null)
    val selectedBundleAlias = selectedBundle
    val selectedProvider = mutableStateOf<TaxCalculatorItemResponse?>(null)

    //TAX Calculation
    val commissionInfo = selectedProvider
    /**
     * startPayment compares this with "jazzcash" and "easypaisa" ignoring case; resetFields and
     * resetPayment put it back to "ixrorix".
     */
    val paymentProvider = MutableStateFlow("ixrorix")
    val paymentProviderCopy = paymentProvider

    //CONFIG
    var countdownSeconds: Int? = 60
    /**
     * startPayment uses this as the minimum OTP length, with 5 when it is null, whatever the name
     * suggests.
     */
    var minAmountLength: Int? = 5

    //OTP
    val otpInput = mutableStateOf("")
    val otpInputCopy = otpInput
    val isPaymentEnabled = MutableStateFlow(false)
    val isPaymentEnabledCopy = isPaymentEnabled.asStateFlow()
    /**
     * startPayment and loadTransactionInfo launch their work only while this is true; initialize
     * sets it, and it starts as true.
     */
    var isInitialized = true
    val isFetchingBalance = MutableStateFlow(false)
    val isFetchingBalanceReadOnly = isFetchingBalance.asStateFlow()
    /**
     * startFetchingBalance lowers this and resetState raises it again, together with the reverse
     * on isFetchingBalance.
     */
    val isFetchDone = MutableStateFlow(true)
    val isFetchDoneReadOnly = isFetchDone.asStateFlow()
    val isSendingOtp = MutableStateFlow(false)
    val isSendingOtpReadOnly = isSendingOtp.asStateFlow()
    val otpMessage = MutableStateFlow("")
    val otpMessageAlias = otpMessage.asStateFlow()
    /**
     * verifyOtp compares this with "jazzcash" exactly, case-sensitively, unlike the
     * case-insensitive checks on paymentProvider.
     */
    var defaultProvider = "ixrorix"
    val subscriberName = MutableStateFlow("")
    /**
     * A read-only view of subscriberName, not of phoneInput; filterBundlesByPhone matches wallet
     * numbers against this value.
     */
    val phoneInputFlow = subscriberName.asStateFlow()
    val isTermsAccepted = MutableStateFlow(false)
    val isTermsAcceptedState = isTermsAccepted.asStateFlow()
    val defaultPhone = MutableStateFlow("03001234567")
    val defaultPhoneState = defaultPhone.asStateFlow()
    val isSaveCardEnabled = MutableStateFlow(false)
    val isSaveCardEnabledState = isSaveCardEnabled.asStateFlow()
    var cartState = DigitalWalletReceiptModel()
    /**
     * startPayment and loadTransactionInfo overwrite this with the current transfer's usecase, or
     * empty when there is none; loadAccountDetails keeps the old value in that case.
     */
    var transactionReference = "recharge"
    var accountNumber = ""
    /**
     * startPayment reads savePaymentSelected from here, both for the easypaisa OTP check and to
     * skip the CNIC check.
     */
    val walletStatus = mutableStateOf(WalletSelectionStatus())
    val walletStatusAlias = walletStatus
    /**
     * startPayment raises this when no wallet is selected, no bundle matches the subscriber and
     * the CNIC is shorter than 15 characters.
     */
    val isConfirmDialogShown = MutableStateFlow(false)
    val isConfirmDialogShownCopy = isConfirmDialogShown
    val isAutoPay = MutableStateFlow(false)
    /** Raised once the wallet OTP has been sent (RechargeSetupLambda); the sheet's dismiss actions lower it. */
    val isConnected = MutableStateFlow(false)

    //paymentHelpers
    val pendingTransactionId = MutableStateFlow("")
    val pendingTransactionIdCopy = pendingTransactionId
    /**
     * Index in filteredBundles of the chosen wallet, or -1 for none.
     */
    var selectedPlanIndex = -1
    val isOverlayVisible = MutableStateFlow(false)
    val isOverlayVisibleState = isOverlayVisible.asStateFlow()
    val isActionPending = MutableStateFlow(false)
    val isActionPendingState = isActionPending.asStateFlow()
    internal val selectedAmount = MutableStateFlow(60)
    val selectedAmountReadOnly = selectedAmount.asStateFlow()

    //helpers
    var lastOtp: String = ""
    var lastName: String = ""
    var lastCnic: String = ""
    var lastEmail: String = ""
    var lastAddress: String = ""
    var lastCity: String = ""
    var billLabel = "Bill"
    var partiallyPaidLabel = "Partially paid"
    var oneTimeLabel = "Onetime"
    var noteText = ""
    var descriptionText = ""
    var errorDetail = ""
    var headerText = ""
    var footerText = ""
    var hintText = ""

    /**
     * Undoes the loading flags that startFetchingBalance set, clears the OTP dialog flag and
     * input, zeroes the countdown and selectedAmount, and replaces AppUtils.cachedUser with a
     * MultiAdapter bound to this view model.
     */
    fun resetState() {
        AppUtils.dialogState.value = false
        countdownSeconds = 0
        selectedAmount.value = 0
        otpInput.value = ""
        AppUtils.cachedUser = MultiAdapter(this, 11)
        isFetchDone.value = true
        isFetchingBalance.value = false
    }

    /**
     * Only a code other than "200" (compared as text, ignoring case) does anything: it raises
     * isSendingOtp, stores the description (empty when null) and runs ShowErrorTask. A "200"
     * response leaves all state as it was.
     */
    fun handleOtpResponse(response: CodeDescription) {
        if (!response.code.equals("200", ignoreCase = true)) {
            isSendingOtp.value = true
            otpMessage.value = response.description ?: ""
            CoroutineLauncher.runTask(null, ShowErrorTask(this))
        }
    }

    /**
     * When a bundle matches the subscriber and the provider is not ixroRix, a non-blank token on
     * the first match is sent to analytics as "apiflow" and no payment starts. Every other case
     * falls through to startPayment with an empty ixroRix value, not UBL, not auto.
     */
    fun continuePayment(provider: String) {
        val (hasBundles, bundles) = filterBundlesByPhone()
        if (hasBundles && !provider.equals("ixroRix", ignoreCase = true)) {
            val token = bundles.firstOrNull()?.token
            if (token != null && !token.isBlank()) {
                analytics?.onEvent(true, "apiflow", token)
                return
            }
        }
        startPayment("", false, false)
    }

    /**
     * Clears the subscriber, terms, default phone, wallet choice and both flow flags, and puts the
     * provider back to "ixrorix"; isEnabled and the OTP are left untouched.
     */
    fun resetFields() {
        subscriberName.value = ""
        isTermsAccepted.value = false
        defaultPhone.value = ""
        walletStatus.value = WalletSelectionStatus()
        isSecondaryFlow = false
        paymentProvider.value = "ixrorix"
        isJazzCashFlow = false
    }

    fun startFetchingBalance() {
        isFetchingBalance.value = true
        isFetchDone.value = false
    }

    /**
     * The first band that holds the amount wins. Text that is not an integer becomes -1, which can
     * only fall in a band whose range contains -1.
     */
    fun selectBundleForAmount(amount: String) {
        val amountInt = amount.toIntOrNull() ?: -1
        var selectedGroup: BillGroupItem? = null
        // Find the recommended group whose "min-max" band contains the amount
        val groups = billGroups?.recommendedListing
        if (groups != null) {
            for (group in groups) {
                val band = group?.band ?: ""
                // Example: band "100-499" splits to 100 and 499, so "250" matches. Band "100" has
                // no second part and "abc" has no integer first part, so continue skips both.
                // "-5-10" splits to "", "5", "10", and its empty first part also skips it.
                val parts = band.split("-")
                val ranges = parts.map { it.toIntOrNull() }
                val min = ranges.getOrNull(0) ?: continue
                val max = ranges.getOrNull(1) ?: continue

                if (amountInt in min..max) {
                    selectedGroup = group
                    break
                }
            }
        }

        // Update the observable list for offers
        amountRanges.value = selectedGroup?.offers
    }

    /**
     * Cancels the previous job and scope first, so only one countdown runs at a time; runCountdown
     * then runs on the main thread in the new scope.
     */
    fun startTimer(amount: Int) {
        fetchJob?.cancel(null)
        scope?.cancel(null)

        val timerScope = CoroutineScope(Dispatchers.Main)
        scope = timerScope

        fetchJob = timerScope.launch { runCountdown(this@RechargeViewModel, amount) }
    }

    /**
     * Stores the text and re-derives the band offers before it checks the text, so the offers
     * follow each keystroke even when the amount is rejected. Example: "999999" (6 characters)
     * passes, "1000000" (7) gets the valid-amount error, and "" gets the not-empty error.
     */
    fun validateAmount(s: String) {
        amountInput.value = s

        selectBundleForAmount(s)
        when {
            s.isEmpty() -> {
                isAmountError.value = true
                amountError.value = strings.getLabel("COMMON_SCREEN_lbl_field_not_empty")
            }

            amountText.value.length > 6 -> {
                isAmountError.value = true
                amountError.value = strings.getLabel("COMMON_SCREEN_lbl_enter_valid_amount")
            }

            else -> {
                isAmountError.value = false

                amountError.value = ""
            }
        }
    }

    fun setSaveCardEnabled(value: Boolean) {
        isSaveCardEnabled.value = value
    }

    fun setOtp(otp: String) {
        otpInput.value = otp
    }

    fun validateNumber(number: String) {
        phoneInput.value = number

        // True when the number is empty or AppUtils.isValidNumber rejects it; the message below
        // then tells these two cases apart, empty first.
        isPhoneValid.value = !(normalizedNumber.value.isNotEmpty() && AppUtils.isValidNumber(normalizedNumber.value))
        numberError.value = when {
            normalizedNumber.value.isEmpty() -> {
                strings.getLabel("COMMON_SCREEN_lbl_field_not_empty")
            }

            isPhoneValidCopy.value -> {
                strings.getLabel("COMMON_SCREEN_lbl_enter_valid_number")
            }

            else -> ""
        }

    }

    fun setAmountEditable(value: Boolean) {
        isAmountEditable.value = value

    }

    fun setPaymentMethod(method: String) {
        paymentMethod.value = method
    }

    fun setPaymentEnabled(enabled: Boolean) {
        isPaymentEnabled.value = enabled
    }

    /**
     * An OTP shorter than rechargeConfig.otpLength (6 when absent) raises AppUtils.dialogState and
     * stops here. Example: with otpLength "4", "123" raises the dialog and "1234" goes on. The Ref
     * boxes are mutable holders that the launched LoadRechargeLambda can write into.
     */
    fun verifyOtp(isUBL: Boolean) {
        val isVerified = Ref.BooleanRef()
        val patternText = Ref.ObjectRef<String>()
        patternText.element = ""

        if (otpInput.value.isEmpty() || otpInput.value.length < (rechargeConfig?.otpLength?.toIntOrNull() ?: 6)) {
            AppUtils.dialogState.value = true

        } else {
            AppUtils.dialogState.value = false
            // The JazzCash wallet OTP (FetchLambda) goes with the payment (walletOtp), which checks it.
            if (defaultProvider == "jazzcash") { isConnected.value = false; continuePayment(paymentProvider.value); return }
            CoroutineScope(Dispatchers.IO).launch(block = LoadRechargeLambda(this, isVerified, patternText, isUBL))
        }
    }

    /**
     * The number is read before the launch, so edits made while the request runs do not change
     * what is sent.
     */
    fun fetchCardDetails() {
        val number = normalizedNumber.value
        CoroutineScope(Dispatchers.IO).launch(block = FetchPageLambda(this, number))
    }

    /**
     * Matches only when the subscriber value is exactly 11 characters, comparing walletMsisdn
     * case-sensitively; a null entry or null walletMsisdn never matches a non-null value. The
     * Boolean is true exactly when the returned list is non-empty.
     */
    fun filterBundlesByPhone(): Pair<Boolean, List<SavedCardItemListResponse?>> {
        var hasBothBundles = false
        val filtered = if (phoneInputFlow.value.length > 0 && phoneInputFlow.value.length == 11) {
            if (bundleOptions.value.isNotEmpty()) {
                val filtered =
                    bundleOptions.value
                        .filter {
                            it?.walletMsisdn.equals(phoneInputFlow.value, ignoreCase = false)
                        }
                if (filtered.isNotEmpty()) {
                    hasBothBundles = true
                }
                filtered

            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
        return Pair(hasBothBundles, filtered)
    }

    /**
     * Restores the form from account.paymentData and maps its paymentMode to a method: "cr/dr"
     * gives CreditCard, "scratch_card" ScratchCard, "balance" UseBalance, "Wallet" DigitalWallet,
     * and anything else CreditCard. Example: amount "150.0" becomes "150". The stored number is
     * used only when it is non-empty and matches phonePattern, otherwise the session's secondary
     * number, and the field is empty under isTrueConfig.
     */
    fun resetPayment() {
        numberError.value = ""
        isPhoneValid.value = false
        phoneInput.value = ""

        val paymentData = account.paymentData
        val previousMobile = paymentData?.msisdn ?: ""
        val previousMode = paymentData?.paymentMode ?: ""
        val previousAmount = paymentData?.amount?.replace(".0", "") ?: ""

        val finalMobile = if (previousMobile.isEmpty())
            AppSession.secondaryMsisdn
        else
            previousMobile

        when {
            previousMode.equals("cr/dr", ignoreCase = true) ->
                setPaymentMethod("CreditCard")

            previousMode.equals("scratch_card", ignoreCase = true) ->
                setPaymentMethod("ScratchCard")

            previousMode.equals("balance", ignoreCase = true) ->
                setPaymentMethod("UseBalance")

            previousMode.equals("Wallet", ignoreCase = true) ->
                setPaymentMethod("DigitalWallet")

            else ->
                setPaymentMethod("CreditCard")
        }

        if (AppUtils.isTrueConfig()) {
            phoneInput.value = ""
        } else {
            phoneInput.value = if (ValidationPatterns.phonePattern.matches(finalMobile)) {
                finalMobile
            } else {
                AppSession.secondaryMsisdn
            }
        }

        pinCode.value = ""
        scratchCardError.value = ""
        isScratchInvalid.value = false

        amountInput.value = previousAmount
        amountError.value = ""
        isAmountError.value = false

        // Clearing the handed data means a second reset starts from the session defaults rather
        // than from the last payment.
        account.paymentData = null

        isFormDirty.value = false
        // resetFields sets paymentProvider back to "ixrorix" and clears the wallet selection, so
        // this step has to follow the field restores above.
        resetFields()
        setSaveCardEnabled(false)
        planList.value = emptyList()
        filteredBundles.value = emptyList()
        selectedPlanIndex = -1
        selectedOffer = null
    }

    fun loadInitialData() {
        CoroutineLauncher.runSuspend(null, EmitSuccess(this))
    }

    /**
     * Applies three checks in order: the OTP length when isEnabled is set or an easypaisa wallet
     * is saved, then the CNIC/wallet/bundle check, and only then the launch of PaymentSubmitter on
     * IO. resultId and errorText are Ref boxes that the submitter can fill.
     */
    fun startPayment(
        ixroRix: String,
        isUBL: Boolean,
        isAuto: Boolean
    ) {
        val errorText = Ref.ObjectRef<String>()
        errorText.element = ""
        val resultId = Ref.ObjectRef<String>()
        resultId.element = ""
        val isJazzCash = paymentProvider.value.equals("jazzcash", ignoreCase = true)

        if (isEnabled.value || (paymentProvider.value.equals("easypaisa", ignoreCase = true) && walletStatus.value.savePaymentSelected)) {
            // Example: with OTP "1234" and minAmountLength 5, the flag becomes true and the method
            // returns; "12345" clears it and goes on.
            AppUtils.dialogState.value = otpInput.value.isEmpty() || otpInput.value.length < (minAmountLength ?: 5)

            if (AppUtils.dialogState.value) return

        }
        val isWalletSelected = walletStatusAlias.value.savePaymentSelected
        val profileList = filterBundlesByPhone().first
        if (!isWalletSelected &&
            !profileList &&
            (pendingTransactionIdCopy.value.isEmpty() || pendingTransactionIdCopy.value.length < 15)
        ) {
            isConfirmDialogShown.value = true
            return
        }
        val paymentSource = account.currentTransfer()
        transactionReference = paymentSource?.usecase ?: ""
        if (isInitialized) {
            // A JazzCash payment that is not automatic turns isPaymentEnabled on before the
            // submitter starts.
            if (isJazzCash && !isAuto) {
                setPaymentEnabled(true)
            }
            CoroutineScope(Dispatchers.IO).launch(
                block = PaymentSubmitter(this, paymentSource, ixroRix, isUBL, resultId, errorText)
            )
        }

    }

    /**
     * Launches PinlessPaymentFlow with the current transfer and two empty Ref boxes that it can
     * fill; none of startPayment's OTP, wallet or CNIC checks apply here.
     */
    fun loadTransactionInfo() {
        val transactionRef = Ref.ObjectRef<String>()
        transactionRef.element = ""
        val amount = Ref.ObjectRef<String>()
        amount.element = ""
        val source = account.currentTransfer()
        transactionReference = source?.usecase ?: ""
        if (isInitialized) {
            CoroutineScope(Dispatchers.IO).launch(block = PinlessPaymentFlow(this, source, transactionRef, amount))
        }
    }

    /**
     * Marks the view model ready for payments, then hands the context and an unset Ref flag to
     * FetchLambda on the IO dispatcher.
     */
    fun initialize(context: Context) {
        val requiresAuth = Ref.BooleanRef()

        isInitialized = true
        CoroutineScope(Dispatchers.IO).launch(block = FetchLambda(this, requiresAuth, context))

    }

    /**
     * Returns the interstitial of the first ad entry whose screenName is "recharge", or null when
     * there is no ads config, no such entry or no interstitial on it.
     */
    fun getRechargeCategory(): InterstitialAdResponse? {
        val holder: AdMobHolder = catalogStore.adsConfig as AdMobHolder? ?: return null
        val interstitial =
            holder.ads?.firstOrNull { it?.screenName == "recharge" }?.interstitial
        return interstitial
    }

    val getBillRepository: CacheProvider
        get() = billRepo

    /**
     * Copies every planList item into a new SavedCardItemListResponse with isPrimary defaulting to
     * "0", then sorts primary entries first; the sort is stable, so the rest keep their order.
     * Example: isPrimary values null, "1", "0" become "1", "0", "0", and index 0 is picked.
     */
    fun updatePlanList() {
        val originalList = planList.value
        val planListCopy = (originalList ?: emptyList()).toMutableList()
        val list = planListCopy.map {
            SavedCardItemListResponse(
                it.walletId,
                it.profileStatus,
                it.walletMsisdn,
                it.saveDate,
                it.name,
                it.savedWalletId,
                it.msisdn,
                it.status,
                it.cnic,
                it.token,
                it.isPrimary ?: "0"
            )
        }
        val finalList =
            list.sortedByDescending { it.isPrimary == "1" }


        filteredBundles.value = finalList
        // A wallet is picked only when the list is non-empty and none is chosen yet. An empty
        // list, or an offer already chosen, resets the index to -1 and the offer to null.
        if (finalList.isNotEmpty() && selectedOffer == null) {
            selectedPlanIndex = finalList.indexOfFirst { it.isPrimary == "1" }
            if (selectedPlanIndex != -1) {
                selectedOffer = finalList.getOrNull(selectedPlanIndex)
            }
        } else {
            selectedPlanIndex = -1
            selectedOffer = null
        }


    }

    /**
     * The add-new-wallet flow forces jazzcash and clears isEnabled, which turns off startPayment's
     * OTP gate for that provider. A ixroRixOffer of "1" forces ixrorix and sets isEnabled. Otherwise
     * the provider stays as it was.
     */
    fun loadAccountDetails() {
        val paymentSource = account.currentTransfer()
        // No transfer handed (the recharge route itself, a card payment): the screen's own use case stays.
        transactionReference = paymentSource?.usecase ?: transactionReference
        // hasSavedWallet matches saved entries against this number.
        accountNumber = paymentSource?.payCellNo ?: ""
        val shouldAddNewWallet = paymentSource?.isAddNewWalletFlowFromPayment == true
        if (shouldAddNewWallet) {
            isJazzCashFlow = true
            paymentProvider.value = "jazzcash"
            isEnabled.value = false
        } else {
            isJazzCashFlow = false
            val isIxroRixOffer = paymentSource?.ixroRixOffer == "1"
            if (isIxroRixOffer) {
                isSecondaryFlow = true
                paymentProvider.value = "ixrorix"
                isEnabled.value = true
            }
        }

    }

    /**
     * Example: wht "2", amount "100", ait "4" gives base 100 / 2 = 50 and a result of 100 - 50 / 4
     * = 87.5. A wht that is zero or not numeric returns 0.0, and an ait of zero returns the base,
     * 50.
     */
    fun calculateTax(): Double {
        val divisor = commissionInfo.value?.wht?.toDoubleOrNull() ?: 0.0
        val amount = amountText.value.toDoubleOrNull() ?: 0.0
        val taxRate = commissionInfo.value?.ait?.toDoubleOrNull() ?: 0.0
        if (divisor == 0.0) {
            return 0.0
        }
        val base = amount / divisor
        if (taxRate == 0.0) {
            return base
        }
        return amount - base / taxRate
    }

    /**
     * For CreditCard, valid inputs under isTrueConfig hand the number to the OTP helper and set
     * ContinueAction(0) as its completion; otherwise fetchCardDetails runs. ScratchCard always
     * validates with false, and the && means validateInputs runs only for that method. Other
     * methods do nothing here.
     */
    fun continueWithPaymentMethod() {
        if (paymentMethod.value == "CreditCard") {
            if (validateInputs(skipConfirm)) {
                if (AppUtils.isTrueConfig()) {
                    otpHelper.onResult?.invoke(true, normalizedNumber.value)
                    otpHelper.onFinished = ContinueAction(0)
                    return
                }
                fetchCardDetails()
                return
            }
        } else if (paymentMethod.value == "ScratchCard" && validateInputs(false)) {
            fetchCardDetails()
        }
    }

    /**
     * False when the saved list is null or no entry's msisdn equals the number in the form.
     */
    fun hasSavedCard(): Boolean {
        val saved = savedCardsRepo.value.savedCards.value
        val direct = saved?.firstOrNull { it.msisdn == normalizedNumber.value }

        return direct != null
    }

    fun hasSavedWallet(): Boolean {
        val saved = savedCardsRepo.value.savedCards.value
        val direct = saved?.firstOrNull { it.msisdn == accountNumber }

        return direct != null
    }

    /**
     * Other payment methods, such as UseBalance, return true with no checks. For the card and
     * scratch branches, a number already flagged returns false at once without a re-check, and
     * each amount or scratch error falls through to the final false.
     */
    fun validateInputs(returnEarly: Boolean): Boolean {
        when (paymentMethod.value) {
            "DigitalWallet", "CreditCard" -> {
                val balanceVal = balance.value ?: "0"
                val balance1 = if (balanceVal.length == 0) "0" else balanceVal
                val amountFloat = (if (amountText.value.length == 0) "0" else amountText.value).toFloatOrNull() ?: 0f
                val balanceFloat = balance1.toFloatOrNull() ?: 0f
                // Example: balance "200" with amount "150" makes this false, which reaches the
                // error that replaces "_" with "50"; amount "250" makes it true and passes this
                // check.
                val hasEnoughBalance = amountFloat >= balanceFloat

                if (isPhoneValidCopy.value) return false

                if (normalizedNumber.value.isEmpty()) {
                    isPhoneValid.value = true
                    numberError.value = strings.getLabel("COMMON_SCREEN_lbl_field_not_empty")
                    return false
                }
                if (!AppUtils.isValidPrefix(normalizedNumber.value)) {
                    isPhoneValid.value = true
                    numberError.value = strings.getLabel("COMMON_SCREEN_lbl_enter_valid_number")
                    return false
                }
                isPhoneValid.value = false
                numberError.value = ""
                // Stays 90 when the minimum-amount label is blank or not an integer. Example:
                // label "100" with amount "80" shows the minimum-amount message with "_" replaced
                // by "100".
                var minAmount = 90
                try {
                    val minStr = strings.getLabel("COMMON_SCREEN_minimum_amount_rechargeable")
                    if (minStr.length > 0) {
                        minAmount = minStr.toIntOrNull() ?: minAmount
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                when {
                    amountText.value.length == 0 -> {
                        isAmountError.value = true
                        amountError.value = strings.getLabel("COMMON_SCREEN_lbl_field_not_empty")
                    }
                    (amountText.value.toIntOrNull() ?: 0) < minAmount -> {
                        isAmountError.value = true
                        amountError.value = strings.getLabel("COMMON_SCREEN_minimum_amount_for_bill")
                            .replace("_", "$minAmount")
                    }
                    !hasEnoughBalance -> {
                        isAmountError.value = true
                        amountError.value = strings.getLabel("COMMON_SCREEN_minimum_amount_for_bill")
                            .replace("_", "50")
                    }
                    (amountText.value.toFloatOrNull() ?: 0f) > (maxAmount.value?.toFloatOrNull() ?: 999999f) -> {
                        isAmountError.value = true
                        amountError.value = strings.getLabel("COMMON_SCREEN_maximum_amount_for_recharge")
                            .replace("_", maxAmount.value ?: "999999")
                    }
                    else -> {
                        isAmountError.value = false
                        amountError.value = ""
                        // With returnEarly set, or no card options listed, a valid amount is
                        // enough; otherwise the selected card must carry a non-empty token.
                        if (returnEarly || cardOptions.value.isEmpty()) return true
                        val selectedCardVal = selectedCardCopy.value
                        return if (selectedCardVal?.token.isNullOrEmpty()) {
                            showError(strings.getLabel("COMMON_SCREEN_lbl_please_select_a_card"))
                            false
                        } else true
                    }
                }
            }
            "ScratchCard" -> {
                if (isPhoneValidCopy.value) return false
                if (normalizedNumber.value.isEmpty()) {
                    isPhoneValid.value = true
                    numberError.value = strings.getLabel("COMMON_SCREEN_lbl_field_not_empty")
                    return false
                }
                if (!AppUtils.isValidPrefix(normalizedNumber.value)) {
                    isPhoneValid.value = true
                    numberError.value = strings.getLabel("COMMON_SCREEN_lbl_enter_valid_number")
                    return false
                }
                isPhoneValid.value = false
                numberError.value = ""
                when {
                    scratchCardInput.value.isEmpty() -> {
                        isScratchInvalid.value = true
                        scratchCardError.value = strings.getLabel("COMMON_SCREEN_lbl_field_not_empty")
                    }
                    scratchCardInput.value.length != 14 -> {
                        isScratchInvalid.value = true
                        scratchCardError.value = strings.getLabel("COMMON_SCREEN_lbl_enter_valid_scratch_card")
                    }
                    else -> {
                        isScratchInvalid.value = false
                        scratchCardError.value = ""
                        return true
                    }
                }
            }
            else -> return true
        }
        // Reached after any error branch of the inner when blocks, after their flags and messages
        // have been written.
        return false
    }

    /**
     * Does nothing beyond the validators' error writes when the inputs fail. Under isTrueConfig
     * the OTP helper gets the number, and PaymentFlowStarter runs only when the helper later calls
     * onFinished. Otherwise RechargeStarter starts at once with the number read now.
     */
    fun submit(context: Context, processRecharge: Boolean) {
        if (validateInputs(skipConfirm)) {
            if (AppUtils.isTrueConfig()) {
                otpHelper.onResult?.invoke(true, normalizedNumber.value)
                otpHelper.onFinished = { CoroutineScope(Dispatchers.IO).launch(block = PaymentFlowStarter(this, Ref.BooleanRef())) }
            } else {
                val number = normalizedNumber.value
                CoroutineScope(Dispatchers.IO).launch(
                    block = RechargeStarter(this, number, processRecharge, context)
                )
            }
        }
    }

    // The recharge screen's (app/payment/ui4/RechargeScreenKt.kt) receipt, CNIC field and OTP request handler.
    var receipt = rechargevm.RechargeReceipt()
    /** The CNIC field of a one-time wallet payment: what startPayment checks and sends (pendingTransactionId). */
    val cnic = pendingTransactionId
    val cnicError = MutableStateFlow(false)
    var onVerifyRequest: Function1<*, *>? = null
    /** Drops the JazzCash choice from the wallet form's providers while set. */
    var isJazzCashHidden = false

    /**
     * Carries only whether a usable CNIC is held.
     */
    class UserInfo(val hasCnic: Boolean)

    /** lastCnic is the subscriber's CNIC as loadAccountDetails stores it ("-" when the lookup had none). */
    fun userInfo() = UserInfo(lastCnic.isNotEmpty() && lastCnic != "-")

    /** The number this payment is for: the one the recharge form holds. */
    val msisdn: String get() = phoneInput.value

    fun trackScreen() = AnalyticsTracker.instance.trackScreenView("Recharge")

    /** The gateway's result ("success") is read once per return: cleared after the screen has read it. */
    fun resetPaymentState() {
        navigator.hostState.value?.currentBackStackEntry?.savedStateHandle?.remove<Any>("success")
    }

    /**
     * Navigates to the dashboard's route, passing "root_graph" along with it.
     */
    fun openRootGraph() {
        navigator.navigate(DashboardScreen.instance.destination.route(), "root_graph")
    }

    /**
     * Launches LogCardSaveEvent(2) on the main dispatcher.
     */
    fun refreshData() {
        CoroutineScope(Dispatchers.Main).launch(block = LogCardSaveEvent(2))

    }


    // ResultHandler (the amount list's and the subscriber check's answers) calls these; declared nowhere, written from
    // that caller, each forwarding to the code of the tree that does the work.
    /** After the amount list: the recommended band of the amount in the field, against the band offers held. */
    fun startAmountUpdateLoop() = selectBundleForAmount(amountText.value)
    /** The card payment of a checked prepaid number: the first commit's PrepaidRechargeSetup fills the gateway form's fields and builds the form (RechargeLambda). */
    suspend fun payWithCard(valid: Boolean) = PrepaidRechargeSetup(this, valid).run()
    /** Then the first commit's RechargeTitleShower opens the card's page (web_view_screen) under the recharge title. */
    suspend fun onCardPaymentFinished(valid: Boolean) = RechargeTitleShower(this, valid).run()
    /** RechargeComposablesKt.PhoneNumberSection's start: the recharge options (the amount list), as the screen's start effect loads them. */
    suspend fun loadRechargeOptions() = FetchPaymentMethods(this).fetch()
    // InputChangeHandler 2-4 (no caller in this tree builds those kinds); declared nowhere, written from that caller. 2 and 3
    // hand a payment form on to the repository that holds it through the first commit's StoreValueLambda and
    // SaveValueLambda (their billRepository().saveValue: BillDetailsRepository.submit); 4 drops a saved wallet from the list.
    suspend fun storeValue(value: String) = StoreValueLambda(value, this)()
    suspend fun saveValue(value: String) = SaveValueLambda(value, this)()
    /**
     * Drops every saved entry whose token equals id; update applies the change atomically on the
     * flow, and a null list stays null.
     */
    fun removeItem(id: String) = savedCardsRepo.value.savedCards.update { cards -> cards?.filterNot { it.token == id } }
    /** The saved wallets and cards (the first commit's RemoveItem removes one through account().removeItem). */
    fun account(): CardListStore = savedCardsRepo.value
    /** The scratch-card recharge of [number] with [card] (payment/voucher/recharge, as ClientHolder sends it); [found]: loaded. */
    suspend fun rechargeWithScratchCard(number: String, card: String, found: Ref.BooleanRef) {
        // Builds a new ClientHolder around the ApiHelper from Koin on each call instead of using
        // profileRepository, passing the card first and the number second; found is true only for
        // code "200".
        val answer = ClientHolder(KoinJavaComponent.get(ApiHelper::class.java)).digitalScratchCard(card, number)
        found.element = answer?.code == "200"
        // The message is shown on success and on failure alike, and it is empty when there is no
        // answer or no description.
        app.forms.SnackbarMessages.showMessage(answer?.description ?: "")
    }
}
