/*
 * Holds the state behind the loyalty and rewards screens as private MutableStateFlows, each
 * exposed through a read-only view, and starts the requests that fill them. Repositories and
 * navigation come lazily from ComposeScreens.lazyInject, and each service is resolved on its first
 * value read. Requests go out through CoroutineLauncher, and answers return through
 * SavingsStateUpdater instances tagged with an integer, or through AnalyticsEventAction and
 * ActionCallback. The location path runs fetchCurrentLocation, then ReverseGeocodeCoroutine, then
 * updateCity and FetchAndNotifyWorker. sortOffers rebuilds sortedOffersState from offersState,
 * following the flags held in filterState.
 */
package app.model

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import ad.mob.dto.AdMobResponse
import ad.mob.dto.AdsResponse
import app.account.AccountManager
import app.analytics4.AnalyticsTracker
import app.cache.CacheProvider
import app.dashboard2.DashboardRepository
import app.loyalty.FetchAndNotifyWorker
import app.loyalty.RangeRepository
import app.loyalty.ConfigFlowCollector
import app.loyalty.LoyaltyPointsFetch2
import kotlin.jvm.internal.Ref
import app.offer.OfferState
import loyaltypoints.GetLoyaltyPointsResponse
import loyaltypoints.HistoryAndSavingResponse
import loyaltypoints.LoyaltyOffersResponse
import loyaltypoints.LoyaltyPointsData
import app.navhost.NavHostState
import app.remote2.AppSession
import app.screens2.ComposeScreens
import app.screens3.InAppWebViewScreen
import app.screens3.LoyaltyPointsScreen
import app.screens3.PaymentController
import app.screens3.VoucherPackagesDetailsScreen
import app.startup2.ResourceProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import coroutines.CoroutineLauncher
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import listeners.LogEvent
import rewards.SavingsStateUpdater
import rewards2.GetDealsModel
import strings.StringUtils
import unnamed.ScreenArgumentMapper
import androidx.lifecycle.ViewModel

class RewardsViewModel : ViewModel() {
    /**
     * Gates updateCity. It starts true, and loadVouchers can only set it true again, never false.
     */
    var canRefresh: Boolean = true
    /**
     * The fallback city until ReverseGeocodeCoroutine writes the located one; fetchCurrentLocation
     * also asks for this city's deals when no location comes back.
     */
    var city: String = "Karachi"
    var currentOffer: LoyaltyOffersResponse? = null
    var onError: ((Any?) -> Unit)? = null
    var onSuccess: ((Any?) -> Unit)? = null
    /**
     * Must be set before fetchCurrentLocation is called; while it is null, that call does nothing.
     */
    var locationClient: FusedLocationProviderClient? = null
    private val userConfigProvider = ComposeScreens.lazyInject(ResourceProvider::class.java)

    val pointsManagerLazy =
        ComposeScreens.lazyInject(NavHostState::class.java)
    private val apiClientLazy =
        ComposeScreens.lazyInject(PaymentController::class.java)
    private val offersRepositoryLazy = ComposeScreens.lazyInject(DashboardRepository::class.java)

    private val cachePolicyLazy = ComposeScreens.lazyInject(CacheProvider::class.java)
    private val voucherRepositoryLazy = ComposeScreens.lazyInject(RangeRepository::class.java)
    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    val selectedCityState = MutableStateFlow<ProfileData?>(null)
    val selectedCity = selectedCityState.asStateFlow()

    init {
        // This flow is created but never kept.
        MutableStateFlow<Any?>(null)
    }

    val voucherState = MutableStateFlow<GetLoyaltyPointsResponse?>(null)
    val voucher = voucherState.asStateFlow()

    val showSuccessState = MutableStateFlow(false)
    val showSuccess = showSuccessState.asStateFlow()

    val pendingState = MutableStateFlow<Any?>(null)

    val offersState = MutableStateFlow<LoyaltyPointsData?>(null)
    val offers = offersState.asStateFlow()

    val sortedOffersState = MutableStateFlow<List<Any?>?>(null)
    val sortedOffers = sortedOffersState.asStateFlow()

    val selectedOfferState = MutableStateFlow<HistoryAndSavingResponse?>(null)
    val selectedOffer = selectedOfferState.asStateFlow()

    val dealState = MutableStateFlow<Any?>(null)
    val deal = dealState.asStateFlow()

    val errorState = MutableStateFlow<Any?>(null)
    val error = errorState.asStateFlow()

