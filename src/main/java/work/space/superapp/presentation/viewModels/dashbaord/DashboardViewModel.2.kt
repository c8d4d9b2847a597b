package work.space.superapp.presentation.viewModels.dashbaord

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent.inject
import shared.AppStateStore
import shared.CarouselItem
import shared.DashboardCache
import shared.DashboardItem
import shared.DashboardListItem
import shared.DashboardRepository
import shared.DashboardUiState
import shared.DashboardWidget
import shared.OfferDetail
import shared.OfferService
import shared.WidgetEntry
import shared.WidgetService
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.domain.usecases.dashboard.DashboardUseCase
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.MoveRouteScreen

class DashboardViewModel(applicationContext: Application) : ViewModel() {
    private var showConfirmCallback: ((Boolean) -> Unit)? = null
    private var userProfileDetails: UserProfileDetails? = null
    private val appContext: Application = applicationContext

    /**
     * Each inject is lazy and resolves from the global Koin container on first access, not at
     * construction.
     */
    private val appStateStore by inject<AppStateStore>(AppStateStore::class.java)
    private val moveRouteScreen by inject<MoveRouteScreen>(MoveRouteScreen::class.java)
    private val parentNavHost by inject<ParentNavHost>(ParentNavHost::class.java)
    private val dashboardUseCase by inject<DashboardUseCase>(DashboardUseCase::class.java)
    private val dashboardRepository by inject<DashboardRepository>(
        DashboardRepository::class.java
    )

    private val paymentViewModel by inject<DashboardPaymentViewModel?>(DashboardPaymentViewModel::class.java)
    private val dashboardCache by inject<DashboardCache>(DashboardCache::class.java)
    private val sharedPrefs by inject<SharedPrefs?>(SharedPrefs::class.java)

    private val initialStateFlow =
        MutableStateFlow<DashboardUiState?>(DashboardUiState.Initial)
    private val uiState = initialStateFlow.asStateFlow()
    private var firstLoad: Boolean = true

    private var dashboardItems = ArrayList<DashboardItem?>()
    private var widgetList = ArrayList<WidgetEntry?>()

    private val carouselItemsFlow =
        MutableStateFlow<List<CarouselItem?>?>(null)
    /**
     * This is an upcast of the mutable flow, not the read-only wrapper that asStateFlow gives
     * uiState.
     */
    val carouselItemsState: StateFlow<List<CarouselItem?>?> = carouselItemsFlow
    private val dashboardItemsFlow =
        MutableStateFlow<List<DashboardItem?>?>(emptyList())
    val dashboardItemsState: StateFlow<List<DashboardItem?>?> = dashboardItemsFlow
    private val localDashboardList = mutableStateListOf<DashboardListItem>()
    /**
     * This is the same list object as localDashboardList, not a copy, seen through a read-only
     * type.
     */
    private val localNotifications: List<DashboardListItem> = localDashboardList

    //Notifications
    private val _notificationCountsFlow = MutableStateFlow<String?>("0")
    val notificationCountsFlow: StateFlow<String?> = _notificationCountsFlow

    //Widgets
    private val getUniqueWidgetList =
        MutableStateFlow<Map<String?, List<DashboardWidget?>>?>(null)

    // Starts out with the widgets the use case has stored locally.
    private val localDashboardListForUpdate = mutableStateListOf<DashboardWidget?>().apply {
        // This runs during construction, so dashboardUseCase is resolved here. It works only
        // because its delegate is declared above; a delegate declared below this line would still
        // be uninitialized.
        addAll(dashboardUseCase.getLocalWidgets())
    }
    /**
     * This exposes the same mutable snapshot list, so outside writers change what this class
     * holds.
     */
    val dashboardItemList = localDashboardListForUpdate

    private val offerDetailsFlow = MutableStateFlow<List<OfferDetail?>?>(null)
    val offerDetailsState: StateFlow<List<OfferDetail?>?> = offerDetailsFlow

    private var widgetIds: StringBuilder = StringBuilder()

    private val widgetService by inject<WidgetService?>(WidgetService::class.java)
    private val offerService by inject<OfferService?>(OfferService::class.java)

    /**
     * The lambda captures this view model, so holders keep it reachable.
     */
    val navigationAction: (DashboardItem, Int, NavHostController?) -> Unit =
        { item, dashListSize, navController ->
            handleBottomNavigation(this, item, dashListSize, navController)
        }

    /**
     * This block is declared after every property, so all flows, lists and lazy delegates exist
     * before refreshDashboard runs.
     */
    init {
        refreshDashboard()
    }
}
