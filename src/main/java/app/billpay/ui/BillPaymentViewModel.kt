/*
 * Holds the state of a bill-payment screen as StateFlows and Compose states, and resolves its
 * collaborators through Injection.inject. Number input goes through setEnteredNumber and
 * setPaymentMethod, which keep the entered number, the invalid flag and the error text in step.
 * validateInput checks them, and processPayment or processPaymentAndNotify then hands the result
 * to coroutine lambdas that receive this view model. handleMethodSelection branches on a network
 * string and launches one subscription flow per case, and sortBills keeps saved entries with
 * primary ones first while trying to keep the current selection. The companion helpers write
 * several internal flows directly, and restartPolling swaps the running countdown for a new one.
 */
package app.billpay.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import appstate.AppUtils
import app.codec3.BalanceDetailsEntityResponse
import payment.response.BillDetailResponse as BillDetailsDTO
import app.bills.BillDetailsRepository
import app.composables.CardListStore
import app.session4.ClientHolder
import coroutines.CoroutineLauncher
import app.cache.CacheProvider
import di.Injection
import app.dashboard.FamilyService
import app.dashboard.AddSwipeOperation
import app.raldetia.RaldeTiaViewModel
import favorite.MarkAsFavoriteModel
import app.dashboard2.DashboardRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import app.calvivo.screen.OfferViewModel
import app.navhost.NavHostState
import offerapi.Api
import offerconfig.OfferConfigResponse
import offerconfig.OfferEntryResponse
import offerconfig.OfferSubscription
import offers.OfferItem
import app.plans.PlanRepository
import app.recharge2.DigitalWalletReceiptModel
import app.recharge2.RechargeViewModel
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.recharge.SavedCardItemListResponse
import app.screens3.DashboardScreen
import app.screens3.MarkAsFavoriteScreen
import app.screens3.PaymentController
import app.screens3.IxveZoMainScreen
import app.search.SearchController
import app.startup2.ResourceProvider
import transaction.TransactionResult
import offers2.IxveZoSubscribeOfferModel
import ui.Toasts
import validation.NumberValidator
import dto.ixsavex.request.VasOfferList
import kotlinx.serialization.json.Json
import walletapi.OfferApi

class BillPaymentViewModel : ViewModel() {

    /**
     * The property names do not match the injected types: paymentStore is a LoginViewModel,
     * sessionManager an OfferViewModel, offersRepository a ResourceProvider. Go by the type when
     * tracing calls. PlanRepository is injected twice (accountRepository, profileRepository), and
     * so is CacheProvider (rechargeApi, bridavexApi).
     */
    val navController: NavHostState by Injection.inject(NavHostState::class.java)
    val paymentStore: LoginViewModel by Injection.inject(LoginViewModel::class.java)
    val sessionManager: OfferViewModel by Injection.inject(OfferViewModel::class.java)
    val offersRepository: ResourceProvider by Injection.inject(ResourceProvider::class.java)
    val bundleManagerService: RaldeTiaViewModel by Injection.inject(RaldeTiaViewModel::class.java)
    val accountRepository: PlanRepository by Injection.inject(PlanRepository::class.java)
    val billRepo: Api by Injection.inject(Api::class.java)
    val ixvezoRepository: FamilyService by Injection.inject(FamilyService::class.java)
    val rechargeApi: CacheProvider by Injection.inject(CacheProvider::class.java)
    val routeBuilder: PaymentController by Injection.inject(PaymentController::class.java)
    val paymentRequestHolder: BillDetailsRepository by Injection.inject(BillDetailsRepository::class.java)
    /**
     * Returns the same BillDetailsRepository that loadBillDetails reads the current transfer from
     * and navigateToPayment stores the favorite model in.
     */
    fun getPaymentRequest() = paymentRequestHolder
    val walletApi: OfferApi by Injection.inject(OfferApi::class.java)
    val savedCardsStore: CardListStore by Injection.inject(CardListStore::class.java)
    val planRepository: DashboardRepository by Injection.inject(DashboardRepository::class.java)

    /**
     * Read only by handleMethodSelection's balance check, where a null entry or an unparseable
     * balance counts as a balance of 0.
     */
    internal val balanceState = MutableStateFlow<BalanceDetailsEntityResponse?>(null)

