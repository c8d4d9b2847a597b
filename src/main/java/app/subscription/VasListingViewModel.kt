package app.subscription

import ad.mob.dto.AdMobResponse
import ad.mob.dto.AdsResponse
import ad.mob.dto.BannerAdResponse
import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import app.dashboard2.DashboardRepository
import app.dto.dashboard.GetWidgetListItemResponse
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens2.ComposeScreens
import app.screens3.DashboardScreen
import app.screens3.Home
import app.screens3.PaymentController as HomeViewModel
import app.startup2.ResourceProvider
import c1.c_2
import app.cache.CacheProvider
import data.dashboard.MenuItemResponse
import ho.r0_2
import ho.w0
import items.Item
import java.util.Locale
import androidx.lifecycle.ViewModel
import response.BaseResponse as BaseMenuResponse
import services.AddService

/**
 * State holder for the VAS listing screen: filter text, split packs, carousel list, error details
 * and click routing.
 */
class VasListingViewModel(val navigator: NavHostState) : ViewModel() {

    // Subscription info
    var subscriptionInfo: Item? = null
    var vasItems: List<MenuItemResponse>? = null

    // Subscription details
    var lastId: String? = null
    var pageType: String? = null
    var currentCode: String? = null
    var packName: String? = null
    var currentTile: String? = null
    var upgradeDetail: String? = null

    // What PaymentController hands the VAS screens: the offer code and title chosen, and the category opened
    var selectedCode: String = ""
    var selectedTitleCode: String = ""
    var selectedDescription: String = ""
    var selectedName: String = ""

    // Callbacks
    var onAction: ((Any?) -> Unit)? = null
    var onResult: ((Any?) -> Unit)? = null
    var onBoltOnAction: ((Any?) -> Unit)? = null

    // The packages-vas widget's isBolton (WidgetUpdater) and the bolt-on's speed value, which the bolt-on request sends
    var offerName: String? = null
    var offerCode: String? = null

    // Injected services
    val subscriptionService = ComposeScreens.lazyInject(AddService::class.java)
    val dashboardApi = ComposeScreens.lazyInject(ResourceProvider::class.java)
    val packService = ComposeScreens.lazyInject(HomeViewModel::class.java)
    val accountService = ComposeScreens.lazyInject(DashboardRepository::class.java)

    val listingService = w0.b("")
    val listingState = r0_2(listingService)

    val loadingState = w0.b<Any?>(null)
    val listingState2 = r0_2(loadingState)

    val activeState = w0.b<List<*>?>(null)
    val statusState = r0_2(activeState)

    val numberState = w0.b<Any?>(null)
    val subscriptionState2 = r0_2(numberState)

    val resultState = w0.b<Any?>(null)
    val stateFlow = r0_2(resultState)

    val splitPacksState = w0.b<List<*>?>(null)
    val splitPacksStateFlow = r0_2(splitPacksState)

    val primaryItems: ArrayList<Any?> = ArrayList()
    val secondaryItems: ArrayList<Any?> = ArrayList()
    val otherItems: ArrayList<Any?> = ArrayList()

    val itemState = w0.b<Any?>(null)

    /**
     * Every id is followed by a comma, so ids 4 and 7 give "4,7,". Nothing here clears these
     * builders, so repeated calls keep appending.
     */
    val primaryIdsBuilder: StringBuilder = StringBuilder()
    val secondaryIdsBuilder: StringBuilder = StringBuilder()

    var selectedDeeplink: String = ""

    // Listing service
    val listingService2 = ComposeScreens.lazyInject(CacheProvider::class.java)

    // Default menu item
    val defaultItem = MenuItemResponse(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, "CRBT", "", null, null, null, null, "Explore", null, null, null, null, null, null, null, null,
        null, null
    )

    /**
     * Starts as null, meaning no error, until setError stores one.
     */
    val detailState = c_2.m<ErrorData?>(null)
    /**
     * Refers to the same state object as detailState, not a snapshot of it.
     */
    val detailStateCopy = detailState

