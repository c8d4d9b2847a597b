package work.space.superapp.presentation.viewModels.dashbaord

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import common.AccountDetails
import common.GraphModel
import common.PaymentItem
import common.PaymentRequest
import common.PaymentSelection
import common.UiState
import common.UserDataStore
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.HomeGraph

class DashboardPaymentViewModel : ViewModel() {

    var indexTemp: Int
    private val _currentIndex: MutableStateFlow<Int>
    private val lazyDependency: Lazy<*>
    private val statusText: StateFlow<String>
    private val inputText: MutableState<String>
    private val loadingFlow: MutableStateFlow<Boolean>
    private val _selectedValue: MutableStateFlow<String>
    private val _isRefreshing: MutableStateFlow<Boolean>
    private val isRefreshing: StateFlow<Boolean>
    private var paymentSelection: MutableStateFlow<PaymentSelection>
    private var tabIndexFlow: MutableStateFlow<Int>
    private var _showDateLabelFlow: MutableState<String>
    private var startDateFlow: MutableStateFlow<String>
    private var endDateFlow: MutableStateFlow<String>
    private val _paymentItems: MutableStateFlow<List<PaymentItem>>
    private var showPopupFlow: MutableStateFlow<Boolean>
    private var hasError: MutableStateFlow<Boolean>
    private val lazyUseCase: Lazy<*>
    var selectedIndexForOffers: MutableStateFlow<Int>
    private val navHostLazy: Lazy<ParentNavHost>
    private val imeHelperLazy: Lazy<UserDataStore>
    var userProfileFlow: MutableStateFlow<UserProfileDetails?>?
        private set
    var msisdn: String
    val userProfileState: StateFlow<UserProfileDetails>
    val currentIndex: StateFlow<Int>
    private val _errorText: MutableStateFlow<String>
    val errorText: StateFlow<String>
    val provinceList: ArrayList<String>
    private val _displayText: MutableStateFlow<String>
    val displayText: StateFlow<String>
    val secondaryText: StateFlow<String>
    private val _isProcessing: MutableStateFlow<Boolean>
    val isProcessing: StateFlow<Boolean>
    val isSheetVisible: MutableState<Boolean>
    private val _cnicInputErrorValue: MutableStateFlow<Boolean>
    val cnicInputErrorValue: StateFlow<Boolean>
    private var accountStateList: SnapshotStateList<AccountDetails>
    val accounts: List<AccountDetails>
    var categoriesFlow: MutableStateFlow<List<String>>
        private set
    var schedulePaymentsCategoriesList: MutableStateFlow<List<String>>
    val uiState: StateFlow<UiState>
    val searchQuery: MutableStateFlow<String>
    val selectedCategory: MutableStateFlow<String>
    var selectedProvince: MutableStateFlow<String>
        private set
    var selectedCity: MutableStateFlow<String>
        private set
    var referenceNumber: MutableStateFlow<String>
        private set
    var _graphModelFlow: MutableStateFlow<GraphModel>
    val graphModelFlow: StateFlow<GraphModel>
    var selectedPage: MutableStateFlow<Int>
        private set
    var isExpanded: MutableStateFlow<Boolean>
        private set
    var isSelectableDate: MutableStateFlow<Boolean>
        private set
    var selectedFilter: MutableStateFlow<String>
        private set
    val favouriteList: MutableStateFlow<List<ManageFavouriteListItemResponse>>
    val filterOptions: List<String>

    /**
     * The nav host is resolved on first access, not at construction.
     */
    val navHost: ParentNavHost
        get() = navHostLazy.value

    private val imeHelper: UserDataStore
        get() = imeHelperLazy.value

    fun setDateLabel(value: String) {
        _showDateLabelFlow.value = value
    }

    fun updateStartDate(date: String) {
        // update with a constant lambda replaces the stored date whatever it held before.
        startDateFlow.update { date }
    }

    fun updateEndDate(date: String) {
        endDateFlow.update { date }
    }

    fun loadUserProfile() {
        // Accounts are loaded before the stored profile is read, and both finish before the
        // completion handler runs.
        CoroutineScope(Dispatchers.Main).launch {
            loadAccounts()
            // When userProfileFlow is null, nothing is read into it and msisdn ends up empty.
            userProfileFlow?.let { flow ->
                imeHelper.read().let {
                    flow.value = it
                }
            }
        }.invokeOnCompletion {

            // invokeOnCompletion runs once the launch ends, whether it finished, failed or was
            // cancelled, so these steps run even if reading the profile failed; msisdn then falls
            // back to an empty string when no profile was stored.
            msisdn = userProfileFlow?.value?.msisdn ?: ""
            handleNavigation()
            refreshIndicatorType()
            clearSessionState()
        }
    }

    fun loadLoadingState() {
        CoroutineScope(Dispatchers.Main).launch {
            loadAccounts()
            loadingFlow.let {
                imeHelper.read().let {
                    loadingFlow.value = it
                }
            }
        }.invokeOnCompletion {

            // Same fallback as in loadUserProfile: an empty string when no profile value is
            // present.
            msisdn = userProfileFlow?.value?.msisdn ?: ""
        }
    }

    /**
     * Hands the selected account's number to the payments use case and opens the payment route,
     * only when that account has a number.
     */
    fun navigateToPayment() {
        // An empty number, including a missing profile, skips both the request and the navigation.
        val accountMsisdn = userDetailsFlow.value?.msisdn ?: ""
        if (accountMsisdn.isNotEmpty()) {
            val request = PaymentRequest(userDetailsFlow.value?.msisdn ?: "", "", "")
            getPaymentsUseCase().setPaymentRequest(request)
            // launchSingleTop keeps a second copy of the payment route off the back stack if it is
            // already on top, and restoreState brings back any state saved for it.
            rootNavHost().invoke(
                HomeGraph.Payment.route.getRouteForNavigation(),
                launchSingleTop = true,
                restoreState = true,
            )
        }
    }

}