    val cardRepository: RechargeViewModel by Injection.inject(RechargeViewModel::class.java)
    val profileRepository: PlanRepository by Injection.inject(PlanRepository::class.java)

    val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()

    internal val mutableCardState = MutableStateFlow<Any?>(null)
    val cardState: StateFlow<Any?> = mutableCardState.asStateFlow()

    private val selectedPlanState = MutableStateFlow<Any?>(null)
    val selectedPlan: StateFlow<Any?> = selectedPlanState.asStateFlow()

    val titleState = MutableStateFlow("")
    val subtitleState = MutableStateFlow("")
    val hintState = MutableStateFlow("")
    val labelState = MutableStateFlow("")
    val nameState = MutableStateFlow("")

    /**
     * Exposed as the same flow object without an asStateFlow wrapper. handleMethodSelection reads
     * its value as a BillDetailsDTO for the balance check and as an OfferItem in the MYOB case.
     */
    internal val billDetailsState = MutableStateFlow<Any?>(null)
    val billDetailsSource: StateFlow<Any?> = billDetailsState

    /**
     * True means the entered number is rejected. setEnteredNumber and validateInput set it. While
     * it is true, validateInput returns false for card and wallet methods without checking again.
     */
    private val isInputInvalidState = MutableStateFlow(false)
    val inputErrorState = MutableStateFlow("")

    /**
     * Chosen once at construction: empty under AppUtils.isTrueConfig(), otherwise
     * AppSession.secondaryMsisdn. resetForm restores this value, and msisdnState starts from it
     * too.
     */
    private val defaultMsisdn = if (AppUtils.isTrueConfig()) "" else AppSession.secondaryMsisdn
    internal val enteredNumberState = MutableStateFlow<String>(defaultMsisdn)
    val selectedBillState = MutableStateFlow<SavedCardItemListResponse?>(null)
    val isWalletEnabledState = MutableStateFlow(false)
    val isWalletEnabledFlow: StateFlow<Boolean> = isWalletEnabledState.asStateFlow()

    /**
     * setPaymentMethod keeps this flow and paymentMethodText in step. validateInput reads only the
     * flow.
     */
    internal val paymentMethodState = MutableStateFlow("UseBalance")
    val paymentMethodText = mutableStateOf("UseBalance")
    val localizationService: LocalizedLabels by Injection.inject(LocalizedLabels::class.java)

    val isCardSelectedState = MutableStateFlow(false)
    val isCardVisibleState = MutableStateFlow(false)

    val isRefreshingState = MutableStateFlow(false)
    val isRefreshingFlow: StateFlow<Boolean> = isRefreshingState.asStateFlow()

    private val isSubmitPendingState = MutableStateFlow(false)
    val isSubmitPendingFlow: StateFlow<Boolean> = isSubmitPendingState.asStateFlow()

    val bridavexApi: CacheProvider by Injection.inject(CacheProvider::class.java)

    /**
     * Separate from enteredNumberState. navigateToPayment reads this one, so typing a number does
     * not change it.
     */
    internal val msisdnState = MutableStateFlow(defaultMsisdn)
    val msisdnFlow: StateFlow<String> = msisdnState
    val clientHolder: ClientHolder by Injection.inject(ClientHolder::class.java)

    var customerId = ""
    var customerType = ""

    internal val billsState = MutableStateFlow<List<SavedCardItemListResponse>>(emptyList())
    val billsFlow: StateFlow<List<SavedCardItemListResponse>> = billsState.asStateFlow()

    private val sortedBillsState = MutableStateFlow<List<SavedCardItemListResponse>>(emptyList())
    val sortedBillsFlow: StateFlow<List<SavedCardItemListResponse>> = sortedBillsState.asStateFlow()

    /**
     * -1 means no bill is selected. sortBills and resetForm keep this index and selectedSavedCard
     * together.
     */
    var selectedBillIndex = -1
    var selectedSavedCard: SavedCardItemListResponse? = null

    val isAutoRenewState = MutableStateFlow(false)
    val isAutoRenewFlow: StateFlow<Boolean> = isAutoRenewState.asStateFlow()

    val paymentRetryHelper = DigitalWalletReceiptModel()

    var paymentType = "Paybill"

    var selectedProductId = ""

    private val searchQueryState = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryState

    val accountProfileService: SearchController by Injection.inject(SearchController::class.java)
    private val isFriendBillState = MutableStateFlow(false)
    val isFriendBillFlow: StateFlow<Boolean> = isFriendBillState.asStateFlow()

