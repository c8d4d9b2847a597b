package work.space.superapp.presentation.viewModels.dashbaord

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import core.DashboardDataSource
import core.DashboardHandler
import core.DashboardScreen
import core.MenuItem
import core.NavigationDrawerModel
import core.NavigationItem
import core.NavigationRoute
import core.OfferItem
import core.SelectionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import work.space.superapp.config.common.logE
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.presentation.common.Tools

class DashboardViewModel : ViewModel() {
    var showHideVerifyEmailSheet: ((Boolean) -> Unit)? = null
    val errorMessageFlow: StateFlow<String> = MutableStateFlow("")

    private var dateRangeSelected = false

    /**
     * lazy is synchronized by default, so the warm-up in init and a main-thread read still yield
     * one instance.
     */
    private val handwritingLazy: Lazy<DashboardHandler> = lazy { DashboardHandler() }

    private val handwritingDetectorLazy: Lazy<DashboardDataSource> = lazy { DashboardDataSource() }

    private val handwritingHandler: DashboardHandler
        get() = handwritingLazy.value

    private val handwritingDetectorNode: DashboardDataSource
        get() = handwritingDetectorLazy.value

    private val bottomNavFlow = MutableStateFlow<NavigationRoute?>(null)
    private val selectableDateFlow = bottomNavFlow.asStateFlow()

    private var carouselItems = ArrayList<NavigationDrawerModel>()
    private val carouselFlowState = MutableStateFlow<List<NavigationDrawerModel>>(carouselItems)
    private val selectionHandlesFlow = MutableStateFlow<List<SelectionItem>>(emptyList())

    val selectionHandles: StateFlow<List<SelectionItem>>
        get() = selectionHandlesFlow

    // Parent NavHost States
    private lateinit var offerList: List<OfferItem>
    private val navigationItems = mutableStateListOf<NavigationItem>()


    private val menuState = MutableStateFlow<List<MenuItem>>(emptyList())
    val menuFlow: StateFlow<List<MenuItem>> get() = menuState


    // Dashboard User Selected Profile
    var selectedCurrentProfile: UserProfileDetails? = null

    private var lastBottomIndex = 0


    val carouselFlow: StateFlow<List<NavigationDrawerModel>>
        get() = carouselFlowState


    /**
     * Throws UninitializedPropertyAccessException if read before offerList is assigned.
     */
    val parentNavHost: List<OfferItem>
        get() = offerList

    val navigationItemsList: SnapshotStateList<NavigationItem>
        get() = navigationItems



    /**
     * Binds this view model into the companion helper, so callers get a plain lambda to pass
     * around.
     */
    private val navigationActionFn: (NavigationDrawerModel, Int, NavHostController) -> Unit =
        { navigationDrawerModel, bottomIndex, navController ->
            handleBottomNavigation(this, navigationDrawerModel, bottomIndex, navController)
        }

    init {
        // Builds the lazy handler and data source off the main thread so the first UI access finds
        // them ready.
        CoroutineScope(Dispatchers.IO).launch {
            supervisorScope {
                handwritingLazy.value

                handwritingDetectorLazy.value

            }
        }
    }



    val navigationAction: (NavigationDrawerModel, Int, NavHostController) -> Unit
        get() = navigationActionFn

    private var biometricCallback: ((Boolean) -> Unit)? = null



    companion object {
        private fun  handleBottomNavigation(
            viewModel: DashboardViewModel,
            navigationDrawerModel: NavigationDrawerModel,
            bottomIndex: Int,
            navController: NavHostController
        ) {
            if (
                Tools.showEnableBiometric &&
                !Tools.isGuest()
            ) {
                // Does nothing if no callback is registered.
                viewModel.biometricCallback?.invoke(true)
            }
            val dashboardPaymentViewModel =
                Tools.getViewModelInstance<DashboardPaymentViewModel>(viewModel = viewModel)
            // Cleared on every tab selection, not only the payment tab.
            dashboardPaymentViewModel.setCnicEmpty(false)
            logE(navigationDrawerModel.route.routeForNavigation, "bottom Nav")
            viewModel.lastBottomIndex = bottomIndex
            // Route and index are published before navigating, so observers already see the new
            // tab.
            viewModel.bottomNavFlow.update { navigationDrawerModel.route }

            // Selecting the payment tab resets the payment screen state
            if (navigationDrawerModel.routeName == DashboardScreen.Payment.route.routeForNavigation) {
                dashboardPaymentViewModel.isSelectableDate().update { true }
                dashboardPaymentViewModel.getDateRangeFlow()
                    .update { true }
                dashboardPaymentViewModel.getLanguageCodeFlow().update { "1" }
                dashboardPaymentViewModel.setOfferIndex(0)
            }
            navController.navigate(navigationDrawerModel.routeName) {
                // Standard bottom-tab navigation: pop back to the graph's start destination,
                // saving each tab's back stack, so switching tabs never grows the stack;
                // launchSingleTop avoids a duplicate on reselect and restoreState brings the saved
                // stack back.
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}