    private val pendingVoucherState = MutableStateFlow<Any?>(null)

    /**
     * Starts as an empty list, but loadVouchers can replace it with null when the widget menu or
     * its list is missing.
     */
    private val vouchersState = MutableStateFlow<List<Any?>?>(emptyList<Any?>())
    val vouchers = vouchersState.asStateFlow()

    private val filterState =
        MutableStateFlow<LoyaltyFilterData>(LoyaltyFilterData(true, true, true))
    val filters = filterState.asStateFlow()

    /** The points history's range, as its date fields last set it (millis). */
    var startDate = 0L
    var endDate = 0L

    val redeemedLabel = "Redeemed"
    val expiredLabel = "Expired"
    val earnedLabel = "Earned"
    /**
     * Each read goes through the lazy holder, so the first read anywhere resolves RangeRepository.
     */
    val voucherRepository: RangeRepository get() = voucherRepositoryLazy.value

    fun updateCity(cityName: String) {
        if (canRefresh) {
            val repository = voucherRepository
            val requestModel = GetDealsModel(cityName)

            val stateUpdater = SavingsStateUpdater(this, 5)

            val fetchJob = FetchAndNotifyWorker(repository, requestModel, stateUpdater)
            CoroutineLauncher.launchBlocking(null) { fetchJob() }
        }
    }

    /**
     * Returns the first ad whose screenName is "rewards". It returns null when adsConfig is not an
     * AdMobResponse, has no ads, or has no match; items of other types are skipped by the safe
     * cast.
     */
    fun findRewardsItem(): AdsResponse? {
        val config = userConfigProvider.value.adsConfig
        return (config as? AdMobResponse)?.ads?.find { item ->
            (item as? AdsResponse)?.screenName == "rewards"
        }
    }

    fun loadVouchers() {
        val widgetMenu = (offersRepositoryLazy.value).fetchWidgetMenu()
        val list = widgetMenu?.list

        // Every kept item has the identifier "rewards", so the later deeplinkIdentifier!! cannot
        // meet a null.
        val filteredList =
            if (widgetMenu != null && list != null) list.filter { item -> item.deeplinkIdentifier == "rewards" } else null

        vouchersState.value = filteredList

        val vouchersChildList =
            if (filteredList != null) filteredList.filter { item -> StringUtils.contains(item.deeplinkIdentifier!!, "vouchers_child", false) } else null

        // An empty or null child list leaves canRefresh as it was.
        if (vouchersChildList != null && !vouchersChildList.isEmpty()) {
            canRefresh = true
        }
    }

    fun sortOffers() {
        val currentOffers = offersState.value
        val earned = currentOffers?.earned
        val redeemed = currentOffers?.reedemed
        val expired = currentOffers?.expired

        // The constructor copies are replaced below; each category ends up either as its list (or
        // an empty list when the data has none) or as null when its filter is off.
        val filteredOffers = LoyaltyPointsData(earned, expired, redeemed)
        val filters = filterState.value

        if (filters.isShowRedeemPoints) {
            val redeemedData = currentOffers?.reedemed
            filteredOffers.reedemed = redeemedData ?: emptyList()
        } else {
            filteredOffers.reedemed = null
        }

        if (filters.isShowExpiredPoints) {
            val expiredData = currentOffers?.expired
            filteredOffers.expired = expiredData ?: emptyList()
        } else {
            filteredOffers.expired = null
        }

        if (filters.isShowEarnedPoints) {
            val earnedData = currentOffers?.earned
            filteredOffers.earned = earnedData ?: emptyList()
        } else {
            filteredOffers.earned = null
        }

        // The merge order is earned, then redeemed, then expired, and a hidden category adds
        // nothing. For example, with 2 earned, 3 redeemed and 1 expired, and redeemed hidden, the
        // combined list holds 3 items.
        val combinedList = ArrayList<Any?>()
        val earnedList = filteredOffers.earned

        if (earnedList != null) {
            combinedList.addAll(earnedList)
        } else {
            combinedList.addAll(emptyList())
        }

        val redeemedList = filteredOffers.reedemed
        if (redeemedList != null) {
            combinedList.addAll(redeemedList)
        } else {
            combinedList.addAll(emptyList())
        }

        val expiredList = filteredOffers.expired
        if (expiredList != null) {
            combinedList.addAll(expiredList)
        } else {
            combinedList.addAll(emptyList())
        }

        val comparator = DateComparator(SimpleDateFormat("yyyy-MM-dd", Locale.US), 0)
        // sortedWith is stable, so entries the comparator ranks equal keep the earned, redeemed,
        // expired order from above.
        val sortedList = combinedList.sortedWith(comparator)

        sortedOffersState.value = sortedList
    }