    val amountText = mutableStateOf("")
    internal val isWalletPaymentState = MutableStateFlow(false)
    val isWalletPaymentFlow: StateFlow<Boolean> = isWalletPaymentState.asStateFlow()

    internal val isBalanceVisibleState = MutableStateFlow(true)
    val isBalanceVisibleFlow: StateFlow<Boolean> = isBalanceVisibleState.asStateFlow()

    internal val isPinRequiredState = MutableStateFlow(false)
    val isPinRequiredFlow: StateFlow<Boolean> = isPinRequiredState.asStateFlow()

    private val errorMessageState = MutableStateFlow("")
    val errorMessageFlow: StateFlow<String> = errorMessageState.asStateFlow()

    /**
     * Counts from 60. resetPaymentState zeroes it and installs a callback that calls
     * restartPolling(60).
     */
    internal val timeoutSecondsState = MutableStateFlow(60)
    val timeoutSecondsFlow: StateFlow<Int> = timeoutSecondsState.asStateFlow()

    var cardNumberInput = ""

    internal val isCardListEmptyState = MutableStateFlow(false)
    val isCardListEmptyFlow: StateFlow<Boolean> = isCardListEmptyState.asStateFlow()

    var channelCode = "1"

    /**
     * Callbacks set by the screen. handleMethodSelection calls onBillFetched(true) when the bill
     * exceeds the balance.
     */
    var onNavigateCallback: ((Any?) -> Unit)? = null

    var onBillFetched: ((Boolean) -> Unit)? = null

    var onErrorCallback: ((Boolean) -> Unit)? = null

    var onDismissCallback: ((Boolean) -> Unit)? = null

    var defaultPin = "123"
    var defaultPassword = "123"
    var defaultPhoneNumber = "03000000000"
    var defaultDueAmount = "0"
    var defaultQuantity = "1"

    var lastPaymentRef = ""
    var lastTransactionId = ""
    var lastReceiptUrl = ""
    var lastErrorCode = ""
    var lastErrorMessage = ""
    var cardHolderName = ""
    var cardBrand = ""
    var cardLast4 = ""
    var cardExpiry = ""

    var lastBillMonth = ""
    var lastPaymentDate = ""

    var onPaymentResult: ((Boolean, String?) -> Unit)? = null

    var defaultPageNumber = "1"

    var selectedTabLabel = ""

    var placeholderValue = "fjlsf"

    var pendingNote = ""

    var accountType = "postpaid"
    var isPostpaid = false

    var friendBillLabel = "Friend Bill"
    val partialPaidLabel = "Partially paid"

    var dueDateText = ""

    var providerName = ""
    var planName = ""
    var accountNumber = ""
    var ownerName = ""
    var billingCycle = ""
    var serviceType = ""

    var bridavexTransactionRef = ""

    var receiptNumber = ""
    var bankName = ""
    var remarks = ""
    var paymentTime = ""

    var transactionResult: TransactionResult? = null

    private val isBusyState = MutableStateFlow(false)
    val isBusyFlow: StateFlow<Boolean> = isBusyState.asStateFlow()

    companion object {
        @JvmStatic
        fun resetPaymentState(vm: BillPaymentViewModel) {
            AppUtils.dialogState.value = false
            vm.timeoutSecondsState.value = 0
            vm.amountText.value = ""
            AppUtils.callback = { vm.restartPolling(60) }
            vm.isBalanceVisibleState.value = true
            vm.isWalletPaymentState.value = false
        }

        @JvmStatic
        fun handleErrorResponse(vm: BillPaymentViewModel, error: CodeDescription) {
            if (!error.code.equals("200", ignoreCase = true)) {
                vm.isPinRequiredState.value = true
                vm.errorMessageState.value = error.description ?: ""
                CoroutineLauncher.launchBlocking(null) { DelayedFlagReset(vm)() }
            }
        }
    }

    /**
     * Only forwards to processPayment.
     */
    fun startPayment(context: Context) {
        processPayment(context)
    }

