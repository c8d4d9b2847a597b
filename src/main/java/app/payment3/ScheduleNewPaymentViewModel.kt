/*
 * Holds the state and logic behind the scheduled-payment screens: the list, the add form and the
 * edit form. Each form field is a MutableStateFlow that composables read and write. Setters such
 * as setTitle and setAmount, and the full check isFormValid, write paired flag and error flows; a
 * true flag means the field fails and its text shows. For date picks, updateSchedule computes the
 * picker bounds from isStartDate and the other date, and onTimestampChanged stores the pick as an
 * epoch-millis string and checks it. Loading runs on standalone IO coroutines: fetchPaymentDetails
 * fills the saved cards and the wallet accounts that submitOrShowEmpty checks, and
 * loadScheduledPayments fills the schedule list. openEditSchedule seeds the edit fields from a
 * list item, and onScheduleUpdated reloads the list and leaves the edit screen.
 */
package app.payment3

import ixsavex.response.OfferInnerResponseItem
import androidx.lifecycle.ViewModel
import app.account2.AccountRepository
import appstate.AppUtils
import app.bills.BillDetailsRepository
import app.bundles.Item
import app.composables.CardListStore
import app.forms.SnackbarMessages
import app.home.WalletAccountViewModel
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.recharge.SavedCardItemListResponse
import app.remote2.AppSession
import services.ServiceLocator
import app.schedulepayment2.SchedulePaymentsListItemResponse
import app.screens3.AddSchedulePaymentScreen
import app.screens3.DashboardScreen
import app.screens3.SchedulePaymentScreen
import app.theme.ColorTokens
import app.util2.AppUtils as FeAppUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Every service is a Koin Lazy, resolved on its first .value read. Background work uses new
 * CoroutineScope instances rather than a scope tied to this ViewModel, so a launched load keeps
 * running after the ViewModel is cleared.
 */
class ScheduleNewPaymentViewModel : ViewModel() {

    companion object {
        /**
         * JvmStatic makes this a real static method on the class, so Java code can call it without
         * the Companion reference; the message shows as a snackbar in the toast colour.
         */
        @JvmStatic
        fun showToast(message: String) {
            SnackbarMessages.showMessage(message, ColorTokens.toastColor)
        }
    }

    /**
     * These callbacks are supplied by the screens and always called through ?.invoke, so one that
     * is still null does nothing.
     */
    var onSuccess: ((Boolean) -> Unit)? = null
    var onFailure: ((Boolean) -> Unit)? = null
    var onLoadingChanged: ((Boolean) -> Unit)? = null
    var onNavigateHome: ((Boolean) -> Unit)? = null
    var onShowDialog: ((Boolean) -> Unit)? = null
    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    /** The banner sheet's open/close call (ScheduleSheetHosts.SchedulePaymentBanner sets it). */
    var onBannerVisibilityChanged: ((Boolean) -> Unit)? = null
    var onEmptyList: ((Boolean) -> Unit)? = null
    /** Opens/closes the bundle list (the form's bundle picker, ViewModelAction 9; DispatchLambda 3 closes it). */
    var onOpenBundleFilter: ((Boolean) -> Unit)? = null
    var onAmountChanged: ((Boolean) -> Unit)? = null
    var onBundleSelected: ((OfferInnerResponseItem?) -> Unit)? = null

    /**
     * The schedule currently being edited; openEditSchedule and the selectedPayment setter assign
     * it.
     */
    var customerAccount: SchedulePaymentsListItemResponse? = null

    // true while the picked date is the start date, false while it is the end date
    var isStartDate: Boolean = false

    var selectedTabIndex: Int = 0

    val selectedInvoice = MutableStateFlow<Any?>(null)
    /**
     * isFormValid casts this value to OfferInnerResponseItem for the bundle type, so for that type
     * it must hold an OfferInnerResponseItem or null; any other Item subtype throws
     * ClassCastException there.
     */
    val selectedBundle = MutableStateFlow<Item?>(null)

    val dataStoreLazy: Lazy<CardListStore> =
        KoinJavaComponent.inject(CardListStore::class.java)
    /**
     * The wallet view model whose accounts flow fetchPaymentDetails fills with the saved cards and
     * submitOrShowEmpty reads to decide between the empty callback and the add screen.
     */
    val paymentsRepositoryLazy: Lazy<WalletAccountViewModel> =
        KoinJavaComponent.inject(WalletAccountViewModel::class.java)
    val billerList = MutableStateFlow(
        emptyList<String>()
    )
    private val stringProviderLazy: Lazy<LocalizedLabels> =
        KoinJavaComponent.inject(LocalizedLabels::class.java)
    private val navigatorLazy: Lazy<NavHostState> =
        KoinJavaComponent.inject(NavHostState::class.java)

    /**
     * Each private flow below is exposed through a getter typed as MutableStateFlow, so screens
     * can write the same instance as well as read it. A false flag starts the field with no error
     * shown.
     */
    private val _isStartDateValid = MutableStateFlow(true)
    val isStartDateValid: MutableStateFlow<Boolean>
        get() = _isStartDateValid