    /**
     * Drops the cached deals response for this secondary number first, logs the deal view with its
     * name, and stores the URL on AccountManager before opening the in-app web view destination.
     */
    fun viewDeal(url: String, dealName: String) {
        cachePolicyLazy.value
            .invalidate("3scale_loyalty_points/loyaltyPoints/vouchers/getDeals", AppSession.secondaryMsisdn)
        AnalyticsTracker
            .trackEvent("deal_viewed", HashMap<String, String>().apply {
                this["deal_name"] = dealName
            })
        val accountManager: AccountManager =
            ComposeScreens.lazyInject(AccountManager::class.java).value
        accountManager.setWebUrl(url)

        val screens: InAppWebViewScreen = InAppWebViewScreen.instance
        screens.destination.open(ScreenArgumentMapper(dealName, 8), SavingsStateUpdater(this, 4))
    }

    /**
     * Navigates to the loyalty points screen's route; it fetches nothing itself.
     */
    fun refreshPoints() {
        pointsManagerLazy.value
            .navigate(LoyaltyPointsScreen.instance.destination.route())
    }

    fun saveSelectedOffer(offerObject: LoyaltyOffersResponse) {

        val repository = voucherRepository
        val serializationStrategy = LoyaltyOffersResponse.serializer()
        val serializedData = repository.json.encodeToString(serializationStrategy, offerObject)
        // The key joins the primary and secondary numbers, so each number pair keeps its own saved
        // offer. It is written before navigating to the details route.
        // voucherDetailScreen reads it back with getString, from the same (secure) store.
        repository.preferences.putString("saveVoucherOfferSelectedData" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn, serializedData)

        val destinationRoute = VoucherPackagesDetailsScreen.instance.destination.route()

        pointsManagerLazy.value.navigate(destinationRoute)
    }