    /**
     * Only "UseBalance" resets the number. Without the true config, the secondary MSISDN is
     * entered and validated. With it, the field is emptied and any installed AppUtils.callback
     * runs. Every value is then stored in both method holders.
     */
    fun setPaymentMethod(value: String) {
        if (value == "UseBalance") {
            if (!AppUtils.isTrueConfig()) {
                setEnteredNumber(AppSession.secondaryMsisdn)
            } else {
                setEnteredNumber("")
                // setEnteredNumber("") has just set this flag to true and stored the not-empty
                // message. Only the flag is cleared here, so inputErrorState keeps that message.
                isInputInvalidState.value = false
                AppUtils.callback?.invoke()
            }
        }
        paymentMethodState.value = value
        paymentMethodText.value = value
    }

    /**
     * Writes the number state directly rather than through setEnteredNumber, so the restored
     * default is not validated and the error text and flag are simply cleared. The bill lists and
     * the selection are emptied together.
     */
    fun resetForm() {
        enteredNumberState.value = ""
        enteredNumberState.value = defaultMsisdn
        inputErrorState.value = ""
        isInputInvalidState.value = false
        billsState.value = emptyList()
        sortedBillsState.value = emptyList()
        selectedBillIndex = -1
        selectedSavedCard = null
    }

    /**
     * Sets a "success" argument on the navigator. Both payment entry points call this before their
     * coroutines start, whatever the validity result.
     */
    fun notifySuccess() {
        navController.setArguments(mapOf("success" to ""))
    }

    /**
     * Any network other than "PTCL", compared ignoring case, loads the bridavex dashboard, and that
     * includes an empty name.
     */
    fun fetchDashboard() {
        val dashboard = AppSession.getNetwork()
        val apiUrl = if (dashboard.lowercase() == "PTCL".lowercase()) {
            "3scale_dashboard/dashboard/get/ptcl"
        } else {
            "3scale_dashboard/dashboard/get/bridavex"
        }
        // Only the cache entry for the chosen path is invalidated, with an empty second argument.
        // Nothing is fetched in this method.
        bridavexApi.invalidate(apiUrl, "")
    }

    /**
     * Does nothing when msisdnFlow is empty. Otherwise it stores a favorite model built from the
     * MSISDN, customerId and customerType before navigating, so the target screen can read it from
     * paymentRequestHolder.
     */
    fun navigateToPayment() {
        val msisdn = msisdnFlow.value
        if (msisdn.length > 0) {
            val entry = MarkAsFavoriteModel(msisdnFlow.value, customerId, customerType)
            paymentRequestHolder.favoriteModel = entry
            navController.navigate(MarkAsFavoriteScreen.instance.route.route())
        }
    }

    /**
     * The account and service holders start as "" and are handed to PinlessPaymentFlow as mutable
     * references. A null transfer leaves paymentType and selectedProductId empty. The search query
     * is set to the wallet name of the selected saved card, looked up with "" when no card is
     * selected. The flow runs on a new IO scope that is not tied to this view model.
     */
    fun loadBillDetails() {
        val accountId = Ref.ObjectRef<String?>()
        accountId.element = ""
        val serviceId = Ref.ObjectRef<String?>()
        serviceId.element = ""
        val bill = paymentRequestHolder.currentTransfer()
        paymentType = bill?.operationType ?: ""
        selectedProductId = bill?.product ?: ""
        paymentType = bill?.operationType ?: ""
        val walletId = selectedSavedCard?.walletId ?: ""
        val walletName = AppUtils.getWalletName(walletId)
        searchQueryState.value = walletName
        CoroutineScope(Dispatchers.IO).launch(
            block = PinlessPaymentFlow(this@BillPaymentViewModel, bill, accountId, serviceId)
        )
    }

    /**
     * Returns null when the config, its entries or a matching entry is missing. When several
     * entries have the key "offer_subscribe", the first one wins. Both casts expect the repository
     * to hold these response types.
     */
    fun findOfferSubscribe(): OfferSubscription? {
        val offerConfig = offersRepository.offerConfig ?: return null
        val entries = (offerConfig as OfferConfigResponse).entries ?: return null
        val entry = entries.firstOrNull { (it as OfferEntryResponse?)?.key == "offer_subscribe" }
        return entry?.subscription
    }

    /**
     * Clears the pending-submit flag and resets the bundle service's offer list, flags and tab to
     * 0 before moving to the main offer screen. The dashboard route and false are passed with it.
     */
    fun navigateToPurchase() {
        isSubmitPendingState.value = false
        bundleManagerService.resetOfferList()
        bundleManagerService.resetFlags()
        bundleManagerService.selectedTab = 0
        navController.navigate(
            IxveZoMainScreen.instance.route.route(), DashboardScreen.instance.route.route(), false
        )
    }

