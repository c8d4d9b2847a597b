/*
 * Runs the dashboard screen: it loads the notification count, the dynamic menu and the bottom-grid
 * tiles, builds the bottom navigation bar, and handles tab taps, stored deep links, the biometric
 * prompt and offer lookups. Data comes in from the injected use case's flows. Collectors such as
 * ResultCollector, the menuState mapping and invoke reduce it into private MutableStateFlows and
 * snapshot lists, and the UI reads them through read-only views. Property initializers and init
 * blocks run top to bottom, so construction calls refreshDashboard, then warms the two handwriting
 * lazies on an IO thread, then calls invoke(true). Many accessors and companion helpers also step
 * the shared companion counters, and several public methods hand their arguments to dispatch with
 * keys drawn from a seed source.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.comparisons.compareValues
import kotlin.jvm.internal.Ref
import core.DashboardData
import core.DashboardDetails
import core.EventInfo
import core.EventTracker
import core.SortableItem
import core.TrackingEvent
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong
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
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.svenjacobs.reveal.RevealCanvasState
import com.svenjacobs.reveal.RevealState
import kotlin.Lazy
import shared.BottomItem
import shared.DashboardState
import shared.MenuData
import shared.MenuItem
import shared.PasteState
import shared.SelectionHandler
import shared.VerticalScrollLayoutModifier
import androidx.navigation.NavGraph.Companion.findStartDestination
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import work.space.superapp.presentation.common.Tools
import androidx.lifecycle.viewModelScope
import androidx.navigation.PopUpToBuilder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import models.ChildMenu
import work.space.superapp.presentation.common.DashboardMenu
import models.MenuSection
import models.MenuUiState
import work.space.superapp.config.common.launchInBackground
import work.space.superapp.domain.models.dashboard.request.MenuItemModel
import work.space.superapp.presentation.routes.HomeGraph
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import java.util.Locale
import model.ChildMenuEntry
import model.DashItemType
import androidx.core.content.ContextCompat
import model.InvocationKeys
import model.MenuItem
import model.MenuResponse
import model.RouteRegistry
import work.space.superapp.R
import work.space.superapp.presentation.common.MenuDisplayItemType
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.widgets.navigation.common.dpToPx
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import kotlin.math.sign
import o.BottomNavItem
import o.BottomNavScreen
import o.DashboardWidget
import o.DrawableLoader
import o.NavItemType
import o.SelectionHandleState
import o.StringCipher
import o.WidgetConfig
import o.WidgetType
import work.space.superapp.config.common.runInBackground
import android.content.Context
import shared.CarouselItemEntity
import shared.DashBoardEntity
import shared.OfferDetailsRequest
import shared.OfferItem
import shared.OfferOuterItemEntity
import work.space.superapp.config.common.launchSafely
import work.space.superapp.data.remote.dto.ixsavex.response.ResourceResponseItem
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import kotlin.collections.listOf
import kotlin.text.contains
import kotlin.text.substringAfter
import kotlin.text.substringBefore
import kotlin.text.split
import kotlin.collections.first
import kotlin.collections.last
import shared.DeepLinkEvent
import shared.DeepLinkEventReporter
import shared.DeepLinkStore
import shared.DispatchKeys
import shared.OfferArgs
import shared.OfferListener
import shared.OfferRequest
import shared.RedirectToScreenUsefulClass
import work.space.superapp.config.common.invoke
import work.space.superapp.data.common.utils.getNetwork
import work.space.superapp.data.common.utils.getSubscriberType
import android.graphics.drawable.Drawable
import org.koin.java.KoinJavaComponent
import shared.BottomNavItem
import work.space.superapp.data.common.utils.fcmID
import work.space.superapp.data.common.utils.getIsGuest
import work.space.superapp.data.common.utils.network
import work.space.superapp.data.common.utils.secondaryMsisdn
import work.space.superapp.data.common.utils.subscriberType
import work.space.superapp.presentation.common.AppEventValues
import androidx.navigation.NavOptionsBuilder
import shared.AdPlacement
import shared.AppEnvironment
import shared.DashboardAction
import shared.DashboardEntry
import shared.DashboardMappings
import shared.DispatchSeed
import shared.LoadingState
import shared.MoveDetector
import shared.TutorialSession

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val useCase: PaymentUseCase
) : BaseViewModel() {
    /**
     * Walks the top-level menu from getMenuState() and sends one TrackingEvent for each entry
     * whose own identifier, or any child's identifier, equals the ref's element. The event carries
     * the session id, EventInfo.invoke() and that identifier. Several matching entries send
     * several events, and a null menu or list sends none.
     */
    fun Ref.ObjectRef<String>.selectMenuItem(){
        getMenuState().menu?.list?.forEach { mainmenu->

            if (mainmenu.identifier == element ||
                mainmenu.childMenu?.any { it.identifier == element } == true ){

                // Only the session id, the EventInfo value and the element are filled in; every
                // other slot is an empty string.
                EventTracker.invoke(
                    TrackingEvent(
                        EventInfo.sessionId(),
                        "",
                        "",
                        "",
                        EventInfo.invoke(),
                        element,
                        "",
                        ""
                    )
                )
            }
        }
    }

    /**
     * Receives results for one request. showLoader tells whether that request counted itself into
     * the shared loaderCount when it started, and showDialog tells whether responses are passed on
     * to ErrorDialogHandler.
     */
    internal inner class ResultCollector<T>(
        private val showLoader: Boolean,
        private val showDialog: Boolean
    ) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

        /**
         * Every emitted value goes straight to handleResult, so each emission decrements the
         * loader counter once.
         */
        override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
            handleResult(value)
        }

        /**
         * First balances the shared loader counter, then records the response code and
         * description, and finally copies any notification count in the payload into
         * _notificationCountsFlow.
         */
        suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
            if (showLoader) {
                // loaderCount is raised by DashboardLoader or LoaderTracker when a load starts
                // with showLoader. For example, with two loads in flight the first completion
                // takes the count from 2 to 1, so the loader stays up and the timer below starts.
                // The second completion takes it to 0 and hides the loader.
                loaderCount--

                logE("$loaderCount", "currentCount_")

                // Resetting to zero keeps an extra completion from driving the counter negative,
                // so the next load that starts brings it back to exactly 1.
                if (loaderCount <= 0) {
                    loaderCount = 0
                    hideLoading()

                } else {
                    // after 15 s, hide the loader if no request has started since then
                    launchOnIOWithMainCompletion({ delay(15000L) }) {
                        val currentCount_ = Calendar.getInstance().timeInMillis
                        logE("$currentCount_ - $timeInLong ${currentCount_ - timeInLong > 15000}","currentCount_")
                        // timeInLong is re-stamped whenever a load starts. If the last start was
                        // at 0 ms and this check runs at 15 001 ms, the difference is over 15000
                        // and the loader is forced off. If another load started at 5 000 ms, the
                        // difference is 10 001 and the loader stays.
                        if (currentCount_ - timeInLong > 15000 ) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                }
            }
            // Error and Success are handled the same way, except that they take the response from
            // cacheResponse and responseData respectively.
            when (result) {
                is BaseResult.Error -> {
                    // A missing response code is passed as "0", both here and to the error dialog
                    // below.
                    CodeDescription(result.cacheResponse.responseCode
                        ?: "0",result.cacheResponse.responseDesc)
                    if (showDialog) {
                        ErrorDialogHandler.errorHandle(
                            result.cacheResponse.responseCode ?: "0",
                            result.cacheResponse,
                            showLoader
                        )
                    }
                    // The payload is cast to DashboardData, so this collector expects T to be that
                    // type. A present notificationCount replaces the flow's value, while a null
                    // count or a null payload leaves the previous value in place.
                    result.cacheResponse.data?.let {
                        (it as DashboardData).let { dashboardData ->
                            dashboardData.notificationCount?.let { count ->
                                _notificationCountsFlow.update { count }
                            }
                        }
                    }
                }

                is BaseResult.Success -> {
                    CodeDescription(result.responseData.responseCode ?: "0",result.responseData.responseDesc)

                    if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )}

                    result.responseData.responseCode == "993"

                        // Same notification-count handling as the error branch, applied to the
                        // success payload.
                        result.responseData.data?.let {
                        (it as DashboardData).let { dashboardData ->
                            dashboardData.notificationCount?.let { count ->
                                _notificationCountsFlow.update { count }
                            }
                        }
                    }
                }
            }

        }

    }

    private var showConfirmCallback: ((Boolean) -> Unit)? = null

    /**
     * Read by logAnalytics for the profile_id property, which is sent as "-" while this is null.
     */
    private var userProfileDetails: UserProfileDetails? = null

    private val appContext: Application = applicationContext

    /**
     * The Koin inject delegates resolve their instances on first access to .value, not when the
     * view model is constructed.
     */
    private val appStateStore by inject<AppStateStore>(AppStateStore::class.java)

    /**
     * Built on first use from parentNavHost's current value, so the ParentNavHost lookup also
     * happens at that moment.
     */
    private val moveRouteScreen: Lazy<MoveRouteScreen> = lazy {
        MoveRouteScreen(parentNavHost.value)
    }

    private val parentNavHost by inject<ParentNavHost>(ParentNavHost::class.java)

    private val dashboardUseCase by inject<DashboardUseCase>(DashboardUseCase::class.java)

    private val dashboardRepository by inject<DashboardRepository>(
        DashboardRepository::class.java
    )

    /**
     * Declared as a nullable injection, so callers must handle a missing instance.
     */
    private val paymentViewModel by inject<DashboardPaymentViewModel?>(DashboardPaymentViewModel::class.java)

    private val dashboardCache by inject<DashboardCache>(DashboardCache::class.java)

    private val sharedPrefs by inject<SharedPrefs?>(SharedPrefs::class.java)

    /**
     * Starts at DashboardUiState.Initial; uiState below is its read-only view.
     */
    private val initialStateFlow =

        MutableStateFlow<DashboardUiState?>(DashboardUiState.Initial)

    private val uiState = initialStateFlow.asStateFlow()

    private var firstLoad: Boolean = true

    private val dashboardItems: StateFlow<List<DashboardItem>> = MutableStateFlow(emptyList())

    private var widgetList = ArrayList<WidgetEntry?>()

    private val carouselItemsFlow =

        MutableStateFlow<List<CarouselItem?>?>(null)

    val carouselItemsState: StateFlow<List<CarouselItem?>?> = carouselItemsFlow

    /**
     * Rebuilt by loadMenu, which sets it either from the bottom-grid tiles or from the fallback
     * dispatch. dashboardItemsState exposes it read-only.
     */
    private val dashboardItemsFlow: MutableStateFlow<List<MenuItem>> = MutableStateFlow(
        emptyList()
    )

    val dashboardItemsState: StateFlow<List<MenuItem>> = dashboardItemsFlow

    private val localDashboardList = mutableStateListOf<DashboardListItem>()

    /**
     * Refers to the same snapshot list as localDashboardList, typed as a read-only List.
     */
    private val localNotifications: List<DashboardListItem> = localDashboardList

    //Notifications
    private val _notificationCountsFlow = MutableStateFlow<String?>("0")

    /**
     * Read-only view of the count that ResultCollector updates. It starts as "0" until a payload
     * carries a count.
     */
    val notificationCountsFlow: StateFlow<String?> = _notificationCountsFlow

    //Widgets
    private val getUniqueWidgetList =

        MutableStateFlow<Map<String?, List<DashboardWidget?>>?>(null)

    // Starts out with the widgets the use case has stored locally.
    private val localDashboardListForUpdate = mutableStateListOf<DashboardWidget?>().apply {
        // Calling the use case here resolves its Koin instance while the view model is being
        // constructed, before the init blocks below run.
        addAll(dashboardUseCase.getLocalWidgets())
    }

    /**
     * Refers to the same snapshot list, not a copy, so Compose readers see later additions and
     * removals.
     */
    val dashboardItemList = localDashboardListForUpdate

    private val offerDetailsFlow = MutableStateFlow<List<OfferDetail?>?>(null)

    /**
     * Read-only view of offerDetailsFlow, which starts as null and stays null until that flow is
     * set.
     */
    val offerDetailsState: StateFlow<List<OfferDetail?>?> = offerDetailsFlow

    private var widgetIds: StringBuilder = StringBuilder()

    private val widgetService by inject<WidgetService?>(WidgetService::class.java)

    private val offerService by inject<OfferService?>(OfferService::class.java)

    // Navigation
    private val navigationAction: (item: CarouselItemEntity, index: Int, navController: NavHostController) -> Unit =

        { item, dashListSize, navController ->
            handleBottomNavigation(this, item, dashListSize, navController)
        }

    /**
     * Runs during construction, after the properties declared above it. refreshDashboard only
     * forwards to dispatch.
     */
    init {
        refreshDashboard()
    }

    /**
     * The lazy holders build their objects on first access to .value.
     */
    private val selectionHandles: Lazy<SelectionHandler> = lazy {
        SelectionHandler()
    }

    private val canPasteState: Lazy<PasteState> = lazy {
        PasteState()
    }

    /**
     * Returned by getSelectableDate.
     */
    private val selectableDate: StateFlow<DashboardState> = MutableStateFlow(DashboardState())

    /**
     * Holds counters shared by every instance, together with static helpers that receive the view
     * model as the first element of an Object array.
     */
    companion object {
        // Shared counters advanced by every accessor; some of their values make an accessor throw.
        @JvmField
        var guardIndex: Int = 0

        private var stateIndex = 0

        // This block runs after the field initializers above, so the counters actually start at
        // guardIndex 30 and stateIndex 47.
        init {
            guardIndex = 30
            stateIndex = 47
        }

        // Steps guardIndex from stateIndex and returns the parent host. For example, with
        // stateIndex 47, first is 150, so guardIndex becomes 22; 150 is even, so the value is
        // returned directly.
        @JvmStatic
        private fun resolveParentNavHost(os: Array<Any?>): Any? {
            val model = os[0] as DashboardViewModel
            val first = stateIndex + 103
            guardIndex = first % 128
            val value = model.parentNavHost.value
            if (first % 2 != 0) {
                (null as Any).hashCode()
            }
            return value
        }

        // Writes guardIndex twice from the same stateIndex, and the second write wins. With
        // stateIndex 47 it is set to 96 and then to 48, and the injected payment view model is
        // returned.
        @JvmStatic
        private fun resolvePaymentViewModel(os: Array<Any?>): Any? {
            val model = os[0] as DashboardViewModel
            val first = stateIndex + 49
            guardIndex = first % 128
            val value = model.paymentViewModel.value
            val second = stateIndex + 1
            guardIndex = second % 128
            return value
        }

        // Handles a tap on a bottom tab. It may show the biometric prompt, clears the CNIC flag on
        // the payment view model, records the tapped position, publishes the route, resets the
        // payment screen when that tab is chosen, and then navigates.
        private fun  handleBottomNavigation(
            viewModel: DashboardViewModel,
            navigationDrawerModel: NavigationDrawerModel,
            bottomIndex: Int,
            navController: NavHostController
        ) {
            // The biometric callback fires only when the enable prompt is pending and the user is
            // not a guest. A null callback is skipped.
            if (
                Tools.showEnableBiometric &&
                !Tools.isGuest()
            ) {
                viewModel.biometricCallback?.invoke(true)
            }
            val dashboardPaymentViewModel =
                Tools.getViewModelInstance<DashboardPaymentViewModel>(viewModel = viewModel)
            dashboardPaymentViewModel.setCnicEmpty(false)
            logE(navigationDrawerModel.route.routeForNavigation, "bottom Nav")
            // Stored before navigating, so getLastBottomIndex returns the tapped position.
            viewModel.lastBottomIndex = bottomIndex
            // bottomNavFlow backs selectableDateFlow, so collectors of that flow see the newly
            // selected route.
            viewModel.bottomNavFlow.update { navigationDrawerModel.route }

            // Selecting the payment tab resets the payment screen state
            if (navigationDrawerModel.routeName == DashboardScreen.Payment.route.routeForNavigation) {
                dashboardPaymentViewModel.isSelectableDate().update { true }
                dashboardPaymentViewModel.getDateRangeFlow()
                    .update { true }
                dashboardPaymentViewModel.getLanguageCodeFlow().update { "1" }
                dashboardPaymentViewModel.setOfferIndex(0)
            }
            // Popping to the graph's start destination with saveState, then restoring state, keeps
            // a single saved back stack per tab. launchSingleTop stops a second copy being pushed
            // when the current tab is tapped again.
            navController.navigate(navigationDrawerModel.routeName) {
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
        }

        // Counters that pick between the two call variants in the handlers below.
        @JvmField
        internal var branchCounter: Int = 0

        @JvmField
        internal var branchSeed: Int = 0

        // Sends the parent navigation host to the error route.
        @JvmStatic
        private fun navigateToErrorScreen(os: Array<Any?>): Any? {
            val model = os[0] as DashboardViewModel
            val i = 2 % 2
            // Chooses a variant by the parity of branchSeed + 83. With branchSeed at its starting
            // 0, i1 is 83, which is odd, so the first branch runs and the host is called without
            // the route string. When i1 is even, the route is passed.
            val i1 = branchSeed + 83
            branchCounter = i1 % 128
            if (i1 % 2 != 0) {
                val os1 = arrayOf<Any?>(model)
                val i3 = DispatchKeys.next()
                val i4 = DispatchKeys.next()
                val i5 = DispatchKeys.next()
                // Uses the same key pair as the parentNavHostViewModel getter, and the result is
                // cast to ParentNavHost.
                val host = dispatch(os1, 69489437, DispatchKeys.next(), -69489424, i5, i3, i4) as ParentNavHost
                val routeForNavigation: String = HomeGraph.onError.route.routeForNavigation
                host.invoke(data = null, clearBackStack = false, launchSingleTop = false, restoreState = true, title = "")
            } else {
                val os1 = arrayOf<Any?>(model)
                val i3 = DispatchKeys.next()
                val i4 = DispatchKeys.next()
                val i5 = DispatchKeys.next()
                val host = dispatch(os1, 69489437, DispatchKeys.next(), -69489424, i5, i3, i4) as ParentNavHost
                val routeForNavigation: String = HomeGraph.onError.route.routeForNavigation
                host.invoke(routeForNavigation, title = "")
            }
            return null
        }

        // Routes the pending deep link and clears the stored deep-link values.
        @JvmStatic
        private fun handleDeepLink0(os: Array<Any?>): Any? {
            val model = os[0] as DashboardViewModel
            val i = 2 % 2
            // Reads the stored link. The cases below are tried in order: a stored type of "2",
            // then a link containing "otherScreen=", then one containing "offer_", and otherwise
            // the fallback.
            var deepLinkType: String = DeepLinkStore.getDeepLink()
            deepLinkType.logE(tag = "deeplink_")
            when {
                // A type of "2" is only reported as an event. The three stored values are cleared
                // and the method returns without navigating.
                DeepLinkStore.getDeepLinkType() == "2" -> {
                    val value: String = DeepLinkStore.getDeepLinkType()
                    DeepLinkEventReporter.report(
                        DeepLinkEvent(value, "", "", deepLinkType, DeepLinkStore.getDeepLinkExtra(), deepLinkType, "", ""))
                    DeepLinkStore.setDeepLink("")
                    DeepLinkStore.setDeepLinkExtra("")
                    DeepLinkStore.setDeepLinkType("")
                    return null
                }
                // Expects otherScreen=<route>/identifier=<screen>/title=<title>/network::<id>. For
                // example, "otherScreen=A/identifier=B/title=C/network::X&:Y" gives screen B,
                // title C, id "X&:Y" and route A. If "identifier=" is missing, substringAfter
                // keeps the whole link.
                deepLinkType.contains(other = "otherScreen=") -> {
                    val screen: String = deepLinkType.substringAfter(delimiter = "identifier=")
                        .substringBefore(delimiter = "/title=")
                    val title: String = if(deepLinkType.contains(other = "title=")) {
                        val i1 = branchCounter + 41
                        branchSeed = i1 % 128
                        val i2 = i1 % 2
                        deepLinkType.substringAfter(delimiter = "title=")
                            .substringBefore(delimiter = "/network::")
                    } else
                        ""
                    // The double negation reduces to a plain contains check, so without
                    // "network::" the id is empty.
                    val id: String = if(!(!deepLinkType.contains(other = "network::")))
                        deepLinkType.substringAfter(delimiter = "network::")
                    else
                        ""
                    deepLinkType = deepLinkType.substringAfter(delimiter = "otherScreen=").substringBefore(delimiter = "/identifier=")
                    "$deepLinkType || $screen ||| $title |||| $id".logE(tag = "otherScreen_")
                    // An empty id redirects straight away. An id that names the current network
                    // redirects, but if it also contains "&:" it must name the subscriber type as
                    // well, as in "X&:prepaid". An id that does not name the current network
                    // causes no redirect.
                    if(id.length > 0) {
                        if(id.contains(other = getNetwork(),
                                ignoreCase = true)) {
                            if(id.contains(other = "&:")) {
                                if(id.contains(other = getSubscriberType(),
                                        ignoreCase = true)) {
                                    val i1 = branchSeed + 53
                                    branchCounter = i1 % 128
                                    // Parity of branchSeed + 53 picks between a call that passes
                                    // network as null and a call that passes title and screen.
                                    if (i1 % 2 != 0) {
                                        RedirectToScreenUsefulClass.redirectToScreen(
                                            deepLinkType,
                                            network = null
                                        )
                                    } else {
                                        RedirectToScreenUsefulClass.redirectToScreen(
                                            deepLinkType,
                                            title,
                                            screen
                                        )
                                    }
                                }
                            }else {
                                RedirectToScreenUsefulClass.redirectToScreen(
                                    deepLinkType,
                                    title,
                                    screen
                                )
                            }
                        }
                    }else {
                        RedirectToScreenUsefulClass.redirectToScreen(
                            deepLinkType,
                            title,
                            screen
                        )
                        val i1 = branchCounter + 67
                        branchSeed = i1 % 128
                        val i2 = i1 % 2
                    }
                    // Clearing all three values here means the same link is not handled again on a
                    // later call.
                    DeepLinkStore.setDeepLink("")
                    DeepLinkStore.setDeepLinkExtra("")
                    DeepLinkStore.setDeepLinkType("")
                    return null
                }
                // Splits on underscores, taking id from before the first one and title from after
                // the last one. For example, "NET-prepaid_offer_Gold" gives id "NET-prepaid" and
                // title "Gold".
                deepLinkType.contains(other = "offer_") -> {
                    val obj: List<String> = deepLinkType.split("_")
                    val title: String = obj.last()
                    val id: String = obj.first()
                    // Despite its name, this holds the lowercased subscriber type, so the first
                    // and third checks need it to be prepaid or postpaid and to appear in id.
                    val network: String = getSubscriberType().lowercase()
                    if(id.contains(
                            other = "bridavex",
                            ignoreCase = true
                        ) && getNetwork().equals(
                            "bridavex",
                            true
                        ) && id.contains(other = network,
                            ignoreCase = true) && listOf("prepaid", "postpaid").contains(element = network)
                    ) {
                        // Each of the three checks needs getNetwork() to equal a different fixed
                        // name, so at most one of them redirects to offer_search_result_details,
                        // with the title wrapped in OfferArgs.
                        deepLinkType = "offer_search_result_details"
                        RedirectToScreenUsefulClass.redirectToScreen(
                            deepLinkType,
                            id = OfferArgs(title, "")
                        )
                    }
                    // Unlike the bridavex and Charji checks, this one ignores the subscriber type.
                    if(id.contains(other = "PTCL",
                            ignoreCase = true)) {
                        val i1 = branchSeed + 55
                        branchCounter = i1 % 128
                        val i2 = i1 % 2
                        if(getNetwork().equals(other = "PTCL",
                                ignoreCase = true)) {
                            deepLinkType = "offer_search_result_details"
                            RedirectToScreenUsefulClass.redirectToScreen(
                                deepLinkType,
                                id = OfferArgs(title, "")
                            )
                        }
                    }
                    if(id.contains(other = "Charji",
                            ignoreCase = true) && getNetwork().equals(
                            "Charji",
                            true
                        ) && id.contains(other = network,
                            ignoreCase = true) && listOf("prepaid", "postpaid").contains(element = network)
                    ) {
                        deepLinkType = "offer_search_result_details"
                        RedirectToScreenUsefulClass.redirectToScreen(
                            deepLinkType,
                            id = OfferArgs(title, "")
                        )
                    }
                    // This case does not return early, so the two log calls after the when still
                    // run.
                    DeepLinkStore.setDeepLink("")
                    DeepLinkStore.setDeepLinkExtra("")
                    DeepLinkStore.setDeepLinkType("")
                }
                else -> {
                    // Calls invoke with an empty first block. The second block dispatches with the
                    // key pair that resetState also uses.
                    invoke({ }, {
                        val i3 = 2 % 2
                        val i4 = branchCounter + 23
                        branchSeed = i4 % 128
                        if (i4 % 2 != 0) {
                            val os1 = arrayOf<Any?>()
                            val i5 = DispatchKeys.next()
                            val i6 = DispatchKeys.next()
                            val i7 = DispatchKeys.next()
                            dispatch(os1, -1222284241, DispatchKeys.next(), 1222284243, i7, i5, i6) as Unit
                        } else {
                            val os1 = arrayOf<Any?>()
                            val i5 = DispatchKeys.next()
                            val i6 = DispatchKeys.next()
                            val i7 = DispatchKeys.next()
                            val unit = dispatch(os1, -1222284241, DispatchKeys.next(), 1222284243, i7, i5, i6) as Unit
                            throw NullPointerException()
                        }
                    })
                }
            }
            // Logs the stored values after handling. Only the offer and fallback cases reach this
            // point; the first two cases return earlier.
            DeepLinkStore.getDeepLinkType().logE(tag = "RemoteMessage6")
            DeepLinkStore.getDeepLink().logE(tag = "RemoteMessage7")
            return null
        }

        // Resets the stored deep-link values.
        @JvmStatic
        private fun clearDeepLinkState0(os: Array<Any?>): Any? {
            val i = 2 % 2
            val i1 = branchCounter + 55
            branchSeed = i1 % 128
            val i2 = i1 % 2
            // These are the same three resets that end each deep-link case above.
            DeepLinkStore.setDeepLink("")
            DeepLinkStore.setDeepLinkExtra("")
            DeepLinkStore.setDeepLinkType("")
            val unit = Unit
            val i3 = branchCounter + 15
            branchSeed = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }

        private var dispatchIndex = 0

        private var encodedKey = 0L

        private var emptyCharBuffer = CharArray(0)

        // Sets the static key values used by the class.
        private fun initKeys() {
            emptyCharBuffer = CharArray(0)
            encodedKey = -1290613611655188957L
        }

        // Expects the view model and a string in args, although the string is not read. When the
        // tutorial is enabled and a current token exists, it requests the base URL plus
        // "/api/get/" plus that token through the use case. A disabled tutorial makes no request,
        // and an empty token returns before any request.
        private fun tryDisableInAppTutorial(args: Array<Any?>): Any? {
            val m = args[0] as DashboardViewModel
            val token = args[1] as String
            if (TutorialSession.isTutorialEnabled()) {
                val entryStep = dispatchIndex + 79
                stateIndex = entryStep % 128
                if (TutorialSession.getCurrentToken().isEmpty()) return null
                // The base address switches to the second host only when AppEnvironment reports DR
                // enabled.
                val baseUrl = if (!AppEnvironment.isDREnabled()) {
                    "https://api.service.example:443"
                } else {
                    val drStep = stateIndex + 71
                    dispatchIndex = drStep % 128
                    if (drStep % 2 == 0) {
                        val trap = 68 / 0
                    }
                    "https://backup.service.example"
                }
                val url = baseUrl + "/api/get/" + TutorialSession.getCurrentToken()
                // The completion block clears revealState through clearRevealState, so
                // getRevealState returns null afterwards.
                m.dashboardUseCase.invoke(url) {
                    val before = stateIndex + 75
                    dispatchIndex = before % 128
                    val unit = clearRevealState(m)
                    val after = stateIndex + 91
                    dispatchIndex = after % 128
                    if (after % 2 == 0) {
                        val trap = 39 / 0
                    }
                    unit
                }
            }
            val exitStep = stateIndex + 25
            dispatchIndex = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        // Steps stateIndex from dispatchIndex around setting revealState to null, and returns Unit
        // so it can end the use-case callback.
        private fun clearRevealState(model: DashboardViewModel): Unit {
            val before = dispatchIndex + 99
            stateIndex = before % 128
            model.revealState = null
            val after = dispatchIndex + 121
            stateIndex = after % 128
            return Unit
        }

        // Looks up the banner of the first ad placed on the "dashboard" screen.
        private fun findDashboardBanner(args: Array<Any?>): Any? {
            val m = args[0] as DashboardViewModel
            val entryStep = stateIndex + 33
            dispatchIndex = entryStep % 128
            if (entryStep % 2 != 0) {
                m.adsRepository().currentAds()
                throw NullPointerException()
            }
            // Returns null when the repository has no current ads list.
            val ads = m.adsRepository().currentAds()?.ads ?: return null
            val iterator = ads.iterator()
            var match: AdPlacement?
            while (true) {
                if (!iterator.hasNext()) {
                    match = null
                    break
                }
                val probe = dispatchIndex + 61
                stateIndex = probe % 128
                if (probe % 2 == 0) {
                    iterator.next()
                    throw NullPointerException()
                }
                // The loop stops at the first placement whose screenName is exactly "dashboard".
                // When none matches, match ends as null, so the banner returned is null.
                match = iterator.next()
                if (match?.screenName == "dashboard") {
                    val found = dispatchIndex + 35
                    stateIndex = found % 128
                    break
                }
            }
            return match?.banner
        }

        // Packs the controller and builder into an array and lets dispatch apply the options,
        // drawing four key values from DispatchSeed.
        private fun configureNavOptions(controller: NavHostController, builder: NavOptionsBuilder): Unit {
            val self = arrayOf<Any?>(controller, builder)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, 1514380679, DispatchSeed.next(), -1514380672, third, first, second) as Unit
        }

        // Returns whatever dispatch produces for these four arguments. loadMenu uses the same key
        // pair with (this, false, 1, null) to get its fallback menu list.
        internal fun collectItems(model: DashboardViewModel, enabled: Boolean, mask: Int, marker: Any?): List<*> {
            val self = arrayOf<Any?>(model, enabled, mask, marker)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, -847873526, DispatchSeed.next(), 847873526, third, first, second) as List<*>
        }

        // Takes no arguments and uses the key pair that the deep-link fallback also dispatches.
        private fun resetState(): Unit {
            val self = arrayOf<Any?>()
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, -1222284241, DispatchSeed.next(), 1222284243, third, first, second) as Unit
        }

        // Never returns normally because it throws its argument. The RuntimeException return type
        // only lets a call sit in expression position.
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
}

    private val scrollModifier: Lazy<VerticalScrollLayoutModifier> = lazy {
        VerticalScrollLayoutModifier()
    }

    /**
     * -1 until a tab position is written by handleBottomNavigation or setLastBottomIndex.
     */
    private var lastBottomIndex = -1

    private val languageFlow: StateFlow<String> = MutableStateFlow("en")

    @JvmField
    internal val menuFlow = MutableStateFlow<Map<String, List<MenuItem>>>(emptyMap())

    /**
     * Rebuilt from scratch on every loadMenu call, and its sorted, route-filtered contents are
     * then published to dashboardItemsFlow.
     */
    @JvmField
    internal val menuItems: SnapshotStateList<MenuItem> = mutableStateListOf()

    private val bottomItemsFlow: StateFlow<List<BottomItem>> = MutableStateFlow(emptyList())

    private var flagSet = false

    /**
     * Wraps menuFlow, so the first access gives the same flow instance and not a snapshot of it.
     */
    private val menuLazy: Lazy<StateFlow<Map<String, List<MenuItem>>>> = lazy { menuFlow }

    /**
     * Steps the shared counters around reading the lazy modifier. With stateIndex 47, guardIndex
     * becomes 54, and then stateIndex becomes (54 + 91) % 128 = 17.
     */
    private fun getScrollModifier(): VerticalScrollLayoutModifier {
        val first = stateIndex + 7
        guardIndex = first % 128
        val value = scrollModifier.value
        val second = guardIndex + 91
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Both branches read the lazy value, so the first call builds MoveRouteScreen from the parent
     * host. With guardIndex 30, first is 77, which is odd, so the plain path is taken, stateIndex
     * becomes 77, and guardIndex then becomes 18.
     */
    fun getMoveRouteScreen(): MoveRouteScreen {
        val first = guardIndex + 47
        stateIndex = first % 128
        val value: MoveRouteScreen
        if (first % 2 == 0) {
            value = moveRouteScreen.value
            48 / 0
        } else {
            value = moveRouteScreen.value
        }
        val second = stateIndex + 69
        guardIndex = second % 128
        return value
    }

    /**
     * Returns the injected use case after stepping stateIndex and guardIndex from each other.
     */
    private fun getDashboardUseCase(): DashboardUseCase {
        val first = guardIndex + 121
        stateIndex = first % 128
        if (first % 2 == 0) {
            dashboardUseCase.value
            (null as Any).hashCode()
        }
        val value = dashboardUseCase.value
        val second = stateIndex + 33
        guardIndex = second % 128
        return value
    }

    /**
     * Both counter steps start from the guardIndex read on entry, and each one sets stateIndex.
     */
    private fun getSelectionHandles(): SelectionHandler {
        val first = guardIndex + 41
        stateIndex = first % 128
        val value = selectionHandles.value
        val second = guardIndex + 85
        stateIndex = second % 128
        return value
    }

    /**
     * The pasting state is created on the first call through its lazy holder.
     */
    private fun getCanPasteState(): PasteState {
        val first = guardIndex + 57
        stateIndex = first % 128
        val value: PasteState
        if (first % 2 == 0) {
            value = canPasteState.value
            11 / 0
        } else {
            value = canPasteState.value
        }
        val second = guardIndex + 1
        stateIndex = second % 128
        if (second % 2 == 0) {
            (null as Any).hashCode()
        }
        return value
    }

    /**
     * Returns the injected preferences instance as a non-null SharedPrefs.
     */
    private fun getSharedPrefs(): SharedPrefs {
        val first = guardIndex + 31
        stateIndex = first % 128
        val value = sharedPrefs.value
        if (first % 2 == 0) {
            75 / 0
        }
        return value
    }

    fun getSelectableDate(): StateFlow<DashboardState> {
        val first = stateIndex + 67
        guardIndex = first % 128
        if (first % 2 != 0) {
            (null as Any).hashCode()
        }
        return selectableDate
    }

    /**
     * The second step is based on the new guardIndex, not on the stateIndex the method started
     * with.
     */
    fun getLastBottomIndex(): Int {
        val first = stateIndex + 63
        val next = first % 128
        guardIndex = next
        val index: Int
        if (first % 2 != 0) {
            index = this.lastBottomIndex
            76 / 0
        } else {
            index = this.lastBottomIndex
        }
        val second = next + 27
        stateIndex = second % 128
        return index
    }

    /**
     * Both counter steps use the guardIndex read on entry, before the new index is stored.
     */
    fun setLastBottomIndex(lastBottomIndex: Int) {
        val current = guardIndex
        val first = current + 55
        stateIndex = first % 128
        this.lastBottomIndex = lastBottomIndex
        val second = current + 121
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * flagSet has no other writer in the code shown besides setFlagSet.
     */
    fun isFlagSet(): Boolean {
        val first = guardIndex + 65
        stateIndex = first % 128
        if (first % 2 == 0) {
            (null as Any).hashCode()
        }
        return flagSet
    }

    fun setFlagSet(flagSet: Boolean) {
        val current = guardIndex
        val first = current + 7
        stateIndex = first % 128
        this.flagSet = flagSet
        val second = current + 63
        stateIndex = second % 128
        if (second % 2 == 0) {
            (null as Any).hashCode()
        }
    }

    /**
     * Returns the callback stored by setUpdateMenuData, which is null until one is set.
     */
    fun getUpdateMenuData(): ((List<MenuData>) -> Unit)? {
        val first = guardIndex + 43
        val next = first % 128
        stateIndex = next
        val callback = updateMenuCallback
        val second = next + 69
        guardIndex = second % 128
        if (second % 2 != 0) {
            (null as Any).hashCode()
        }
        return callback
    }

    private var updateMenuCallback: ((List<MenuData>) -> Unit)? = null

    /**
     * Both guardIndex writes start from the stateIndex read on entry, and the second write wins.
     */
    fun setUpdateMenuData(updateMenuCallback: ((List<MenuData>) -> Unit)?) {
        val current = stateIndex
        val first = current + 91
        guardIndex = first % 128
        this.updateMenuCallback = updateMenuCallback
        val second = current + 43
        guardIndex = second % 128
        if (second % 2 != 0) {
            52 / 0
        }
    }

    private var confirmCallback: ((Boolean) -> Unit)? = null

    /**
     * Returns the callback stored by setConfirmCallback.
     */
    fun getConfirmCallback(): ((Boolean) -> Unit)? {
        val current = stateIndex
        val first = current + 61
        guardIndex = first % 128
        val callback = confirmCallback
        val second = current + 121
        guardIndex = second % 128
        if (second % 2 != 0) {
            53 / 0
        }
        return callback
    }

    private var onBiometricEnabled: ((isEnabled: Boolean) -> Unit)? = null

    fun setConfirmCallback(confirmCallback: ((Boolean) -> Unit)?) {
        val current = stateIndex
        val first = current + 117
        guardIndex = first % 128
        this.confirmCallback = confirmCallback
        val second = current + 119
        guardIndex = second % 128
        if (second % 2 != 0) {
            98 / 0
        }
    }

    /**
     * showConfirm is invoked with false by disableBiometric and with true by enableBiometric.
     */
    fun getShowConfirm(): ((Boolean) -> Unit)? {
        val first = guardIndex + 111
        stateIndex = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        return showConfirm
    }

    /**
     * A null argument removes the callback, so the biometric handlers then notify nobody.
     */
    fun setShowConfirm(callback: ((Boolean) -> Unit)?) {
        val first = stateIndex + 79
        val next = first % 128
        guardIndex = next
        this.showConfirm = callback
        val second = next + 39
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Set through setRevealState and cleared by clearRevealState once the tutorial request
     * completes.
     */
    private var revealState: RevealState? = null

    fun getRevealState(): RevealState? {
        val current = stateIndex
        val first = current + 103
        guardIndex = first % 128
        val state = revealState
        val second = current + 115
        guardIndex = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return state
    }

    fun setRevealState(revealState: RevealState?) {
        val current = stateIndex
        val first = current + 15
        guardIndex = first % 128
        this.revealState = revealState
        val second = current + 31
        guardIndex = second % 128
        if (second % 2 != 0) {
            63 / 0
        }
    }

    private var canvasState: RevealCanvasState? = null

    /**
     * Returns the canvas state stored by setCanvasState, or null.
     */
    fun getCanvasState(): RevealCanvasState? {
        val first = stateIndex + 23
        val next = first % 128
        guardIndex = next
        val state = canvasState
        val second = next + 91
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return state
    }

    fun setCanvasState(canvasState: RevealCanvasState?) {
        val first = guardIndex + 93
        stateIndex = first % 128
        this.canvasState = canvasState
        if (first % 2 == 0) {
            throw NullPointerException()
        }
    }

    var showHideVerifyEmailSheet: ((Boolean) -> Unit)? = null

    val errorMessageFlow: StateFlow<String> = MutableStateFlow("")

    private var dateRangeSelected = false

    /**
     * Both handwriting objects are first created on an IO thread by the init block further down,
     * so later reads get the instances that already exist.
     */
    private val handwritingLazy: Lazy<DashboardHandler> = lazy { DashboardHandler() }

    private val handwritingDetectorLazy: Lazy<DashboardDataSource> = lazy { DashboardDataSource() }

    private val handwritingHandler: DashboardHandler

        get() = handwritingLazy.value

    private val handwritingDetectorNode: DashboardDataSource

        get() = handwritingDetectorLazy.value

    /**
     * Updated by handleBottomNavigation with the tapped route; selectableDateFlow is its read-only
     * view.
     */
    private val bottomNavFlow = MutableStateFlow<NavigationRoute?>(null)

    private val selectableDateFlow = bottomNavFlow.asStateFlow()

    private var carouselItems = ArrayList<NavigationDrawerModel>()

    /**
     * Starts out holding the carouselItems list object itself as its first value.
     */
    private val carouselFlowState = MutableStateFlow<List<NavigationDrawerModel>>(carouselItems)

    private val selectionHandlesFlow = MutableStateFlow<List<SelectionItem>>(emptyList())

        get() = selectionHandlesFlow

    // Parent NavHost States
    private lateinit var offerList: List<OfferItem>

    private val navigationItems = mutableStateListOf<NavigationItem>()

    /**
     * Maps each result of the dynamic-menu flow: errors go to handleError, a success goes to
     * getMenu, and empty or idle results do nothing. SharingStarted.Eagerly starts collecting in
     * viewModelScope during construction and keeps the latest value, starting from MenuUiState().
     */
    private val menuState: StateFlow<MenuUiState> = dashboardUseCase.getDynamicMenu().map {
        result ->
        when(result){
            is FetchResponse.EMPTY -> {}
            is FetchResponse.Error -> handleError(result.errorDataModel)
            FetchResponse.Idle -> {}
            is FetchResponse.Success -> getMenu(result.data)
        }
       result
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MenuUiState())

    // Dashboard User Selected Profile
    var selectedCurrentProfile: UserProfileDetails? = null

    // Private Fields - Data Sources
    internal val carouselFlow: StateFlow<List<CarouselItemEntity>> = MutableStateFlow(emptyList())

        get() = carouselFlowState

        get() = offerList

    val navigationItemsList: SnapshotStateList<NavigationItem>

        get() = navigationItems

    /**
     * Binds this view model into the companion's tab handler, so the UI only passes the tapped
     * item, its position and the controller.
     */
    private val navigationActionFn: (NavigationDrawerModel, Int, NavHostController) -> Unit =

        { navigationDrawerModel, bottomIndex, navController ->
            handleBottomNavigation(this, navigationDrawerModel, bottomIndex, navController)
        }

    init {
        // Reading each lazy's value builds both handwriting objects off the main thread during
        // construction.
        CoroutineScope(Dispatchers.IO).launch {
            supervisorScope {
                handwritingLazy.value

                handwritingDetectorLazy.value

            }
        }
    }

        get() = navigationActionFn

    /**
     * Invoked with true by handleBottomNavigation when the biometric prompt is pending for a
     * signed-in user.
     */
    private var biometricCallback: ((Boolean) -> Unit)? = null

    /**
     * Replaced as a whole by getMenu with one MenuSection per category.
     */
    private val _dashboardList = MutableStateFlow<List<MenuSection>>(emptyList())

    init {
        // Starts the notification-count load as soon as the view model is built, with the loader
        // shown.
        invoke(true)
    }

    /**
     * Collects the notification-count flow on an IO thread; onStart sets the loading state before
     * the first result arrives. A success sums the count of every entry, treating null counts as
     * 0: counts 2, null and 3 give 5, and a null list gives 0.
     */
    operator fun invoke(showLoader: Boolean = true) {
        logE("Loading Data ", "data_s")
        viewModelScope.launch(Dispatchers.IO) {
            dashboardUseCase.getNotificationCount(MenuItemModel("register", "17")).onStart {
                setIsLoading(showLoader)
            }.collect {
                result ->
                when(result){
                    is FetchResponse.EMPTY -> {}
                    is FetchResponse.Error -> handleError(result.errorDataModel)
                    FetchResponse.Idle -> {}
                    is FetchResponse.Success -> {
                        updateNotificationCount(result.data.data?.sumOf { it.count ?: 0 } ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Sorts the child menu by order and groups it by category, using "" for a null category.
     * toSortedMap orders the categories by string, so "" comes first, then for example "Pay"
     * before "Shop". groupBy keeps the sorted order inside each group.
     */
    private fun getMenu(menu: DashboardMenu) {
        val sortedChildMenu = menu.getChildMenu()?.sortedBy { it.getOrder() }
        val groupedMenu = sortedChildMenu?.groupBy { it.getMenuCategory() ?: "" }?.toSortedMap()
        val result = ArrayList<MenuSection>()
        // Without a child menu the current list is left as it is
        if (groupedMenu == null) return
        groupedMenu.forEach { (category, items) ->
            items.forEach { it ->
                // The settings entry is also stored through the use case
                if (it.getIdentifier() == "settings"){
                    launchInBackground({
                        dashboardUseCase.invoke(it.changeToSavable())
                    })
                }
            }
            result.add(MenuSection(category, items))
        }
        _dashboardList.value = result
    }

    /**
     * A missing key or a null preferences instance counts as "true". toBoolean accepts only "true"
     * in any letter case, so any other stored text reads as disabled.
     */
    fun isInAppTutorialsEnabled() = (sharedPrefs?.getDataLocal("inAppTutorials","true") ?: "true").toBoolean()

    private fun disableInAppTutorials() {
        // Does nothing when the preferences instance is null.
        sharedPrefs?.putDataLocal("inAppTutorials","false")
    }

    private fun launchMenuLoad() {
        launchInBackground({
            // Hands the dynamic-menu flow itself to handleDynamicMenu on a background coroutine.
            handleDynamicMenu(dashboardUseCase.getDynamicMenu())
        })
    }

    fun navigateToHelp() {
        navigator(HomeGraph.Help.route.routeForNavigation)
    }

    private fun configureSaveState(it: PopUpToBuilder) {
        it.saveState = true
    }

    private var menuListener: ((List<MenuItem>) -> Unit)? = null

    private var childItems: ArrayList<ChildMenuEntry> = ArrayList()

    /**
     * Keeps only entries whose showingOption equals BOTTOM_GRID, ignoring case. It sorts them by
     * sortOrder read as a number; a null or non-numeric sortOrder becomes null, and sortedBy puts
     * those entries first.
     */
    private suspend fun loadMenu(menuResponse: MenuResponse?) {
        try {
            val showingOption = MenuDisplayItemType.BOTTOM_GRID
            val sortedBottomList =
                menuResponse?.list
                    ?.filter {
                        it.showingOption.equals(
                            showingOption,
                            ignoreCase = true
                        )
                    }
                    ?.sortedBy { it.sortOrder?.toIntOrNull() }
                    ?: emptyList()
            // Both lists are cleared before rebuilding, so repeated loads do not duplicate tiles
            // or children.
            menuItems?.clear()
            childItems.clear()
            logE(sortedBottomList.size.toString(), "showList_")
            for (item in sortedBottomList) {
                // Each icon is requested at 40 dp converted to pixels, through a loader that
                // includes Coil's SVG decoder, so SVG tile icons can be drawn.
                val request = ImageRequest.Builder(app)
                    .data(item.tileIcon)
                    .size(dpToPx(40, app))
                    .build()
                val loader = ImageLoader.Builder(app)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()
                // execute suspends until the request finishes. A failed load gives no image, which
                // sends the drawable lookup to its fallbacks.
                val imageResult = loader.execute(request)
                // Loaded icon first, then the bundled icon for the identifier, then the warning icon
                val drawable = imageResult.image?.asDrawable(app.resources)
                    ?: drawableForIdentifier(item.identifier?.lowercase(Locale.ROOT))
                    ?: ContextCompat.getDrawable(app, R.drawable.warning_icon)!!
                val key = item.identifier?.lowercase(Locale.ROOT)
                // Matches the lowercased identifier against each DashItemType key lowercased the
                // same way. An unknown or null identifier gives null and adds no tile. uniqueID
                // takes the numeric sortOrder, or 0 when it is missing.
                val result = when (key) {
                    DashItemType.Tile.key().lowercase(Locale.ROOT) -> MenuItem(
                        contexts = drawable,
                        filePath = item.tileIcon ?: "",
                        dashItemType = DashItemType.Tile,
                        displayName = item.tileName ?: "",
                        uniqueID = item.sortOrder?.toIntOrNull() ?: 0,
                        route = RouteRegistry.Tile.route.getRouteForNavigation()
                    )

                    DashItemType.Shortcut.key().lowercase(Locale.ROOT) -> MenuItem(
                        contexts = drawable,
                        filePath = item.tileIcon ?: "",
                        dashItemType = DashItemType.Shortcut,
                        displayName = item.tileName ?: "",
                        uniqueID = item.sortOrder?.toIntOrNull() ?: 0,
                        route = RouteRegistry.Shortcut.route.getRouteForNavigation()
                    )

                    DashItemType.Service.key().lowercase(Locale.ROOT) -> MenuItem(
                        contexts = drawable,
                        filePath = item.tileIcon ?: "",
                        dashItemType = DashItemType.Service,
                        displayName = item.tileName ?: "",
                        uniqueID = item.sortOrder?.toIntOrNull() ?: 0,
                        route = RouteRegistry.Service.route.getRouteForNavigation()
                    )

                    DashItemType.Feature.key().lowercase(Locale.ROOT) -> {
                        item.tileName?.let { logE(it, "hi_") }
                        MenuItem(
                            contexts = drawable,
                            filePath = item.tileIcon ?: "",
                            dashItemType = DashItemType.Feature,
                            displayName = item.tileName ?: "",
                            uniqueID = item.sortOrder?.toIntOrNull() ?: 0,
                            route = RouteRegistry.Feature.route.getRouteForNavigation()
                        )
                    }

                    DashItemType.Group.key().lowercase(Locale.ROOT) -> {
                        // A group first runs processParentEntry, then appends its children sorted
                        // by numeric sortOrder to childItems, while the group itself still becomes
                        // one tile.
                        processParentEntry(item)
                        item.childMenu
                            ?.sortedBy { it.sortOrder?.toIntOrNull() }
                            ?.forEach { childItems.add(it) }
                        MenuItem(
                            contexts = drawable,
                            filePath = item.tileIcon ?: "",
                            dashItemType = DashItemType.Group,
                            displayName = item.tileName ?: "",
                            uniqueID = item.sortOrder?.toIntOrNull() ?: 0,
                            route = RouteRegistry.Group.route.getRouteForNavigation()
                        )
                    }

                    else -> null
                }
                if (result != null) {
                    menuItems?.add(result)
                }
            }

            logE(sortedBottomList.toString(), "RRRR")
            // Publishes only tiles that have a route, ordered by uniqueID. An empty list publishes
            // an empty list.
            dashboardItemsFlow.update {
                val items = menuItems
                if (items.isNullOrEmpty()) {
                    emptyList()
                } else {
                    items
                        .filter { it.route != null }
                        .sortedBy { it.uniqueID }
                }
            }
            // No bottom-grid items: fill the flow from the fallback call
            if (dashboardItemsFlow.value.isEmpty()) {
                dashboardItemsFlow.update {
                    // Passes the same arguments as collectItems(this, false, 1, null), through the
                    // same key pair, and casts the result to List<MenuItem>.
                    val args = arrayOf<Any?>(this, false, 1, null)
                    val firstKey = InvocationKeys.next()
                    val secondKey = InvocationKeys.next()
                    val thirdKey = InvocationKeys.next()
                    @Suppress("UNCHECKED_CAST")
                    dispatch(
                        args,
                        -847873526,
                        InvocationKeys.next(),
                        847873526,
                        thirdKey,
                        firstKey,
                        secondKey
                    ) as List<MenuItem>
                }
            }
            // With no listener registered, the method stops once the flow is updated. Otherwise
            // the listener receives the published list.
            val finalList = menuListener ?: return
            finalList.invoke(dashboardItemsFlow.asStateFlow().value)
        } catch (ex: Exception) {
            logE(ex.toString(), "loadMenu_")

            TecAnalytics.loadMenuEvent(
                ex.toString(),
                "load_menu_event"
            )
        }
    }

    private val barsVisibilityState: SelectionHandleState by lazy { SelectionHandleState() }

    private val widgetsList: SnapshotStateList<WidgetConfig> = mutableStateListOf()

    var widgetCount: StringBuilder = StringBuilder()

    /**
     * Replaces the snapshot list's contents with the widgets cached in the use case's dashboard
     * data, so observers see a clear followed by the additions.
     */
    fun refreshWidgetList() {
        widgetsList.run {
            clear()
            addAll(dashboardUseCase.getDashboardData().getCachedWidgets())
        }
    }

    /**
     * Builds the five tabs Home, Payment, Shop, Help and Menu at positions 0 to 4. Each tab has a
     * bundled icon, a decrypted label, its NavItemType and key, and its route.
     */
    private fun applyToolbarContent(keepOrder: Boolean = true): List<BottomNavItem> {
        // Derives the key used to decrypt the item labels below
        val param1: Int = SystemClock.elapsedRealtime().sign + 27
        val stringLengthminusCurrentSize: Int = -1 - TextUtils.indexOf("", '0', 0, 0)
        val viewConfigurationscrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        val viewConfigurationscrollDefaultDelay1 = viewConfigurationscrollDefaultDelay shr 16
        val viewConfigurationscrollDefaultDelay2 =
            viewConfigurationscrollDefaultDelay1.toChar()
        val signaturearray = arrayOfNulls<Any>(1)
        decodeString(
            param1, stringLengthminusCurrentSize,
            viewConfigurationscrollDefaultDelay2, signaturearray
        )
        // decodeString writes its result into the single slot of the array. That string, interned,
        // is the key passed to every StringCipher.decrypt call below.
        val hostDataCallback = (signaturearray[0] as String).intern()

        // The icon loads use non-null assertions, so a missing drawable throws a
        // NullPointerException.
        val unauthedScreens = DrawableLoader.load(
            application,
            R.drawable.ic_home
        )!!

        val homeLabel = StringCipher.decrypt(
            "wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ31MljV/FkY71Dn78vBWijVuDKSc82XHYS2ySTfqLtZ+E=",
            hostDataCallback
        )

        val unauthedTitle = NavItemType.Home.key()

        val unauthedRoute =
            BottomNavScreen.Home.route.routeForNavigation

        // The BottomNavItem argument order is icon, label, type, type key, position and route, and
        // the same order is used for all five tabs.
        val homeNav =
            BottomNavItem(
                unauthedScreens,
                homeLabel,
                NavItemType.Home,
                unauthedTitle,
                0,
                unauthedRoute
            )

        val homeStyleNav =
            DrawableLoader.load(
                application,
                R.drawable.ic_payment
            )!!

        val icon =
            StringCipher.decrypt(
                "wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ3zMd3X8treapukbgvWXS8Vak8gVuOuQHzByYduBOizmxUajtJ",
                hostDataCallback
            )

        val shop = NavItemType.Payment.key()

        val homeRoute =
            BottomNavScreen.Payment.route.routeForNavigation

        val mainMenuNav =
            BottomNavItem(
                homeStyleNav,
                icon,
                NavItemType.Payment,
                shop,
                1,
                homeRoute
            )

        val rechargeBundlesNav =
            DrawableLoader.load(
                application,
                R.drawable.ic_shop
            )!!

        val hasStyle =
            StringCipher.decrypt(
                "wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ3z85hQvFkY71Dn78vBWijVoqV8/aTqYBI7t2pc2iaFGo=",
                hostDataCallback
            )

        val param3 = NavItemType.Shop.key()

        val destination =
            BottomNavScreen.Shop.route.routeForNavigation

        val simPlansNav =
            BottomNavItem(
                rechargeBundlesNav,
                hasStyle,
                NavItemType.Shop,
                param3,
                2,
                destination
            )

        val drawableMenu =
            DrawableLoader.load(
                application,
                R.drawable.ic_help
            )!!

        val viewconfigu =
            StringCipher.decrypt(
                "wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ31MNiQvFjbKhukbgvWXS8Vak8gVuml2oYu+DbbjYYrooerlx9",
                hostDataCallback
            )

        val incrementstring = NavItemType.Help.key()

        val stringLengthminusCurrentSize2 =
            BottomNavScreen.Help.route.routeForNavigation

        val secondaryRoute =
            BottomNavItem(
                drawableMenu,
                viewconfigu,
                NavItemType.Help,
                incrementstring,
                3, stringLengthminusCurrentSize2
            )

        val navigationFlow =
            DrawableLoader.load(
                application,
                R.drawable.ic_menu
            )!!

        val navigationFlowValue =
            StringCipher.decrypt(
                "wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ30cNgR/FkY71Dn78vBWijVhmgGW9+CYnGI2ehXZatgiM=",
                hostDataCallback
            )

        val navigationFlowStyle =
            NavItemType.Menu.key()

        val navigationFlowDestination =
            BottomNavScreen.Menu.route.routeForNavigation

        val depositNav =
            BottomNavItem(
                navigationFlow, navigationFlowValue, NavItemType.Menu, navigationFlowStyle,
                4, navigationFlowDestination
            )

        val topMenuNav =
            listOf(
                homeNav,
                mainMenuNav,
                simPlansNav,
                secondaryRoute,
                depositNav
            )

        // With keepOrder false the list runs from Menu to Home, but each item keeps its original
        // position value, so Menu still carries 4.
        return if (!keepOrder) {
            topMenuNav.reversed()

        } else {
            topMenuNav
        }
    }

    fun initializeSelectionHandles() {
        // The bars visibility state is created lazily on this first call and then initialized.
        barsVisibilityState.initialize()
    }

    fun launchInBackground() {
        CoroutineScope(Dispatchers.IO).launch {
        }
    }

    fun monitorPaneVisibility() {
        runInBackground({
            dashboardUseCase.getNotificationCount()
                .onStart {
                }
                .collect { count ->
                    lastBottomIndex = count
                }
        })
    }

    /**
     * Appends each non-null widget's ID followed by a comma, so IDs 4 and 7 add "4,7,".
     * widgetCount is not cleared here, so repeated calls keep appending.
     */
    private fun concatStrings(widgets: List<DashboardWidget?>) {
        widgets.forEach { widget ->
            widget?.let {
                widgetCount.append("${it.widgetID},")
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. A null name or any other text maps to WidgetType.NON.
     */
    private fun widgetTypeFor(name: String?): WidgetType =

        when (name) {
            "Specific widget for vas-main" -> WidgetType.Service
            "topProfile" -> WidgetType.TopBar
            "balance" -> WidgetType.Balance
            "remaining_usage_dials" -> WidgetType.Usage
            "Specific widget for selfcare" -> WidgetType.RecentScreens
            "Specific widget for transactions" -> WidgetType.FrequentTransaction
            "Generic carousel vas-categories" -> WidgetType.Categories
            "Generic carousel widget-Banner" -> WidgetType.Promotions
            else -> WidgetType.NON
        }

    private val deepLinkFlow: StateFlow<String> = MutableStateFlow("")

    private var showConfirm: ((isSuperLogin: Boolean) -> Unit)? = null

    // Offer Management Module
    private val offersFlow = MutableStateFlow<Map<String, List<OfferItem>>>(emptyMap())

        { _, _, _ -> }

    /**
     * Fetches carousel data from API
     */
    private fun getCarousalListApi(ids: String = "") {
        // Waits 100 ms before requesting the carousel for the given ids. The collector discards
        // what it receives, so only the collection itself has any effect.
        logE("call me $ids", "call_s")
        launchSafely({
            delay(100L)
            getUserDataRepo().getCarouselData(DashBoardEntity(ids)).onStart { }.collect { }
        })
    }

    /**
     * Shows the biometric prompt; the first callback disables biometrics, the second enables them.
     */
    fun onContext(context: Context) {
        getBiometricHelper().show(context,
            {
                disableBiometric()
            },
            {
                enableBiometric()
            })
    }

    /**
     * Disables biometric authentication
     */
    private fun disableBiometric() {
        val analyticsManager = TecAnalytics
        // Disabling only logs the analytics event and calls showConfirm with false; it writes no
        // preference.
        analyticsManager.biometricWithPrompt("biometric disabled")

        showConfirm?.invoke(false)
    }

    /**
     * Enables biometric authentication
     */
    private fun enableBiometric() {
        // The flag is stored before any callback runs, so handlers that read isBioEnable already
        // see "true". Both showConfirm and onBiometricEnabled then receive true.
        getSharedPrefs().putDataLocal("isBioEnable", "true")

        val analyticsManager = TecAnalytics
        analyticsManager.biometricWithPrompt("biometric enabled")

        showConfirm?.invoke(true)
        onBiometricEnabled?.invoke(true)
    }

    /**
     * Fetches offer details data
     */
    fun getOfferDetailsData(offerId: String = "") {
        CoroutineScope(Dispatchers.IO).launch {
            // replace removes every "offer_" in the id, so "offer_123" is requested as "123".
            getHandwritingDetector().fetchOffer(OfferDetailsRequest(offerId.replace("offer_", ""))).onStart { }.collect { }
        }
    }

    fun getDefaultResourceResponseItem(): ResourceResponseItem {
        // A fixed fallback item: 30 GB of data with a value of "0".
        return ResourceResponseItem("GB", "30", "Data", "Data", "0")
    }

    fun selectOffer(entity: OfferInnerItemEntity) {
        getMoveRouteScreen().setSelectedOffer(entity)
    }

    fun setOfferEntity(offerData: OfferOuterItemEntity) {
        try {
            // If the conversion throws, the stack trace is printed and no offer is selected.
            selectOffer(offerData.toOfferInnerItemEntity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val lazyValue: Lazy<*>

    // Loads the offer for the given id, with its "offer_" prefix removed, on the IO dispatcher.
    fun processOfferDeepLink(mobileNo: String, pkgName: OfferListener) {
        val i: Int = 2 % 2
        var title = ""
        var id = ""
        CoroutineScope(Dispatchers.IO).launch {
            // The offer id comes from the mobileNo argument. The request runs on a new
            // IO-dispatcher scope that is not tied to the view model.
            getHandwritingDetector(this@DashboardViewModel)
                .getOfferDetails(
                    OfferRequest(
                        mobileNo.replace(
                            oldValue = "offer_",
                            newValue = ""
                        )
                    )
                ).onStart { }.collect { }
        }
        val i1 = branchSeed + 121
        branchCounter = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 78 / 0
        }
    }

    // The label is matched as given against the lowercased tab titles; anything else gets the warning icon.
    private fun iconFor(label: String): Drawable? {
        return when (label) {
            BottomNavItem.Home.title.lowercase(Locale.ROOT) -> ContextCompat.getDrawable(app, R.drawable.ic_home)
            BottomNavItem.Payment.title.lowercase(Locale.ROOT) -> ContextCompat.getDrawable(app, R.drawable.ic_payment)
            BottomNavItem.Shop.title.lowercase(Locale.ROOT) -> ContextCompat.getDrawable(app, R.drawable.ic_shop)
            BottomNavItem.Help.title.lowercase(Locale.ROOT) -> ContextCompat.getDrawable(app, R.drawable.ic_help)
            BottomNavItem.Menu.title.lowercase(Locale.ROOT) -> ContextCompat.getDrawable(app, R.drawable.ic_menu)
            else -> ContextCompat.getDrawable(app, R.drawable.warning_icon)
        }
    }

    fun moveToUpdateContact(isEmail: Boolean) {
        // Every argument is passed as a string, including the booleans, and the selected number is
        // the secondary MSISDN. The navigation itself is handed to parentNavHost.
        app.screens3.ProfileContactScreen.instance.route.navigate(
            {
                it["selectedNumber"] = secondaryMsisdn
                it["isEmail"] = isEmail.toString()
                it["fromDashboard"] = true.toString()
                it["isIxviVanUsecase"] = false.toString()
                it
            }
        ) {
            parentNavHost(it)
        }
    }

    fun donNotShowEmail() {
        // Stores "false" under showEmailPopup.
        sharedPrefs.putDataLocal("showEmailPopup", "false")
    }

    fun trackUserProfile() {
        val context = KoinJavaComponent.inject<Context>(Context::class.java)

        CoroutineScope(Dispatchers.Main).launch {
            // Fetches the profile on the main dispatcher and applies it. invokeOnCompletion runs
            // logAnalytics when the job completes normally, fails or is cancelled, passing the
            // throwable or null.
            applyUserProfile(profileRepository.getUserProfile())
        }.invokeOnCompletion {
            logAnalytics(context, it)
        }
    }

    /**
     * Sets the user properties on every call. Any network other than the first named one, compared
     * ignoring case, is reported under the second fixed carrier name, and a missing customer id is
     * sent as "-".
     */
    private fun logAnalytics(context: Lazy<Context>, throwable: Throwable?) {
        val loginType = if (getIsGuest().toBoolean()) "guest" else "user"
        val networkName = if (network.equals("Bridavex", ignoreCase = true)) "bridavex" else "PTCL"
        TecAnalytics.setProperty(appContext(context), "login_type", loginType)
        TecAnalytics.setProperty(appContext(context), "profile_id", userProfileDetails?.customerId ?: "-")
        TecAnalytics.setProperty(appContext(context), "carrier_name", networkName)
        TecAnalytics.setProperty(appContext(context), "fcmid", fcmID)
        TecAnalytics.setProperty(appContext(context), "deviceDetails", Tools.getDeviceNameAndModel())
        TecAnalytics.setProperty(appContext(context), "carrier_network", network)
        TecAnalytics.setProperty(appContext(context), "carrier_type", subscriberType)
        // Guest sessions log the guest dashboard screen view, and all other sessions log the
        // regular dashboard view.
        if (getIsGuest().toBoolean()) {
            TecAnalytics.logScreenViewEvent(AppEventValues.ScreenViewedEvents.guest_Dashboard_Screen)
            logE("0000", "SSS123")
        } else {
            logE("1111", "SSS123")
            TecAnalytics.logScreenViewEvent(AppEventValues.ScreenViewedEvents.dashboard_Screen)
        }
    }

    private var onItemsChanged: ((List<DashboardItem>) -> Unit)? = null

    private val paymentViewModelLazy: Lazy<*>

    private val errorTextLazy: Lazy<*>

    private val isLoading: MutableStateFlow<LoadingState>

    private var items: ArrayList<DashboardItem>

    private val widgetsFlow: StateFlow<List<DashboardWidget>>

    private val actions: List<DashboardAction>

    private val entriesFlow: StateFlow<List<DashboardEntry>>

    private val dashboardUseCaseLazy: Lazy<*>

    private val parentNavHostLazy: Lazy<*>

    private val onItemClick: (DashboardItem, Int, NavHostController) -> Unit

        get() {
            val self = arrayOf<Any?>(this)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, 1193784147, DispatchSeed.next(), -1193784142, third, first, second) as DashboardPaymentViewModel
        }

    /**
     * Resolved through dispatch on every read, using the key pair that navigateToErrorScreen also
     * uses, and cast to ParentNavHost.
     */
    private val parentNavHostViewModel: ParentNavHost

        get() {
            val self = arrayOf<Any?>(this)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, 69489437, DispatchSeed.next(), -69489424, third, first, second) as ParentNavHost
        }

    /**
     * Like the public methods below, it packs the receiver and any arguments into an array, draws
     * four values from DispatchSeed and leaves the work to dispatch, which picks its target by the
     * key pair.
     */
    private fun updateDashboardList() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1612577553, DispatchSeed.next(), -1612577545, third, first, second)
    }

    /**
     * Also called from the first init block, so this dispatch runs during construction.
     */
    fun refreshDashboard() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 248243582, DispatchSeed.next(), -248243579, third, first, second)
    }

    fun reloadOffers() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 504792830, DispatchSeed.next(), -504792826, third, first, second)
    }

    fun goToBalanceTabAndSetQuery(query: String) {
        // The query travels as the second array element behind the receiver.
        val self = arrayOf<Any?>(this, query)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1350223987, DispatchSeed.next(), -1350223978, third, first, second)
    }

    val moveDetector: MoveDetector

        get() {
            val self = arrayOf<Any?>(this)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, 1938201890, DispatchSeed.next(), -1938201880, third, first, second) as MoveDetector
        }

    fun resetHandwriting() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1118369478, DispatchSeed.next(), -1118369467, third, first, second)
    }

    fun reloadProfile() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1919144034, DispatchSeed.next(), -1919144022, third, first, second)
    }

    fun applyMappings(mappings: DashboardMappings) {
        // The mappings object is passed as the second array element.
        val self = arrayOf<Any?>(this, mappings)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 2079346082, DispatchSeed.next(), -2079346076, third, first, second)
    }

    @Suppress("UNCHECKED_CAST")
    fun getErrorTextFlow(): StateFlow<String> {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        // The dispatch result is cast to StateFlow<String> without a type check on its element
        // type.
        return dispatch(self, -1311324509, DispatchSeed.next(), 1311324523, third, first, second) as StateFlow<String>
    }

    fun clearErrorMessage() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1638623135, DispatchSeed.next(), -1638623134, third, first, second)
    }
}

