package app.complaints3

import app.bills.ComplaintService
import app.billing.BillDetailsRepository
import app.complaint2.LaunchComplaintResponse
import app.screens3.ComplaintDetailScreen
import app.screens3.ComplaintsScreen
import app.screens3.DashboardScreen
import app.complaints.HomeViewModel
import app.flows.ApiResult
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.numbers.NumberDetail
import app.plans.PlanRepository
import app.topbar.TopBarItem
import app.util3.StringUtils
import app.viewmodel.ViewModelInstance
import complaint.GetComplaintHistoryModel
import complaint.LodgeComplaintModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ComplaintViewModel : ViewModelInstance() {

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
    val selectedComplaint = MutableStateFlow<Any?>(null)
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

    /**
     * -1 means nothing is selected. complaintFilterUpdater only builds a detail once this is not
     * -1.
     */
    val selectedIndex = MutableStateFlow(-1)
    val selectedOption = MutableStateFlow<Any?>(null)
    val dataProvider: Lazy<HomeViewModel> = inject<HomeViewModel>()
    val eventTracker: Lazy<BillDetailsRepository> = inject<BillDetailsRepository>()
    var source: String = ""

    fun loadComplaintDetail() {
        CoroutineScope(Dispatchers.IO).launch {
            // With no complaint detail selected, the history request is sent with an empty msisdn.
            val flow = complaintService.value.fetchComplaintHistory(
                GetComplaintHistoryModel(complaintDetail?.value?.msisdn ?: ""),
            )

            // Before the first result, sessionStartTracker stamps SessionClock, increments its
            // count and shows the loading overlay. No result branch changes any state.
            flow.onStart {
                sessionStartTracker()
            }.collect { result ->
                when (result) {
                    is ApiResult.Success -> { }
                    is ApiResult.Loading -> { }
                    is ApiResult.Error -> { }
                    is ApiResult.Unauthorized -> { }
                }
            }
        }
    }

    // ==================== METHODS ====================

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
                    StringUtils.replace(titleFilter.value, "*", ""),
                    StringUtils.replace(descriptionFilter.value, "*", ""),
                    StringUtils.replace(referenceFilter.value, "*", ""),
                    complaintDetail?.value?.msisdn ?: "",
                    source,
                ),
            )

            flow.onStart {
                sessionResumeTracker()
            }.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        if (!submitted) {
                            submitted = true
                            isSubmitting.value = false
                        }
                    }
                    is ApiResult.Loading -> { }
                    is ApiResult.Error -> { }
                    is ApiResult.Unauthorized -> { }
                }
            }
        }

    }

    // ==================== NAVIGATION ====================

    fun navigateToComplaintDetail() {
        navigator.value.navigate(
            route = ComplaintDetailScreen.instance.getRoute(),
            target = null,
            inclusive = false,
            screenName = "Complaint Detail Screen",
        )
    }

    fun navigateToComplaints() {
        // Unlike the detail route, this passes the dashboard route as the target, with inclusive
        // false.
        navigator.value.navigate(
            route = ComplaintsScreen.instance.getRoute(),
            target = DashboardScreen.instance.getRoute(),
            inclusive = false,
            screenName = "Complaints Screen",
        )
    }
}