    /**
     * Under the true config, this reports success with the entered number to paymentStore,
     * replaces its onFinished with a no-op and stops before any network branch. Otherwise missing
     * bill details end the call. When the label "isBalanceCheckEnabled" is "true", the bill total
     * is compared with the balance; e.g. total "150.5" against balance "100" calls
     * onBillFetched(true) and returns.
     */
    fun handleMethodSelection(network: String) {
        val isPreSelected = AppUtils.isTrueConfig()
        if (isPreSelected) {
            paymentStore.onResult?.invoke(true, enteredNumberState.value)
            paymentStore.onFinished = { }
            return
        }
        val bill = billDetailsState.value ?: return
        if (localizationService.getLabel("isBalanceCheckEnabled").equals("true", ignoreCase = true)) {
            // The bill details must be a BillDetailsDTO at this point, since `as` throws on any
            // other type. A missing or unparseable total counts as 0, so it never blocks payment.
            val billAmount = ((bill as BillDetailsDTO).totalAmount ?: "").toFloatOrNull() ?: 0f
            var balanceAmount = 0f
            val balance = balanceState.value
            if (balance != null) {
                val amount = balance.balance
                if (amount != null) {
                    val parsed = amount.toFloatOrNull()
                    if (parsed != null) {
                        balanceAmount = parsed
                    }
                }
            }
            // The bill cannot be paid when it exceeds the available balance
            if (billAmount > balanceAmount) {
                onBillFetched?.invoke(true)
                return
            }
        }
        // A network string other than these four cases launches nothing.
        when (network) {
            "MYOB" -> {
                val selectedInfo = billDetailsState.value
                // The pick here is the OfferInnerResponseItem (BalanceDisplayLambda reads its MYOB
                // price data from it); an OfferItem with short codes is not, so they stay null.
                val msisdn = (selectedInfo as? OfferItem)?.details?.shortCodes
                // Short codes are split on single spaces, e.g. "A B" gives ["A", "B"]. The
                // BooleanRef is handed to SubscribeRequestFlow as its shared flag.
                val phoneOrTerminal: List<String>? = if (msisdn != null) {
                    msisdn.split(" ")
                } else {
                    null
                }
                val ref = Ref.BooleanRef()

                CoroutineScope(Dispatchers.IO).launch(
                    block = SubscribeRequestFlow(this@BillPaymentViewModel, phoneOrTerminal, ref)
                )
                return
            }
            "UniCa" -> {
                // The selected offer may be null and is passed on as it is. The fetch runs through
                // launchBlocking, not on an IO scope.
                val offer = billRepo.selectedOffer()
                val ref2 = Ref.BooleanRef()
                CoroutineLauncher.launchBlocking(null) { DashboardFetchLambda(this@BillPaymentViewModel, offer, ref2)() }
                return
            }
            "IXVEZO" -> {
                val ref3 = Ref.BooleanRef()
                val raldeTia = billRepo.selectedOffer()
                val familyService = ixvezoRepository
                // Missing offer fields become "". The offer name fills two arguments, the sixth
                // argument is blank and the entered number comes last. ResponseFlagHandler and
                // IxveZoSubscribeCallback share ref3.
                val data = IxveZoSubscribeOfferModel(
                    raldeTia?.price ?: "",
                    raldeTia?.attributes?.evcCode ?: "",
                    raldeTia?.id ?: "",
                    raldeTia?.name ?: "",
                    raldeTia?.name ?: "",
                    "",
                    enteredNumberState.value
                )
                CoroutineLauncher.launchBlocking(null) { AddSwipeOperation(
                    familyService,
                    data,
                    ResponseFlagHandler(ref3, 0),
                    IxveZoSubscribeCallback(ref3, this@BillPaymentViewModel)
                )() }
                return
            }
            "Normal" -> {
                val ref4 = Ref.BooleanRef()
                val list = ArrayList<VasOfferList>()
                val offer = billRepo.selectedOffer()
                // A null offer or one without sub-offers still launches the fetch, with an empty
                // list.
                val dashboardItems = if (offer != null) offer.vasOffersList else null
                if (dashboardItems != null) {
                    for (item in dashboardItems) {
                        // Each JSON element is decoded into a VasOfferList. A malformed element
                        // throws a serialization exception, which ends the call before the fetch
                        // is launched.
                        list.add(Json.decodeFromJsonElement(VasOfferList.serializer(), item))
                    }
                }
                CoroutineScope(Dispatchers.IO).launch(
                    block = LoadSubscribeInfoLambda(this, list, ref4)
                )
            }
        }
    }