    private val _isTitleValid = MutableStateFlow(false)
    val isTitleValid: MutableStateFlow<Boolean>
        get() = _isTitleValid
    private val _titleError = MutableStateFlow("")
    val titleError: MutableStateFlow<String>
        get() = _titleError
    private val _title = MutableStateFlow("")
    val title: MutableStateFlow<String>
        get() = _title
    /**
     * This flag has no public getter. setAmount and isFormValid write it, and for the recharge
     * type isFormValid returns false at once while it is already true.
     */
    private val _isMobileValid = MutableStateFlow(false)
    private val _mobileError = MutableStateFlow("")
    val mobileError: MutableStateFlow<String>
        get() = _mobileError
    private val _mobileNumber = MutableStateFlow("")
    val mobileNumber: MutableStateFlow<String>
        get() = _mobileNumber
    private val _isAmountValid = MutableStateFlow(false)
    val isAmountValid: MutableStateFlow<Boolean>
        get() = _isAmountValid
    private val _amountError = MutableStateFlow("")
    val amountError: MutableStateFlow<String>
        get() = _amountError
    /**
     * getAmount returns this same flow, so a write through either name is seen through both.
     */
    val amount = MutableStateFlow("")
    val getAmount: MutableStateFlow<String>
        get() = amount
    private val _reminderText = MutableStateFlow("")
    val reminderText: MutableStateFlow<String>
        get() = _reminderText
    private val _couponCode = MutableStateFlow("")
    val couponCode: MutableStateFlow<String>
        get() = _couponCode

    private val _accountAlias = MutableStateFlow("")
    val accountAlias: MutableStateFlow<String>
        get() = _accountAlias
    private val _remarks = MutableStateFlow("")
    private val _isBundleValid = MutableStateFlow(false)
    val isBundleValid: MutableStateFlow<Boolean>
        get() = _isBundleValid
    private val _bundleError = MutableStateFlow("")
    val bundleError: MutableStateFlow<String>
        get() = _bundleError
    private val _isDateValid = MutableStateFlow(false)
    val isDateValid: MutableStateFlow<Boolean>
        get() = _isDateValid
    private val _startDateError = MutableStateFlow("")
    val startDateError: MutableStateFlow<String>
        get() = _startDateError

    private val _isDateRangeValid = MutableStateFlow(false)
    val isDateRangeValid: MutableStateFlow<Boolean>
        get() = _isDateRangeValid

    private val _dateRangeError = MutableStateFlow("")
    val dateRangeError: MutableStateFlow<String>
        get() = _dateRangeError

    private val _isDayValid = MutableStateFlow(false)
    val isDayValid: MutableStateFlow<Boolean>
        get() = _isDayValid

    private val _isEndDateValid = MutableStateFlow(false)
    val isEndDateValid: MutableStateFlow<Boolean>
        get() = _isEndDateValid

    val scheduleRaw = MutableStateFlow("")
    val getScheduleRaw: MutableStateFlow<String>
        get() = scheduleRaw
    /**
     * Holds the chosen payment method's wallet number. cardNumber, paymentMethodNumber and
     * repeatFrequencyCopy all return this same instance.
     */
    val repeatFrequencyAlias = MutableStateFlow("")

    /**
     * An alias of repeatFrequencyAlias, not a copy: both names refer to one flow.
     */
    private val repeatFrequencyCopy: MutableStateFlow<String> = repeatFrequencyAlias
    val selectedScheduledItem =
        MutableStateFlow<SavedCardItemListResponse?>(null)
    val noteText = MutableStateFlow("")
    private val _noteInput = MutableStateFlow("")
    /**
     * noteInput is the private flow itself, not a read-only view, so writes through either name
     * land in the same state.
     */
    val noteInput: MutableStateFlow<String> = _noteInput

    /**
     * Stored with a capital first letter, as in frequencyOptions, but every comparison
     * (getRepeatDescription, getRepeatIntervalDays, validateDates) lowercases it first, so
     * "Weekly" and "weekly" behave alike. setRepeatFrequency stores "" for a null value.
     */
    val repeatFrequency = MutableStateFlow("Daily")
    val repeatFrequencyValue: StateFlow<String> = repeatFrequency.asStateFlow()
    private val selectedMode = MutableStateFlow("Allinone")
    val frequencyOptions = listOf("Daily", "Weekly", "Monthly")
    /**
     * Fixed once, at construction, from AppUtils.isPrepaidUser: "recharge" for prepaid users,
     * otherwise "bill". setPaymentType replaces it later. isFormValid knows "recharge", "bill" and
     * "bundle" and returns true for any other value.
     */
    private val paymentTypeState =
        MutableStateFlow(if (AppUtils.isPrepaidUser()) "recharge" else "bill")
    val paymentTypeWrapper: StateFlow<String> = paymentTypeState.asStateFlow()
    /**
     * updateSchedule writes both: selectedTimestamp as the date bound for the picker now open, and
     * startTimestamp as the end date when the start date is picked. Both use epoch millis, and 0
     * means unset.
     */
    val selectedTimestamp = MutableStateFlow(0L)
    private val startTimestamp = MutableStateFlow(0L)
    /**
     * Dates are held as decimal strings of epoch millis, and "" means not picked. Readers test
     * isEmpty before calling toLong.
     */
    private val _startDateMillis = MutableStateFlow("")
    val startDateMillis: StateFlow<String> = _startDateMillis.asStateFlow()
    private val _endDateMillis = MutableStateFlow("")
    val endDateMillis: StateFlow<String> = _endDateMillis.asStateFlow()
    /** The picked dates under the names the schedule screens read them by. */
    val startDateWrapper: StateFlow<String> get() = startDateMillis
    val endDateWrapper: StateFlow<String> get() = endDateMillis
    private val isInitialized = MutableStateFlow(false)
    private val isProcessing = MutableStateFlow(false)
    /**
     * loadScheduledPayments stores the non-null scheduler entries of the schedule listing here.
     */
    private val availableRecipients =
        MutableStateFlow(emptyList<Any>())
    val availableRecipientsWrapper: StateFlow<List<Any>> = availableRecipients.asStateFlow()
    /** Whether the list screen's empty text shows (SchedulePaymentScreenKt.EmptyScheduleState): set once a load ends empty. */
    val isEmptyMessageVisible = MutableStateFlow(false)

