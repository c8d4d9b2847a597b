package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.ScheduleResult
import model.ScheduledPayment
import model.SelectionOption
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.activities.user.managefavorites.ManageFavoritesViewModel
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel

/**
 * Form state for scheduling a payment, held as flows so the UI can observe each field and its
 * error separately.
 */
class SchedulePaymentViewModel : ViewModel() {

    private var selectedFrequencyId: Int = 0
    var navigatedFromTransactions : Boolean = false

    var scheduledPaymentsData : ScheduledPayment? = null
    /**
     * The setter is private, so the flow object cannot be swapped from outside, but its value is
     * still writable by anyone holding it.
     */
    var scheduleActions = MutableStateFlow<ScheduledPayment?>(null)
        private set
    var selectedOfferItemEntity : MutableStateFlow<OfferInnerItemEntity?> = MutableStateFlow(null)
        private set

    /**
     * Resolved lazily from the global Koin context on first access, so a missing binding fails at
     * that first read rather than when this ViewModel is built.
     */
    val manageFavoritesViewModel: ManageFavoritesViewModel by inject<ManageFavoritesViewModel>(ManageFavoritesViewModel::class.java)
    val dashboardViewModel : DashboardPaymentViewModel by inject<DashboardPaymentViewModel>(DashboardPaymentViewModel::class.java)
    /**
     * Nullable and starting empty, so readers must treat null and an empty list as separate
     * states.
     */
    var schedulePaymentsCategoriesList = MutableStateFlow<List<String>?>(emptyList())

    /**
     * Same lazy Koin lookup as above, so translations are fetched only when first read.
     */
    val translations: Translations by inject<Translations>(Translations::class.java)
    val parentNavHostViewModel: ParentNavHost by inject<ParentNavHost>(ParentNavHost::class.java)
    /**
     * Starts true, unlike the validity flags below, which all start false.
     */
    val postSurface = MutableStateFlow(true)
    val isValid = MutableStateFlow(false)

    var shouldUpdateEndDate = false

    val favoriteNumber = MutableStateFlow("")
    val favoriteName = MutableStateFlow("")
    val isAmountValid = MutableStateFlow(false)
    val amountError = MutableStateFlow("")
    val dateError = MutableStateFlow("")
    val isEndDateValid = MutableStateFlow(false)
    val accountNumber = MutableStateFlow("")
    val accountNumberError = MutableStateFlow("")
    var memoText = MutableStateFlow("")
    private var scheduledDescription = MutableStateFlow("")
    val isStartValid = MutableStateFlow(false)
    val dateStart = MutableStateFlow("")
    val categoryId = MutableStateFlow("")
    val selectedCategory = MutableStateFlow<String?>(null)
    private val scheduleResult: MutableStateFlow<ScheduleResult>
    private var selectedCategoryId = MutableStateFlow("")
    val displayList: List<String> = emptyList()
    private var selectedItem = MutableStateFlow("")
    var title = MutableStateFlow(0L)
        private set

    private val itemsRaw=MutableStateFlow<List<ScheduledPayment>>(emptyList())
    /**
     * Typed as read-only StateFlow, so even inside this class its value cannot be set without a
     * cast.
     */
    private val itemsPrepared: StateFlow<List<ScheduledPayment>> = MutableStateFlow(emptyList())
    private val languageService: Lazy<*>

    private val accountsList =
        MutableStateFlow<List<SelectionOption>>(emptyList())

    private val selectedFrequencyList =
        MutableStateFlow<List<SelectionOption>>(emptyList())

    private var selectedFrequency: String = ""

    private var selectedDate: String = ""

    private var selectedDay: String? = null

    private var selectedText: String? = null

    private val isDateValid = MutableStateFlow(false)
    private val numberOfTransactions = MutableStateFlow("")


    private val walletCategory = MutableStateFlow<String?>(null)
    private val isLoading = MutableStateFlow(false)

    private val dateStartError = MutableStateFlow("")

    // Read-only view of the selected category id, created on each access
    val selectedCategoryIdState: StateFlow<String>
        get() = selectedCategoryId.asStateFlow()