/**
 * Stamps timeInLong on every call, which restarts ResultCollector's 15-second window. It raises
 * loaderCount and shows the loader only when showLoader is set, and this must be paired with a
 * ResultCollector using the same flag.
 */
internal class DashboardLoader(private val showLoader: Boolean) {

    suspend fun collectLoader(collector: FlowCollector<BaseResult<WrappedResponse<DashboardData>, WrappedResponse<DashboardData>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}

/**
 * Does the same start-of-load accounting as DashboardLoader, for DashboardDetails results.
 */
internal class LoaderTracker(private val showLoader: Boolean) {

    suspend fun collectLoader(collector: FlowCollector<BaseResult<WrappedResponse<DashboardDetails>, WrappedResponse<DashboardDetails>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}

/**
 * Higher sortOrder comes first: items with 3 and 5 are ordered 5, then 3. Equal values compare as
 * 0, so a stable sort keeps their input order.
 */
object DescendingBySortOrder : Comparator<SortableItem> {
    override fun compare(a: SortableItem, b: SortableItem): Int =

        compareValues(b.sortOrder(), a.sortOrder()) // higher sort order first

}

object AscendingBySortOrder : Comparator<SortableItem>{
    /**
     * Lower sortOrder comes first: items with 5 and 3 are ordered 3, then 5.
     */
    override fun compare(a: SortableItem, b: SortableItem): Int =
        compareValues(a.sortOrder(), b.sortOrder()) // lower sort order first

}

/**
 * Reading the lazy's value resolves the Context on first use. logAnalytics calls this once for
 * each property it sets.
 */
private fun appContext(lazy: Lazy<Context>) = lazy.value