    private val bundleServiceLazy: Lazy<ServiceLocator> =
        KoinJavaComponent.inject(ServiceLocator::class.java)
    private val configServiceLazy: Lazy<AccountRepository> =
        KoinJavaComponent.inject(AccountRepository::class.java)

    // UpdateListsLambda stores the sorted offer listings here.
    val selectedCategory =
        MutableStateFlow<Any?>(null)
    val selectedCategoryValue: StateFlow<Any?> = selectedCategory.asStateFlow()

    val pendingResults = MutableStateFlow<List<Any?>?>(emptyList())
    /** The plans of the last plan lookup, and whether that lookup has ended. */
    val plans = MutableStateFlow<List<Any?>>(emptyList())
    val plansLoaded = MutableStateFlow(false)
    private val retryCounter = MutableStateFlow(0)
    private val defaultPaymentMethod = MutableStateFlow("CreditCard")
    val cardServiceLazy: Lazy<BillDetailsRepository> =
        KoinJavaComponent.inject(BillDetailsRepository::class.java)
    /** The bill service under the name the bill lookup lambdas use. */
    val billDetailsRepository: Lazy<BillDetailsRepository>
        get() = cardServiceLazy
    /**
     * Replaced as a whole by fetchPaymentDetails on an IO thread.
     */
    private val cardList = MutableStateFlow<List<Any>>(emptyList())
    /** The saved payment methods fetchPaymentDetails loads, as the schedule dialog (sheetcontent.ScreenLambda) lists them. */
    val savedCardList: StateFlow<List<Any>> get() = cardList
    var sourceAccount: String = ""
    var targetAccount: String = ""
    var notes = ""
    var displayName = ""

    /**
     * customerAccount is still null while this initializer runs, so the flow always starts as "".
     * openEditSchedule and onScheduleNameChange fill it later.
     */
    private val accountNumberState = MutableStateFlow(customerAccount?.scheduleName ?: "")
    val accountNumberWrapper: StateFlow<String> = accountNumberState.asStateFlow()

    val isSaveEnabled = MutableStateFlow(false)
    val saveEnabledWrapper: StateFlow<Boolean> = isSaveEnabled.asStateFlow()

    val lastError = MutableStateFlow("")
    val lastErrorWrapper: StateFlow<String> = lastError.asStateFlow()

    /**
     * Starts as "" for the same reason as accountNumberState. onAmountChange and openEditSchedule
     * keep it equal to the amount.
     */
    private val accountFieldOne = MutableStateFlow(customerAccount?.amount ?: "")
    val accountFieldOneWrapper: StateFlow<String> = accountFieldOne.asStateFlow()

    private val isConfirmed = MutableStateFlow(false)
    val isConfirmedValue: StateFlow<Boolean> = isConfirmed.asStateFlow()
    private val pendingMessage = MutableStateFlow("")
    val pendingMessageValue: StateFlow<String> = pendingMessage.asStateFlow()

    /**
     * Captures the number on the calling thread before launching, so later edits do not change the
     * lookup. The hasAccount call then runs on the IO dispatcher, and this function returns before
     * it answers.
     */
    fun checkAccountDetails() {
        var isAccountFound = false
        val number = mobileNumber.value
        CoroutineScope(Dispatchers.IO).launch {
            isAccountFound = getConfigService().hasAccount(number)
        }
    }

    /**
     * Checks only for emptiness: an empty title sets the failing flag with the not-empty label,
     * and any other length clears it, even one shorter than 6. The 6 to 30 length rule is applied
     * only by isFormValid.
     */
    fun setTitle(value: String) {
        _title.update { value }
        when (value.length) {
            0 -> {
                _isTitleValid.update { true }
                _titleError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
            }

            else -> {
                _isTitleValid.update { false }
                _titleError.update { "" }
            }
        }
    }

    /**
     * Starts two independent IO coroutines that run with no order between them: the saved cards,
     * and the schedule list. Either may finish first.
     */
    fun fetchPaymentDetails() {
        CoroutineScope(Dispatchers.IO).launch {
            // The wallet accounts get a fresh ArrayList copied from the cards, so later
            // replacement of cardList does not change them.
            cardList.value = cardServiceLazy.value.getSavedCards()
            // The saved payment methods are the accounts the add button (submitOrShowEmpty) requires.
            paymentsRepositoryLazy.value.accounts.value = ArrayList(cardList.value)
        }
        // The list screen's entry load (as the W tree's SchedulePaymentViewModel.fetchPaymentDetails, which fetches the
        // schedules): the scheduler listing fills the list.
        CoroutineScope(Dispatchers.IO).launch { loadScheduledPayments() }
    }