    /**
     * Returns the mutable flow itself, so callers can change its value directly; the label getters
     * below return read-only StateFlow instead.
     */
    fun getShowNumberOfExecutions(): MutableStateFlow<Boolean> {
        return showNumberOfExecutions
    }

    fun getSelectedNumber(): MutableStateFlow<String> {
        return selectedNumber
    }

    fun getIsDatePicked(): MutableStateFlow<Boolean> {
        return isDatePicked
    }

    fun getIsNumberValid(): MutableStateFlow<Boolean> {
        return isNumberValid
    }

    fun getIsCategoryValid(): MutableStateFlow<Boolean> {
        return isCategoryValid
    }

    fun getStartDatePicked(): MutableStateFlow<String> {
        return startDatePicked
    }

    fun getStartDateLabel(): StateFlow<String> {
        return startDateLabel
    }

    fun getEndDatePicked(): MutableStateFlow<String> {
        return endDatePicked
    }

    fun getEndDateLabel(): StateFlow<String> {
        return endDateLabel
    }

    fun getFrequencyLabel(): StateFlow<String> {
        return frequencyLabel
    }

    fun getOnValidationResult(): (Boolean) -> Unit {
        return onValidationResult
    }

    /**
     * Each setter replaces the single stored callback, so only the last registered listener is
     * called and earlier ones are dropped.
     */
    fun setOnValidationResult(onValidationResult: (Boolean) -> Unit) {
        this.onValidationResult = onValidationResult
    }

    fun getOnSelectionResult(): (Boolean) -> Unit {
        return onSelectionResult
    }

    fun setOnSelectionResult(onSelectionResult: (Boolean) -> Unit) {
        this.onSelectionResult = onSelectionResult
    }

    fun setOnSubmitResult(onSubmitResult: (Boolean) -> Unit) {
        this.onSubmitResult = onSubmitResult
    }

    fun getOnSubmitResult(): (Boolean) -> Unit {
        return onSubmitResult
    }

    fun getOnDeleteResult(): (Boolean) -> Unit {
        return onDeleteResult
    }

    fun setOnDeleteResult(onDeleteResult: (Boolean) -> Unit) {
        this.onDeleteResult = onDeleteResult
    }

    fun getOnUpdateResult(): (Boolean) -> Unit {
        return onUpdateResult
    }

    fun setOnUpdateResult(onUpdateResult: (Boolean) -> Unit) {
        this.onUpdateResult = onUpdateResult
    }

    fun getOnLoadResult(): (Boolean) -> Unit {
        return onLoadResult
    }

    fun setOnLoadResult(onLoadResult: (Boolean) -> Unit) {
        this.onLoadResult = onLoadResult
    }

    fun setOnSaveResult(onSaveResult: (Boolean) -> Unit) {
        this.onSaveResult = onSaveResult
    }

    fun getOnSaveResult(): (Boolean) -> Unit {
        return onSaveResult
    }

    fun setOnToggleResult(onToggleResult: (Boolean) -> Unit) {
        this.onToggleResult = onToggleResult
    }

    fun getOnToggleResult(): (Boolean) -> Unit {
        return onToggleResult
    }

    /**
     * Plain Boolean flag, separate from getBridavexNumber, which returns the number as a flow.
     */
    fun isBridavexNumber(): Boolean {
        return isBridavexNumber
    }

    fun setBridavexNumber(isBridavexNumber: Boolean) {
        this.isBridavexNumber = isBridavexNumber
    }

    fun getAmountLabel(): StateFlow<String> {
        return amountLabel
    }

    fun getSelectedDateMillis(): MutableStateFlow<Long> {
        return selectedDateMillis
    }

    fun getBridavexNumber(): MutableStateFlow<String> {
        return bridavexNumber
    }

    fun getCategoryLabel(): StateFlow<String> {
        return categoryLabel
    }

    fun getAccountLabel(): StateFlow<String> {
        return accountLabel
    }

    fun getShowDialog(): StateFlow<Boolean> {
        return showDialog
    }


}