    /**
     * Either coarse or fine location permission is enough. Without both, nothing is requested and
     * the city stays as it was.
     */
    fun fetchCurrentLocation(context: Context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val cancellationToken = CancellationTokenSource().token
            // A fresh token whose source is never cancelled here, so the request runs to
            // completion or failure.
            val task =
                locationClient?.getCurrentLocation(100, cancellationToken)

            if (task != null) {
                // SwitchLambda's case 23 (unnamed/SwitchLambda.kt, a grab-bag over unbuilt view models): the located
                // city's deals (ReverseGeocodeCoroutine), Karachi's without a location.
                val onLocation: (Any?) -> Any? = { location ->
                    if (location != null) ReverseGeocodeCoroutine(context, location as android.location.Location, this)() else updateCity("Karachi")
                }
                val listener = LogEvent(onLocation, 16)
                // The success listener runs on the main thread; a failed task reaches no listener
                // here, so city and deals stay unchanged.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)
            }
        }
    }

    /**
     * Replaces the filter flags as a whole; the earlier flags are not merged in. sortedOffersState
     * changes only on the next sortOffers call.
     */
    fun updateFilters(filters: LoyaltyFilterData) {
        filters.toString()
        filterState.value = filters
        val updatedFilters = filterState.value.toString()

    }




    // What the loyalty screens (rewards/LoyaltyScreensKt.kt) and ActionCallback read and call, declared in no file:
    // written from those calls over this model's own states and requests.

    val repository: RangeRepository get() = voucherRepository

    /** The offers answer (SavingsStateUpdater 5 keeps it, as the deals one). */
    val loyaltyOffers get() = error

    /** The history-and-savings answer (SavingsStateUpdater 9). */
    val historyAndSaving get() = selectedOffer

    /** The number's profile with its points (SavingsStateUpdater 3, then 6). */
    val profileData get() = selectedCity

    /**
     * Plain tab names. onTabSelected compares against "history" to decide whether to navigate.
     */
    val tabState = MutableStateFlow("redeemed")
    val showLoginDialog = MutableStateFlow(false)
    val selectedVoucherOffer = MutableStateFlow<LoyaltyOffersResponse?>(null)

    /** The offer waiting for the user's confirmation (RedeemConfirmationDialog). */
    val redeemConfirmation = MutableStateFlow<LoyaltyOffersResponse?>(null)

    /** Whether the redemption went through (RedeemResultDialog); ActionCallback sets it through [showRedeemedDialog]. */
    val redeemed = MutableStateFlow(false)
    /**
     * Replaceable or nullable by callers; the default only copies the flag into redeemed.
     */
    var showRedeemedDialog: ((Boolean) -> Unit)? = { redeemed.value = it }

    /** The number's profile with its points, and the offers its overview lists (rewardsOverview reads both). */
    fun getProfile() {
        // The profile fetch and the offers request are launched one after the other, and nothing
        // here makes the second wait for the first's answer.
        CoroutineLauncher.launchBlocking(null) { LoyaltyPointsFetch2(false, voucherRepository, SavingsStateUpdater(this@RewardsViewModel, 3))() }
        getLoyaltyOffers()
    }

    fun getLoyaltyOffers() {
        // Each call gets a new flag ref that starts false, so no earlier call's state carries
        // over.
        CoroutineLauncher.launchBlocking(null) { ConfigFlowCollector(voucherRepository, Ref.BooleanRef(), SavingsStateUpdater(this@RewardsViewModel, 5)) }
    }

    /** The history and savings from [start] to [end] (ActionCallback 0: the points first, for their session). */
    fun onDateRangeSelected(start: Long, end: Long) {
        // Delegates to ActionCallback with tag 0, whose order is given in the comment above: the
        // points first, then the range.
        rewards.ActionCallback(this, 0).invoke(start, end)
    }

    /** Today's history and savings. */
    fun getHistoryAndSaving() = System.currentTimeMillis().let { onDateRangeSelected(it, it) }

    /**
     * The same request as getHistoryAndSaving, with both ends set to the current time.
     */
    fun getSavingDetails() = getHistoryAndSaving()

    /** Today's points history (AnalyticsEventAction 0). */
    fun getPointsHistory() {
        // One timestamp is used for both ends, so the range is a single moment, which
        // AnalyticsEventAction formats into its start and end boundaries.
        val today = System.currentTimeMillis()
        CoroutineLauncher.launchBlocking(null) {
            LoyaltyPointsFetch2(false, voucherRepository, AnalyticsEventAction(this@RewardsViewModel, today, today, 0) as (Any?) -> Unit)()
        }
    }

    /** The history tab opens the points history; the redeemed tab stays. */
    fun onTabSelected(tab: String, current: String) {
        // The tab is recorded even when it equals current; navigation happens only on a switch
        // into "history" from another tab.
        tabState.value = tab
        if (tab != current && tab == "history") refreshPoints()
    }

    fun onRedeemClick(offer: LoyaltyOffersResponse) {
        // Kept in two places: currentOffer stays set after confirmation, while redeemConfirmation
        // is cleared by confirmRedeem.
        currentOffer = offer
        redeemConfirmation.value = offer
    }

    /** Redeems the confirmed offer (SavingsStateUpdater's redemption branch, with the points answer held). */
    fun confirmRedeem() {
        // Cleared before the updater runs, so the dialog closes even if the redemption fails. The
        // updater gets whatever points answer voucherState holds, which can be null if the points
        // were never loaded.
        redeemConfirmation.value = null
        SavingsStateUpdater(this, 10)(voucherState.value)
    }

    /**
     * Saves the offer under the number-pair key and opens its details route, as saveSelectedOffer
     * does.
     */
    fun onLearnMoreClick(offer: LoyaltyOffersResponse) = saveSelectedOffer(offer)

    fun dismissLoginDialog() {
        showLoginDialog.value = false
    }

    /** The last partner deals answer (updateCity; SavingsStateUpdater 5, whose `error` also takes the loyalty offers). */
    val partnerDeals = MutableStateFlow<List<loyaltypoints.DealsListResponse>>(emptyList())

    /** LoyaltyComponents' chips: the partner deals' businesses. */
    val offerCategories: List<String> get() = partnerDeals.value.mapNotNull { it.businessName }.distinct()
    /** A chip's tap: offerChips selects the chip whose category `error` holds. */
    fun setSelectedOfferCategory(category: String) {
        // For example, partner deals named A, B, A and one without a name give the chips A and B,
        // because mapNotNull drops the null and distinct keeps the first order.
        errorState.value = category
    }

    /** rewardsContent's earn-points button: the loyalty points screen, as refreshPoints opens it. */
    fun onEarnPointsClick() = refreshPoints()
}