    /**
     * Loads the number's scheduled payments (scheduler listing, FetchSchedulePaymentsList) into the list; named by the
     * add screen's entry (app/screens/ScreenHelpersKt.kt renderSchedulePaymentScreen), declared in no file. A failed
     * answer leaves the list as it was; an empty one shows the empty text.
     */
    suspend fun loadScheduledPayments() {
        val apiHelper = configServiceLazy.value.flowConfig.apiHelper
        // Collects the whole channelFlow and keeps only its last emission, so the final result the
        // request produces decides the outcome. A flow that emits nothing gives null, which fails
        // the cast below and returns.
        val result = kotlinx.coroutines.flow.channelFlow<Any?> {
            app.payment.schedule.FetchSchedulePaymentsList(
                apiHelper, schedulePayment.PaymentScheduleListRequestModel(AppSession.secondaryMsisdn),
                app.net.tls.Dispatchers.current()
            )(this)
        }.toList().lastOrNull()
        // A result that is not a SuccessResult wrapping a WrappedResponse returns here, leaving
        // the list and the empty text as they were.
        val answer = (result as? app.error.SuccessResult<*>)?.responseData as? app.remote2.WrappedResponse<*> ?: return
        // Data that is not a SchedulePaymentsListResponse, or has null schedulers, becomes an
        // empty list and so shows the empty text. Schedulers [a, null, b] become [a, b] and hide
        // it.
        val list = (answer.data as? app.schedulepayment2.SchedulePaymentsListResponse)?.schedulers.orEmpty().filterNotNull()
        availableRecipients.value = list
        isEmptyMessageVisible.value = list.isEmpty()
    }

    /**
     * Resolves the labels service from Koin on first use, then reuses it.
     */
    internal val stringProvider: LocalizedLabels
        get() = stringProviderLazy.value
    val navigator: NavHostState
        get() = navigatorLazy.value

    /**
     * Clears the title and amount, then puts a number back into the mobile field through
     * setAmount, which writes and validates mobileNumber. The number is the bill repository's
     * paymentData msisdn, or AppSession.secondaryMsisdn when that is empty or absent. Clearing
     * paymentData last means a second call falls back to the session number.
     */
    fun resetBillState() {
        _title.update { "" }
        amount.update { "" }
        _amountError.update { "" }
        val msisdn = cardServiceLazy.value.paymentData?.msisdn ?: ""
        setAmount(if (msisdn.isEmpty()) AppSession.secondaryMsisdn else msisdn)
        cardServiceLazy.value.paymentData = null
    }

    /**
     * Clears the picked dates, the wallet number and the chosen saved item, and resets the
     * frequency to "Daily". Validation flags and error texts are left alone; resetAllValidation
     * resets the flags.
     */
    fun resetAllFields() {
        _startDateMillis.update { "" }
        _endDateMillis.update { "" }
        repeatFrequencyAlias.update { "" }
        repeatFrequency.update { "Daily" }
        selectedScheduledItem.update { null }
    }

    /**
     * Sets every listed flag to false, which hides its error, but keeps the error strings. A flag
     * set to true again shows its old text until a check rewrites it.
     */
    fun resetAllValidation() {
        _isBundleValid.update { false }
        _isAmountValid.update { false }
        _isMobileValid.update { false }
        _isTitleValid.update { false }
        _isDateValid.update { false }
        _isDateRangeValid.update { false }
        _isEndDateValid.update { false }
        _isDayValid.update { false }
    }

    fun navigateToRecharge() {
        navigator.navigate(
            SchedulePaymentScreen.instance.route.route,
            DashboardScreen.instance.route.route,
            false
        )
    }

    /**
     * Injects its own Lazy on each call rather than using stringProvider. "monthly" and any
     * unknown value, including "", map to the same generic label.
     */
    fun getRepeatDescription(): String {
        val labels: Lazy<LocalizedLabels> = KoinJavaComponent.inject(LocalizedLabels::class.java)
        return when (repeatFrequency.value.lowercase()) {
            "daily" -> labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_daily")
            "weekly" -> labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_weekly")
            "monthly" -> labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated")
            else -> labels.value.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated")
        }
    }

    /**
     * For "bill" the amount text must parse as a Double. It is rounded half up, so "120.5" gives
     * "121". For "bundle" an unselected bundle gives "". Other types return the text unchanged.
     */
    fun getAmountValue(): String {
        return when (paymentTypeWrapper.value) {
            "bundle" -> {
                val bundle = selectedBundle.value
                if (bundle != null) AppUtils.getPriceLabel(bundle) else ""
            }
            "bill" -> Math.round(amount.value.toDouble()).toString()
            else -> amount.value
        }
    }

    /**
     * Despite its name, this sets and validates the mobile number. Empty gives the not-empty
     * error, a number that AppUtils.isValidNumber rejects gives the valid-number error, and
     * anything else clears the error. A true flag means failing.
     */
    fun setAmount(value: String) {
        mobileNumber.update { value }
        when (value.length) {
            0 -> {
                _isMobileValid.update { true }
                _mobileError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
            }

            else -> when {
                !AppUtils.isValidNumber(value) -> {
                    _isMobileValid.update { true }
                    _mobileError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_enter_valid_number") }
                }

                else -> {
                    _isMobileValid.update { false }
                    _mobileError.update { "" }
                }
            }
        }
    }