    /**
     * Copies each bill with a null isPrimary replaced by "0". The sort then puts "1" first and
     * keeps the order within each group, e.g. flags ["0", "1", null] become ["1", "0", "0"].
     */
    fun sortBills() {
        val bills = billsState.value
        val billsList = bills ?: emptyList()
        val sorted = billsList.toMutableList()
        val list = ArrayList<SavedCardItemListResponse>(sorted.size)
        for (item in sorted) {
            list.add(SavedCardItemListResponse(
                item.walletId,
                item.profileStatus,
                item.walletMsisdn,
                item.saveDate,
                item.name,
                item.savedWalletId,
                item.msisdn,
                item.status,
                item.cnic,
                item.token,
                item.isPrimary ?: "0"
            ))
        }
        val comparator = compareByDescending<SavedCardItemListResponse> { it.isPrimary == "1" }
        val sortedBills = list.sortedWith(comparator)
        sortedBillsState.value = sortedBills
        // A bill still in the list stays selected. Otherwise one is picked from a non-empty list:
        // the first bill whose isPrimary is "1", e.g. flags ["0","1","1"] give index 1. With no
        // primary bill the index stays -1 and the selection is null.
        if (sortedBills.any { it == selectedSavedCard }) return
        if (sortedBills.isNotEmpty()) {
            // Since primary bills are sorted to the front, this loop finds index 0 whenever any
            // bill is primary.
            var index = -1
            var i = 0
            for (item in sortedBills) {
                if (item.isPrimary == "1") {
                    index = i
                    break
                }
                i++
            }
            selectedBillIndex = index
            selectedSavedCard = sortedBills.getOrNull(index)
            return
        }
        // An empty list ends here with no bill selected.
        selectedBillIndex = -1
        selectedSavedCard = null
    }

    /**
     * The network is compared in lowercase, so any casing of "Bridavex" matches. validateInput
     * runs once here with isPostpaid as its skip flag, and its error-state side effects happen
     * before either coroutine starts. launchBoth receives both lambdas with the same validity
     * result and context.
     */
    fun processPayment(context: Context) {
        val network = (AppSession.getNetwork()).lowercase()
        val isBridavex = network == "Bridavex".lowercase()
        val isValid = validateInput(isPostpaid)
        notifySuccess()
        val authHeader: suspend CoroutineScope.() -> Unit = { PaymentOptionsLoader(this@BillPaymentViewModel, isValid, isBridavex, context)() }
        val clientHeader: suspend CoroutineScope.() -> Unit = { ConditionalFetchLambda(isValid, this@BillPaymentViewModel)() }
        CoroutineLauncher.launchBoth(authHeader, clientHeader)
    }

    /**
     * Shares its setup with processPayment but launches a single RefreshOfferLambda on the Main
     * dispatcher and passes autoSubmit through.
     */
    fun processPaymentAndNotify(context: Context, autoSubmit: Boolean) {
        val network = (AppSession.getNetwork()).lowercase()
        val isBridavex = network == "Bridavex".lowercase()
        val isValid = validateInput(isPostpaid)
        notifySuccess()
        CoroutineScope(Dispatchers.Main).launch(
            block = RefreshOfferLambda(isValid, this, isBridavex, autoSubmit, context)
        )
    }

    /**
     * PaymentStateLoader runs in the caller's scope, so it lives only as long as that scope.
     */
    fun observeData(scope: CoroutineScope) {
        scope.launch { PaymentStateLoader(this@BillPaymentViewModel)() }
    }

    private var pollJob: Job? = null

    /**
     * The previous job and its scope are cancelled before a new Main scope is stored in
     * coroutineScope. At most one countdown started here runs at a time. CountdownTimer receives i
     * unchanged.
     */
    fun restartPolling(i: Int) {
        pollJob?.cancel()
        coroutineScope?.cancel()
        val scope = CoroutineScope(Dispatchers.Main)
        coroutineScope = scope
        pollJob = scope.launch { CountdownTimer(this@BillPaymentViewModel, i)() }
    }