    fun setFilterText(text: String) {
        listingService.value = text
    }

    fun setError(errorData: ErrorData) {
        detailState.value = errorData
    }

    fun updateListing(items: List<Item>?) {
        // A null list leaves the current split packs unchanged, while an empty list replaces them.
        if (items != null) {
            // Repeats until the compare-and-set succeeds
            var current: List<*>?
            do {
                current = splitPacksState.value
            } while (!splitPacksState.compareAndSet(current, items))
        }
    }

    fun navigateToHome() {
        navigator.navigate(Home.instance.route.route())
    }

    fun loadDashboard() {
        // Both sides are lowercased with Locale.ROOT, so the match ignores case and device locale.
        // Any network other than PTCL uses the bridavex endpoint.
        val isPtcl = AppSession.network.lowercase(Locale.ROOT) == "PTCL".lowercase(Locale.ROOT)
        val url = if (isPtcl) {
            "3scale_dashboard/dashboard/get/ptcl"
        } else {
            "3scale_dashboard/dashboard/get/bridavex"
        }
        // Invalidates the cached entry for this network's dashboard endpoint before navigating to
        // the dashboard.
        listingService2.value.invalidate(url, "")
        val route = DashboardScreen.instance.destination.route()
        navigator.navigate(route)
    }

    fun findVasListing(): BannerAdResponse? {
        // Returns null when there is no ads response, no ad with screenName "vas_listing", or no
        // banner on it. The first matching ad is used.
        val adResponse = dashboardApi.value.adsConfig as AdMobResponse?
        val ads = adResponse?.ads?.find { it?.screenName == "vas_listing" }
        return ads?.banner
    }

    // Navigation and action handlers
    fun onItemClick(itemRec: BaseMenuResponse) {
        // Throws ClassCastException if the item is not a MenuItemResponse.
        val item = itemRec as MenuItemResponse
        val code = item.tileName
        val deeplink = item.deeplinkIdentifier
        selectedDeeplink = deeplink ?: ""
        pageType = code ?: ""


        // Redirection type "10" is handed to HomeViewModel.showOption and returns early, so
        // packName is not set and routeClick is not called.
        if (item.redirectionType == "10") {
            val homeViewModel = packService.value
            homeViewModel.showOption(deeplink ?: "", code ?: "")
            return
        }

        packName = item.tileName ?: ""
        ClickToRouteNavigator.routeClick(ClickToRouteModel(item.redirectionType,item.isZeroRated,item.zeroRatedPageTitle,item.webUrl,item.tileName,item.deeplinkIdentifier,item.dialerCode,item.deeplinkParams))
    }

    /** Written from its callers (ActionDispatcher kinds 0 and 2, the VAS listings' back arrows): no file declares it; leaves the screen. */
    fun dismiss() {
        navigator.popBackStackTo()
    }

    /** Written from their one caller, WidgetUpdater's list branch (no file declares them): the page's button grid (the
     * menu, sorted) and its widgets grouped by widget type. */
    val selectedState = w0.b<List<*>?>(null)
    val subscriptionState = w0.b<Map<String, MutableList<Any?>>?>(null)

    companion object {
        // Helper functions for building IDs
        @JvmStatic
        fun appendPrimaryIds(viewModel: VasListingViewModel, items: List<GetWidgetListItemResponse?>) {
            for (item in items) {
                // Null entries are skipped and add no comma.
                if (item != null) {
                    viewModel.primaryIdsBuilder.append("${item.id},")
                }
            }
        }

        @JvmStatic
        fun appendSecondaryIds(viewModel: VasListingViewModel, items: List<GetWidgetListItemResponse?>) {
            items.forEachIndexed { _, item ->
                if (item != null) {
                    viewModel.secondaryIdsBuilder.append("${item.id},")
                }
            }
        }
    }
}