    /**
     * Computes the date bounds for the picker that is about to open. Yesterday is now minus
     * 86,400,000 ms. For a start pick the bound is always yesterday, and startTimestamp takes the
     * end date when that date is not before yesterday. For an end pick the bound is yesterday when
     * no start is set or the start is older than yesterday, otherwise the start date.
     */
    fun updateSchedule() {

        val currentTime = Calendar.getInstance().apply {
            timeInMillis = timeInMillis - (24 * 60 * 60 * 1000)
        }

        val startDate = startDateMillis.value
        val endDate = _endDateMillis.value

        // Reset on every call, so startTimestamp stays 0 unless the end-date branch below sets it
        // on this call.
        startTimestamp.update { 0L }

        selectedTimestamp.update {
            when {

                isStartDate -> {

                    when {
                        endDate.isEmpty() -> {

                            currentTime.timeInMillis
                        }
                        // Example: with yesterday at T and the end at T + 3 days, startTimestamp
                        // becomes T + 3 days and the bound stays T. An end earlier than T leaves
                        // startTimestamp at 0.
                        endDate.toLong() >= currentTime.timeInMillis -> {

                            startTimestamp.update { endDate.toLong() }
                            currentTime.timeInMillis
                        }
                        else -> {

                            currentTime.timeInMillis
                        }
                    }

                }

                else -> {
                    when {

                        // When both dates are set, the start date is returned even if it is older
                        // than yesterday. The comparison with yesterday applies only while the end
                        // date is still empty.
                        endDate.isEmpty() || startDate.isEmpty() -> {
                            when {
                                startDate.isEmpty() -> currentTime.timeInMillis
                                startDate.toLong() >= currentTime.timeInMillis -> startDate.toLong()
                                else -> currentTime.timeInMillis
                            }
                        }
                        else -> {

                            startDate.toLong()
                        }
                    }
                }
            }
        }
    }