    var coroutineScope: CoroutineScope? = null

    /**
     * The local named valid holds the invalid flag. An empty input sets it to true with the
     * not-empty message. A non-empty input sets it to the negation of AppUtils.isValidNumber, with
     * the valid-number message when rejected and "" otherwise.
     */
    fun setEnteredNumber(enteredNumber: String) {
        enteredNumberState.value = enteredNumber
        val valid = if (enteredNumber.length != 0) !AppUtils.isValidNumber(enteredNumber) else true
        isInputInvalidState.value = valid
        when {
            enteredNumber.length == 0 -> {
                inputErrorState.value = localizationService.getLabel("COMMON_SCREEN_lbl_field_not_empty")
            }
            isInputInvalidState.value -> {
                inputErrorState.value = localizationService.getLabel("COMMON_SCREEN_lbl_enter_valid_number")
            }
            else -> inputErrorState.value = ""
        }
    }

    /**
     * False when the saved-card list is null. Otherwise true when any card's msisdn equals the
     * entered number.
     */
    fun isCardSaved(): Boolean {
        val cards = savedCardsStore.savedCards.value
        return cards?.any { it.msisdn == enteredNumberState.value } == true
    }

    /**
     * Same lookup as isCardSaved, but matched against selectedProductId.
     */
    fun isProductSelected(): Boolean {
        val cards = savedCardsStore.savedCards.value
        return cards?.any { it.msisdn == selectedProductId } == true
    }

    /**
     * Only "CreditCard" and "DigitalWallet" are checked, and every other method returns true. A
     * failed check leaves the invalid flag set, so later calls return false at once until
     * setEnteredNumber or resetForm clears it. skip=true bypasses the card-token check.
     */
    fun validateInput(skip: Boolean): Boolean {
        // Labels are read through this fresh Injection.inject result and its value, not through
        // localizationService.
        val localization = Injection.inject(LocalizedLabels::class.java)
        val method = paymentMethodState.value
        when (method) {
            "CreditCard", "DigitalWallet" -> {
                var errorMsg = ""
                if (!isInputInvalidState.value) {
                    val num = enteredNumberState.value
                    if (num.length == 0) {
                        errorMsg = localization.value.getLabel("COMMON_SCREEN_lbl_field_not_empty")
                        isInputInvalidState.value = true
                        inputErrorState.value = errorMsg
                    } else {
                        // The number must have a valid prefix, be exactly AppUtils.msisdnLength
                        // long and be a Bridavex number. Each failed step sets its own message and
                        // the flag.
                        if (NumberValidator.hasValidPrefix(enteredNumberState.value) && enteredNumberState.value.length == NumberValidator.MSISDN_LENGTH) {
                            if (NumberValidator.isBridavexNumber(enteredNumberState.value)) {
                                isInputInvalidState.value = false
                                inputErrorState.value = ""
                                // The token check applies only when card options exist. A missing
                                // or empty token on selectedBillState shows a toast and returns
                                // false, after the number's flag and error have already been
                                // cleared.
                                if (!skip && cardRepository.cardOptions.value.isNotEmpty()) {
                                    val selected = selectedBillState.value
                                    val token = if (selected != null) selected.token else null
                                    if (token == null || token.length == 0) {
                                        errorMsg = localization.value.getLabel("COMMON_SCREEN_lbl_please_select_a_card")
                                        Toasts.show(errorMsg)
                                        return false
                                    }
                                }
                                return true
                            } else {
                                val validationMsg = localization.value.getLabel("COMMON_SCREEN_lbl_enter_bridavex_number")
                                isInputInvalidState.value = true
                                inputErrorState.value = validationMsg
                            }
                        } else {
                            val validationMsg = localization.value.getLabel("COMMON_SCREEN_lbl_enter_valid_number")
                            isInputInvalidState.value = true
                            inputErrorState.value = validationMsg
                        }
                    }
                }
                return false
            }
            else -> return true
        }
    }

    /**
     * Clears the pending-submit flag and moves to the dashboard with "root_graph" as the second
     * navigation argument.
     */
    fun goToHome() {
        isSubmitPendingState.value = false
        navController.navigate(
            DashboardScreen.instance.route.route(),
            "root_graph"
        )
    }
}
