package app.complaints3

import app.analytics4.SessionClock
import app.complaint.ComplaintService
import app.complaint2.ComplaintCategoryItemResponse
import app.complaint2.GetComplaintHistoryResponse
import app.complaint2.LaunchComplaintResponse
import app.screens3.ComplaintDetailScreen
import app.screens3.ComplaintsScreen
import app.screens3.DashboardScreen
import app.forms.hideLoading
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.WrappedResponse
import app.result.ErrorResult
import app.result.SuccessResult
import app.plans.PlanRepository
import app.topbar.TopBarItem
import androidx.lifecycle.ViewModel
import complaint.GetComplaintHistoryModel
import complaint.LodgeComplaintModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import navigation.savable.UserProfileDetails as NumberDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ComplaintViewModel : ViewModel(), KoinComponent {

    var onResult: ((Any?) -> Unit)? = null

    // ==================== DEPENDENCIES ====================
    val navigator: Lazy<NavHostState> = inject<NavHostState>()
    val complaintService: Lazy<ComplaintService> = inject<ComplaintService>()
    val draftStore: Lazy<PlanRepository> = inject<PlanRepository>()
    val preferences: Lazy<LocalizedLabels> = inject<LocalizedLabels>()

    // ==================== FIELDS (FlowData) ====================
    val complaintTypes = MutableStateFlow<List<Any?>>(ArrayList<Any?>())
    val complaintItems = MutableStateFlow<List<Any?>>(ArrayList<Any?>())
    val titleFilter = MutableStateFlow("")
    val selectedType = MutableStateFlow<Any?>(null)
    val attachments = MutableStateFlow<ArrayList<Any?>>(arrayListOf())

    val descriptionFilter = MutableStateFlow("")
    val selectedComplaint = MutableStateFlow<LaunchComplaintResponse?>(null)
    val messages = MutableStateFlow<ArrayList<Any?>>(arrayListOf())
    val referenceFilter = MutableStateFlow("")

    val selectedReference = MutableStateFlow<Any?>(null)
    val itemSelect = MutableStateFlow<LaunchComplaintResponse?>(null)
    val isLocked = MutableStateFlow(false)
    val isSubmitting = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val hasError = MutableStateFlow(false)
    val title = MutableStateFlow("")

    /**
     * This flow itself is nullable, so every read below uses ?. and sends an empty msisdn when
     * there is no value.
     */
    val complaintDetail: MutableStateFlow<NumberDetail?>? = MutableStateFlow(null)
    val filteredItems = MutableStateFlow<List<TopBarItem>>(arrayListOf())

    /** The form's second and third lists: the chosen category's subcategories, and the chosen subcategory's own. */
    val complaintSubTypes = MutableStateFlow<List<String>>(emptyList())
    val complaintDetails = MutableStateFlow<List<String>>(emptyList())

    /**
     * -1 means nothing is selected. complaintFilterUpdater only builds a detail once this is not
     * -1.
     */
    val selectedIndex = MutableStateFlow(-1)
    val selectedOption = MutableStateFlow<Any?>(null)
    var source: String = ""

    /** The number's complaints (active and closed) as complaintHistory last answered; null before the first answer. */
    val complaintHistory = MutableStateFlow<GetComplaintHistoryResponse?>(null)

    /** Whether the lodge form's number (title) was refused. */
    val msisdnError = MutableStateFlow(false)

    /** The form's (ComplaintsFormLambda kind 0) names for its three picks, and whether each list still wants a pick. */
    val selectedCategory: MutableStateFlow<String> get() = titleFilter
    val selectedTime: MutableStateFlow<String> get() = descriptionFilter
    val selectedDetail: MutableStateFlow<String> get() = referenceFilter
    val categoryError = MutableStateFlow(false)
    val timeError = MutableStateFlow(false)
    val detailError = MutableStateFlow(false)

    /** Opens (true) or closes the number switcher's sheet; its host (ComplaintOptionsBottomSheet) sets it. */
    var onShowSheet: Function1<Any?, Unit> = {}

    fun loadComplaintDetail() {
        CoroutineScope(Dispatchers.IO).launch {
            // With no complaint detail selected, the history request is sent with an empty msisdn.
            val flow = complaintService.value.fetchComplaintHistory(
                GetComplaintHistoryModel(complaintDetail?.value?.msisdn ?: ""),
            )

            // Before the first result, sessionStartTracker stamps SessionClock, increments its
            // count and shows the loading overlay; each result stores the complaints and counts it out.
            flow.onStart {
                sessionStartTracker()
            }.collect { result ->
                requestFinished()
                // A failed call still carries the cached complaints, if any; either way they are shown.
                when (result) {
                    is SuccessResult<*> -> complaintHistory.value = (result.response as WrappedResponse<*>).data as GetComplaintHistoryResponse?
                    is ErrorResult<*> -> complaintHistory.value = (result.response as WrappedResponse<*>).data as GetComplaintHistoryResponse?
                }
            }
        }
    }

    // ==================== METHODS ====================

    /** The categories a complaint can be lodged under; complaintListLoader fills complaintTypes and complaintItems. */
    fun getComplaintTypes() {
        // The form's number starts as the selected number; the user may type another one.
        if (title.value.isEmpty()) title.value = complaintDetail?.value?.msisdn ?: ""
        CoroutineScope(Dispatchers.IO).launch { complaintListLoader() }
    }

    /**
     * The form's three lists: level 0 picks a category (titleFilter), 1 one of its subcategories
     * (descriptionFilter), 2 one of that subcategory's own (referenceFilter). A new pick clears the levels below.
     */
    fun selectOption(level: Int, title: String) {
        val categories = complaintItems.value.filterIsInstance<ComplaintCategoryItemResponse>()
        when (level) {
            0 -> {
                titleFilter.value = title
                descriptionFilter.value = ""
                referenceFilter.value = ""
                selectedReference.value = null
                selectedType.value = categories.firstOrNull { it.title == title }
                complaintSubTypes.value = (selectedType.value as ComplaintCategoryItemResponse?)?.subcategory.orEmpty().mapNotNull { it?.title }
                complaintDetails.value = emptyList()
            }
            1 -> {
                descriptionFilter.value = title
                referenceFilter.value = ""
                val sub = (selectedType.value as ComplaintCategoryItemResponse?)?.subcategory.orEmpty().firstOrNull { it?.title == title }
                selectedReference.value = sub
                complaintDetails.value = sub?.subcategory.orEmpty().mapNotNull { it?.title }
            }
            else -> referenceFilter.value = title
        }
        hasError.value = false
        listOf(categoryError, timeError, detailError).drop(level).forEach { it.value = false }
    }

    /** Sends the form: a number and a category are needed first. */
    fun lodgeComplaint() {
        msisdnError.value = title.value.isBlank()
        // A list that is shown (it has entries) needs a pick.
        categoryError.value = selectedType.value == null
        timeError.value = complaintSubTypes.value.isNotEmpty() && descriptionFilter.value.isEmpty()
        detailError.value = complaintDetails.value.isNotEmpty() && referenceFilter.value.isEmpty()
        hasError.value = categoryError.value || timeError.value || detailError.value
        if (msisdnError.value || hasError.value) return
        source = (selectedReference.value as ComplaintCategoryItemResponse?)?.code
            ?: (selectedType.value as ComplaintCategoryItemResponse?)?.code ?: ""
        isSubmitting.value = true
        submitComplaint()
    }

    /**
     * The number switcher's pick: the complaint is for the [index]th number of [filteredItems], whose detail is built as
     * complaintFilterUpdater builds it; the form's number follows unless another one was typed.
     */
    fun selectNumber(index: Int, selected: TopBarItem) {
        val previous = complaintDetail?.value?.msisdn ?: ""
        selectedIndex.value = index
        complaintDetail?.value = NumberDetail(
            selected.msisdn, selected.network, null, "0", selected.subscriberType, "", "", "", "", "",
            selected.superView?.name ?: "", "", "", selected.avatar, "", "", "", "", "", selected.billingAccountId,
            selected.customerID, false,
        )
        if (title.value.isEmpty() || title.value == previous) title.value = selected.msisdn
        msisdnError.value = false
    }

    fun onBackPressed() {
        navigator.value.popBackStack(null, false)
    }

    /** One backend call is over: the loader goes when none is left (sessionStartTracker counted it in). */
    internal fun requestFinished() {
        val none = synchronized(SessionClock) {
            SessionClock.count--
            if (SessionClock.count <= 0) {
                SessionClock.count = 0
                true
            } else {
                false
            }
        }
        if (none) hideLoading()
    }

    fun getPreferences() =
        preferences.value

    fun submitComplaint() {
        // The launched coroutine captures this flag, so only the first Success clears
        // isSubmitting. Later Success emissions from the same flow leave it alone.
        var submitted = false
        // Each call creates a new scope on the IO dispatcher, so two calls send two complaints.
        CoroutineScope(Dispatchers.IO).launch {
            val flow = complaintService.value.launchComplaint(
                LodgeComplaintModel(
                    title.value,
                    titleFilter.value.replace("*", ""),
                    descriptionFilter.value.replace("*", ""),
                    referenceFilter.value.replace("*", ""),
                    complaintDetail?.value?.msisdn ?: "",
                    source,
                ),
            )

            flow.onStart {
                sessionResumeTracker()
            }.collect { result ->
                requestFinished()
                when (result) {
                    is SuccessResult<*> -> {
                        if (!submitted) {
                            submitted = true
                            isSubmitting.value = false
                        }
                        // A lodged complaint comes back with its id; the lodged screen shows it (navigation runs on the main thread).
                        val lodged = (result.response as WrappedResponse<*>).data as LaunchComplaintResponse?
                        if (!lodged?.complaintId.isNullOrEmpty()) CoroutineScope(Dispatchers.Main).launch { complaintLodgedNavigator(lodged!!) }
                    }
                    is ErrorResult<*> -> {
                        hasError.value = true
                        isSubmitting.value = false
                    }
                }
            }
        }

    }

    // ==================== NAVIGATION ====================

    fun navigateToComplaintDetail() {
        navigator.value.navigate(
            ComplaintDetailScreen.instance.getRoute().route,
            null,
            false,
            "Complaint Detail Screen",
        )
    }

    fun navigateToComplaints() {
        // Unlike the detail route, this passes the dashboard route as the target, with inclusive
        // false.
        navigator.value.navigate(
            ComplaintsScreen.instance.getRoute().route,
            DashboardScreen.instance.getRoute().route,
            false,
            "Complaints Screen",
        )
    }
}