    /**
     * isStartDate picks which date the timestamp fills: the start date when true, the end date
     * when false.
     */
    fun onTimestampChanged(timestamp: Long) {
        // The timestamp is stored as its decimal string, which is never empty. A start later than
        // the stored end, for example start 1,000,000 and end 500,000, sets the range flag but
        // leaves the range error text as it was. Otherwise both range errors and the start-date
        // error are cleared.
        when {
            isStartDate -> {

                val startDate = timestamp.toString()
                _startDateMillis.update { startDate }
                when {
                    startDate.isEmpty() -> _isDateValid.update { true }
                    else -> {
                        _isDateValid.update { false }
                        when {
                            _endDateMillis.value.isNotEmpty() -> {
                                when {
                                    _startDateMillis.value.toLong() > endDateMillis.value.toLong() -> _isDateRangeValid.update { true }
                                    else -> {
                                        _isDateValid.update { false }
                                        // startDateError is the public getter of
                                        // _startDateMillis's sibling _startDateError, so this
                                        // clears the start-date message.
                                        startDateError.update { "" }
                                        _isDateRangeValid.update { false }
                                        _dateRangeError.update { "" }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {

                val endDate = timestamp.toString()
                _endDateMillis.update { endDate }

                // For recharge, validateDates runs first. The ordering check below writes the same
                // range flag and text, so when both dates are set its result is the one that
                // remains.
                if (paymentTypeWrapper.value == "recharge") {
                    validateDates()
                }

                when {
                    endDate.isEmpty() -> _isDateRangeValid.update { true }
                    _startDateMillis.value.isNotEmpty() -> {

                        when {
                            _startDateMillis.value.toLong() > endDateMillis.value.toLong() -> _isDateRangeValid.update { true }
                            else -> {
                                _isDateValid.update { false }
                                startDateError.update { "" }
                                _isDateRangeValid.update { false }
                                _dateRangeError.update { "" }
                            }
                        }
                    }
                }
            }
        }
    }

    fun getConfigService() = configServiceLazy.value

    /**
     * Reading the config service resolves its Lazy from Koin if that has not happened yet, before
     * the add screen opens with a freshly reset mobile field.
     */
    fun proceedToHome() {
        resetBillState()
        getConfigService()
        navigator.navigate(AddSchedulePaymentScreen.INSTANCE.route.route)
    }

    /**
     * The accounts come from fetchPaymentDetails. While that list is empty, only onEmptyList is
     * invoked and no navigation happens.
     */
    fun submitOrShowEmpty() {
        if (paymentsRepositoryLazy.value.accounts.value
                .isEmpty()
        ) {
            onEmptyList?.invoke(true)
        } else {
            proceedToHome()
        }
    }

    /**
     * The same day counts that validateDates requires as the minimum span. openEditSchedule maps
     * the codes "1", "7" and "30" back to the frequency names. An unknown or empty frequency gives
     * 0.
     */
    fun getRepeatIntervalDays(): Int {
        return when (repeatFrequency.value.lowercase()) {
            "daily" -> 1
            "weekly" -> 7
            "monthly" -> 30
            else -> 0
        }
    }

    /**
     * Checks the form for the current payment type, writing every flag and error it decides, and
     * returns whether the form may be sent. Each known type's branch returns on its own path, so
     * the final true is reached only for other types.
     */
    fun isFormValid(): Boolean {
        when (paymentTypeWrapper.value) {
            "recharge" -> {
                var isValid = true
                when {
                    // On the Boolean validation flags, true marks the field as failing and shows
                    // its error text, and false clears it. The length must be 6 to 30 inclusive.
                    title.value.length == 0 -> {
                        _isTitleValid.update { true }
                        _titleError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
                        isValid = false
                    }

                    title.value.length < 6 -> {
                        _isTitleValid.update { true }
                        _titleError.update { "Minimum characters length should be 6" }
                        isValid = false
                    }

                    title.value.length <= 30 -> {
                        _isTitleValid.update { false }
                        _titleError.update { "" }
                    }

                    else -> {
                        _isTitleValid.update { true }
                        _titleError.update { "maximum 30 characters are allowed" }
                        isValid = false
                    }
                }

                // A failing flag already set by setAmount ends the check here, after the title
                // errors are shown but before the amount is looked at.
                if (_isMobileValid.value) {
                    return false
                }
                // Non-recharge numbers must not exceed AppUtils.operatorCode digits, while
                // mobile numbers must match it exactly. A bad prefix fails either way and returns
                // at once, without running the amount checks.
                if (mobileNumber.value.isEmpty()) {
                    _isMobileValid.update { true }
                    _mobileError.update {
                        stringProvider.getLabel(
                            "COMMON_SCREEN_lbl_field_not_empty"
                        )
                    }
                    isValid = false
                } else {
                    // subscriber numbers must match the expected length exactly, others must not exceed it
                    if (!AppUtils.isValidPrefix(mobileNumber.value) ||
                        (if (FeAppUtils.requiresExactLength(mobileNumber.value))
                            mobileNumber.value.length != AppUtils.operatorCode
                        else
                            mobileNumber.value.length > AppUtils.operatorCode)
                    ) {
                        _isMobileValid.update { true }
                        _mobileError.update {
                            stringProvider.getLabel("COMMON_SCREEN_lbl_enter_valid_number")
                        }
                        return false
                    }
                    _isMobileValid.update { false }
                    _mobileError.update { "" }
                }

                // The limits come from label texts, trimmed and parsed as Int. A label that is not
                // an integer falls back to 90 or 5000; " 100 " gives 100.
                val minAmount = stringProvider.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim().toIntOrNull() ?: 90
                val maxAmount = stringProvider.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim().toIntOrNull() ?: 5000

                // The title result is kept in isValid and returned only once the amount passes.
                // Example: title "abc", valid number and amount "100" show the title error, clear
                // the amount error and return false.
                when {
                    amount.value.isEmpty() -> {
                        _isAmountValid.update { true }
                        _amountError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
                        return false
                    }
                    (amount.value.toIntOrNull() ?: 0) < minAmount -> {
                        _isAmountValid.update { true }
                        _amountError.update {
                            // Every "_" in the message is replaced with the trimmed minimum-amount
                            // label.
                            stringProvider.getLabel("COMMON_SCREEN_minimum_amount_for_bill")
                                .replace("_", stringProvider.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim())
                        }
                        return false
                    }
                    else -> {
                        when {
                            // Passing needs at most 6 characters and a value no greater than the
                            // maximum. With the defaults, "5000" passes and "5001" fails.
                            amount.value.length <= 6 && (amount.value.toIntOrNull() ?: 0) <= maxAmount -> {
                                _isAmountValid.update { false }
                                _amountError.update { "" }
                                return isValid
                            }
                            else -> {
                                _isAmountValid.update { true }
                                _amountError.update {
                                    stringProvider.getLabel("COMMON_SCREEN_maximum_amount_for_recharge")
                                        .replace("_", stringProvider.getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim())
                                }
                                return false
                            }
                        }
                    }
                }
            }

            "bill" -> {
                // The bill type checks only the title and whether the number is empty. It does not
                // check the number's format, the amount or the bundle. The title result is
                // returned only when the number is present.
                val isTitleOk = when {
                    title.value.length == 0 -> {
                        _isTitleValid.update { true }
                        _titleError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
                        false
                    }

                    title.value.length < 6 -> {
                        _isTitleValid.update { true }
                        _titleError.update { "Minimum characters length should be 6" }
                        false
                    }

                    title.value.length <= 30 -> {
                        _isTitleValid.update { false }
                        _titleError.update { "" }
                        true
                    }

                    else -> {
                        _isTitleValid.update { true }
                        _titleError.update { "maximum 30 characters are allowed" }
                        false
                    }
                }

                when {
                    mobileNumber.value.isEmpty() -> {
                        _isMobileValid.update { true }
                        _mobileError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
                        return false
                    }

                    else -> {
                        _isMobileValid.update { false }
                        _mobileError.update { "" }
                        return isTitleOk
                    }
                }
            }

            "bundle" -> {
                // All three checks run before returning, so every failing field shows its error at
                // once. The result is false if any of them fails.
                var isValid = when {
                    title.value.length == 0 -> {
                        _isTitleValid.update { true }
                        _titleError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
                        false
                    }

                    title.value.length < 6 -> {
                        _isTitleValid.update { true }
                        _titleError.update { "Minimum characters length should be 6" }
                        false
                    }

                    title.value.length <= 30 -> {
                        _isTitleValid.update { false }
                        _titleError.update { "" }
                        true
                    }

                    else -> {
                        _isTitleValid.update { true }
                        _titleError.update { "maximum 30 characters are allowed" }
                        false
                    }
                }

                when {
                    mobileNumber.value.isEmpty() -> {
                        _isMobileValid.update { true }
                        _mobileError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_field_not_empty") }
                        isValid = false
                    }

                    else -> {
                        _isMobileValid.update { false }
                        _mobileError.update { "" }
                    }
                }

                // Needs a selected bundle with a non-blank name; a missing bundle or a blank name
                // sets the select-bundle error.
                val bundleName = (selectedBundle.value as OfferInnerResponseItem?)?.name
                if (!bundleName.isNullOrBlank() &&
                    (selectedBundle.value as OfferInnerResponseItem?)?.name?.isEmpty() != true
                ) {
                    _isBundleValid.update { false }
                    _bundleError.update { "" }
                    return isValid
                }
                _isBundleValid.update { true }
                _bundleError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_select_bundle") }
                return false
            }
        }
        return true
    }

    /**
     * Whole days between the dates, truncated by TimeUnit: a 6.5-day span counts as 6, which
     * passes daily and fails weekly. An empty date gives 0 and an end before the start gives a
     * negative span, and both fail every frequency. An unknown frequency leaves the flag and text
     * untouched.
     */
    fun validateDates() {
        val startDate = _startDateMillis.value
        val endDate = _endDateMillis.value

        val diffDays = when {
            startDate.isEmpty() || endDate.isEmpty() -> 0
            else -> {
                val start = startDate.toLong()
                val end = endDate.toLong()
                val diffMillis = end - start
                TimeUnit.MILLISECONDS.toDays(diffMillis).toInt()
            }
        }

        when (repeatFrequency.value.lowercase()) {
            "daily" -> {
                when {
                    diffDays < 1 -> {
                        _isDateRangeValid.update { true }
                        _dateRangeError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_select_valid_date") }
                    }

                    else -> {
                        _isDateRangeValid.update { false }
                        _dateRangeError.update { "" }
                    }
                }
            }

            "weekly" -> {
                when {
                    diffDays < 7 -> {
                        _isDateRangeValid.update { true }
                        _dateRangeError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_select_valid_date") }
                    }

                    else -> {
                        _isDateRangeValid.update { false }
                        _dateRangeError.update { "" }
                    }
                }
            }

            "monthly" -> {
                when {
                    diffDays < 30 -> {
                        _isDateRangeValid.update { true }
                        _dateRangeError.update { stringProvider.getLabel("COMMON_SCREEN_lbl_select_valid_date") }
                    }

                    else -> {
                        _isDateRangeValid.update { false }
                        _dateRangeError.update { "" }
                    }
                }
            }
        }
    }

    /**
     * With fetch false, or for any type but recharge, the date span is not rechecked against the
     * new frequency. An empty or null value sets the frequency's failing flag.
     */
    fun setRepeatFrequency(value: String?, fetch: Boolean) {
        repeatFrequency.update { value ?: "" }

        if (paymentTypeWrapper.value == "recharge" && fetch) {
            validateDates()
        }

        when (value.isNullOrEmpty()) {
            true -> _isDayValid.update { true }
            else -> _isDayValid.update { false }
        }
    }

    /** The add screen's names (renderSchedulePaymentScreen, declared in no file): the labels, the chosen type and its reset. */
    fun stringFormatter(): LocalizedLabels = stringProvider
    val selectedPaymentType: StateFlow<String> get() = paymentTypeWrapper
    fun onPaymentTypeSelected(type: String) = setPaymentType(type)
    fun resetForm() = resetAllFields()
    /** The bundle type the add screen's BundleTypeSelector picked (only the selector's chips read it: they mark the pick). */
    val bundleType = MutableStateFlow("")
    fun onBundleTypeSelected(type: String) = bundleType.update { type }

    /**
     * The second add screen's names (SchedulePaymentComposables, declared in no file), on the flows that hold them: the
     * chosen method's wallet number (ResetFormSuspend writes it to repeatFrequencyAlias) and its error (scheduleRaw),
     * the type, the frequency, the type's note (noteText, PaymentTypeTopBar sets it).
     */
    val cardNumber: StateFlow<String> get() = repeatFrequencyAlias
    // No file writes these two: the number shows unmasked and the frequency chips stay enabled.
    val hideCardNumber = MutableStateFlow(false)
    val paymentType: StateFlow<String> get() = paymentTypeWrapper
    val selectedFrequency: StateFlow<String> get() = repeatFrequencyValue
    val frequencyEnabled = MutableStateFlow(true)
    val paymentMethodMessage: StateFlow<String> get() = scheduleRaw
    val scheduleNote: StateFlow<String> get() = noteText

    /**
     * Clearing the amount here means a value typed under one type is never kept for another.
     * Callers that need an amount must set it after this call.
     */
    fun setPaymentType(updatedValue: String) {
        paymentTypeState.update { updatedValue }
        amount.value = ""
    }


    /**
     * The edit screen's names (app/payment2/SchedulePaymentScreens.kt, FormValidationLambda; declared in no file), on
     * the flows that hold them: the schedule being edited is customerAccount, its name the account-number state and its
     * amount the account-field state (what the update request, BuildReportLambda, sends); the wallet number is
     * repeatFrequencyAlias (as on the add screens).
     */
    var selectedPayment: SchedulePaymentsListItemResponse?
        get() = customerAccount
        set(value) { customerAccount = value }
    /**
     * The edit screen's state. These backing flows are public, so screens can write them directly.
     */
    val _isScheduleNameEnable = MutableStateFlow(false)
    val isScheduleNameEnable: StateFlow<Boolean> get() = _isScheduleNameEnable
    val _mobileNum = MutableStateFlow("")
    val mobileNum: StateFlow<String> get() = _mobileNum
    val _isAmountEnable = MutableStateFlow(false)
    val isAmountEnable: StateFlow<Boolean> get() = _isAmountEnable
    val _topUpNumber = MutableStateFlow("")
    val topUpNumber: StateFlow<String> get() = _topUpNumber
    /**
     * Aliases, not copies: _amount is amount and _ScheduleName is accountNumberState.
     */
    val _amount: MutableStateFlow<String> get() = amount
    val _ScheduleName: MutableStateFlow<String> get() = accountNumberState
    val ScheduleName: StateFlow<String> get() = accountNumberWrapper
    val maskedCardNumber = MutableStateFlow("")
    val startMonth = MutableStateFlow("")
    val endMonth = MutableStateFlow("")
    val selectedStartMonth = MutableStateFlow(0L)
    val selectedEndMonth = MutableStateFlow(0L)
    /** true hides the payment method's number (the eye toggle). */
    val isTPINValid = MutableStateFlow(false)
    /**
     * Flips the hide flag on each tap: false becomes true and true becomes false.
     */
    val onBalanceToggle: () -> Unit = { isTPINValid.update { !it } }
    val recurrenceOptions: List<String> get() = frequencyOptions
    val selectedRecurrence: StateFlow<String> get() = repeatFrequencyValue
    val isRecurrenceExpanded = MutableStateFlow(false)
    val paymentMethodNumber: StateFlow<String> get() = repeatFrequencyAlias
    /** The update's flags: the frequency's error (true = failing) and the amount's message (the amount field's error). */
    val repeatFrequencyWrapper = MutableStateFlow(false)
    val amountMessage: MutableStateFlow<String> get() = amountError

    fun stringProvider(): LocalizedLabels = stringProvider

    fun getScheduleDateTitle(): String = getRepeatDescription()

    fun onScheduleNameChange(value: String) = accountNumberState.update { value }

    /**
     * Writes both flows, so the amount that isFormValid checks and the amount the update sends
     * stay equal.
     */
    fun onAmountChange(value: String) {
        amount.update { value }
        accountFieldOne.update { value }
    }

    /**
     * The index is not used. The option is stored with fetch set to false, so picking a frequency
     * on the edit screen does not re-run validateDates.
     */
    fun onRecurrenceSelected(index: Int, option: String) {
        isRecurrenceExpanded.update { false }
        setRepeatFrequency(option, false)
    }

    /** The payment method field's tap: the saved payment methods' dialog (sheetcontent.ScreenLambda), as on the add screen. */
    fun addPaymentNavigateTo() {
        onVisibilityChanged?.invoke(true)
    }

    /**
     * Opens the edit screen (edit_schedule_payment_screen, its type as identifier) on [item]: the fields start from the
     * schedule's own values (name, amount, dates as picked millis, wallet, frequency).
     */
    fun openEditSchedule(item: SchedulePaymentsListItemResponse) {
        // The schedule is set before the flows are filled, so selectedPayment already returns it
        // when the edit screen opens.
        customerAccount = item
        accountNumberState.update { item.scheduleName ?: "" }
        accountFieldOne.update { item.amount ?: "" }
        repeatFrequencyAlias.update { item.walletMsisdn ?: "" }
        // Slashes in the dates become dashes before parsing. A parse result of 0 or less leaves
        // the date as "", which counts as not picked.
        _startDateMillis.update { FeAppUtils.parseDdMmYyyyToMillis(item.executionDate?.replace("/", "-") ?: "").takeIf { it > 0 }?.toString() ?: "" }
        _endDateMillis.update { FeAppUtils.parseDdMmYyyyToMillis(item.expiryDate?.replace("/", "-") ?: "").takeIf { it > 0 }?.toString() ?: "" }
        repeatFrequency.update {
            // Reverses the day codes of getRepeatIntervalDays. Any other code is kept as it is,
            // and null becomes "".
            when (item.frequency) { "1" -> "Daily"; "7" -> "Weekly"; "30" -> "Monthly"; else -> item.frequency ?: "" }
        }
        val type = item.scheduleType ?: ""
        // setPaymentType clears the amount, so the schedule's amount must be written after it;
        // swapping these two lines would open the edit form with an empty amount.
        setPaymentType(type)
        amount.update { item.amount ?: "" }
        app.screens3.EditSchedulePaymentScreen.INSTANCE.route.navigate(
            { it.apply { put("identifier", type) } }, { route -> navigator.navigate(route) })
    }

    /** After an update: the schedules again, and back to their list (the update's answer, ResponseHandler kind 2). */
    fun onScheduleUpdated(success: Boolean, message: String) {
        // A non-empty message is shown whether or not the update succeeded.
        if (message.isNotEmpty()) showToast(message)
        if (success) {
            // The reload runs on IO while navigation runs on the main dispatcher. The two
            // coroutines are independent, so the list may refresh after the screen has already
            // popped.
            CoroutineScope(Dispatchers.IO).launch { loadScheduledPayments() }
            CoroutineScope(Dispatchers.Main).launch { navigator.popBackStackTo(null, 3) }
        }
    }
}
