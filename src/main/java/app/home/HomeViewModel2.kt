package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.dashboard2.DashboardRepository
import app.dashboard.usage.NotificationCountLoader
import app.dashboard.usage.RemainingUsageSyncFetcher
import app.navhost.NavHostState
import app.notificationcount.NotificationCountResponse
import app.plans.PlanRepository
import app.remote2.Environment2
import app.remote2.PreferenceStore
import app.search.StartupController
import app.flow5.NotificationFetchLambda
import app.flow5.SessionFetchLambda
import app.flow5.SwipeSequenceLambda
import app.session5.EmptyModel
import di.lazyInject
import dto.RemainingUsageResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.topbar.TopBarItem
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import support.flow.FlowRepository
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.presentation.routes.HomeGraph

/** The dashboard's account card: the selected number's balance and remaining usage. */
class HomeViewModel2 : ViewModel() {
    private val apiHelper by lazyInject<ApiHelper>()

    /** The selected number's remaining usage and balance; null until the first answer. */
    val userState = MutableStateFlow<RemainingUsageResponse?>(null)

    /** A fixed line's remaining usage and bill (RemainingUsagePtclResponse), under the name the first commit's balance card reads it by; null until the first answer. */
    val error = MutableStateFlow<Any?>(null)

    /** True while the balance is being fetched. */
    val isLoading = MutableStateFlow(false)

    /** The number the dashboard shows; log-in and a 530 answer set it back to the primary number. */
    var selectedUserId: String = ""

    /** The account switcher's entries (log-in rebuilds them); selecting one shows its number and fetches its balance. */
    val bannerState = MutableStateFlow<ArrayList<TopBarItem>?>(null)
    val banner: StateFlow<ArrayList<TopBarItem>?> = bannerState
    var onDismiss: ((String) -> Unit)? = null
    var onItemSelectedCallback: (TopBarItem, Boolean?) -> Unit = { item, _ -> selectItem(item) }

    /**
     * What the first commit's selection handler (app.dashboard4.DashboardActionHandler, not built yet) does with an
     * entry: a number's entry (unless locked) becomes the session's number, with its theme, and its balance is fetched;
     * the add-number entry opens manage profile, the super-view entry the super view, and a locked number's tap
     * asks for its OTP.
     */
    private fun selectItem(item: TopBarItem) {
        when (item.itemType) {
            app.topbar.TopBarItemType.SuperView -> { superViewOpen.value = true; loadSuperView() }
            app.topbar.TopBarItemType.PLUS -> NavHostState.navigate(navHost.value, app.screens3.ManageProfileScreen.instance.route.path, label = "Manage Profile Screen")
            else -> {
                // As the first commit's handler: a locked number's tap asks for its OTP (ProfileUnlockTask) and leaves the session as it is.
                if (item.isLocked == "1") { viewModelScope.launch { ProfileUnlockTask(this@HomeViewModel2, item.msisdn)() }; return }
                when (item.itemType) {
                    app.topbar.TopBarItemType.Bridavex -> app.theme.ThemeState.updateTheme(app.theme.AppTheme.BridavexTheme)
                    app.topbar.TopBarItemType.PTCL -> app.theme.ThemeState.updateTheme(app.theme.AppTheme.PTCLTheme)
                    else -> app.theme.ThemeState.updateTheme(app.theme.AppTheme.FlashTheme)
                }
                app.remote2.AppSession.network = item.network
                app.remote2.AppSession.secondaryMsisdn = item.msisdn
                app.remote2.AppSession.token = item.token
                app.remote2.AppSession.segmentIds = item.segmentIDs
                app.remote2.AppSession.subscriberType = item.subscriberType
                app.remote2.AppSession.csvSegmentIds = item.cSVSegmentIds
                getHomeRepo().store.dial(item.msisdn)
                selectedUserId = item.msisdn
                refreshBalance()
            }
        }
    }
    /** Whether the super view (every pinned number's balance at a glance) is open; its entry in the top bar opens it. */
    val superViewOpen = MutableStateFlow(false)
    /** Counts the super view's answers: the balances are written onto the entries in place, so the view reads this to redraw. */
    val superViewAnswers = MutableStateFlow(0)

    /**
     * The super view's request as the first commit makes it (LoadItemsLambda: the primary and pinned numbers; the
     * answer, stored or fresh, goes through SuspendDispatcher kind 8 to ResultHandler kind 0, which writes each
     * number's balance onto its entry); SuperOverviewLoader sends it and keeps the answer for SuperOverviewLoader2.
     */
    private fun loadSuperView() {
        val items = bannerState.value ?: return
        val users = app.dashboard.request.SuperViewRequest(items.filter { it.superView != null }
            .map { app.dashboard.request.SuperViewUsersRequest(it.msisdn, it.network, it.subscriberType) })
        viewModelScope.launch {
            channelFlow { with(app.dashboard.usage.SuperOverviewLoader(apiHelper, app.dashboard.usage.SuperViewModel(users), Environment2())) { load() } }
                .collect { result ->
                    val response = wrappedAnswer(result)
                    app.dashboard2.ResultHandler(0, items)(response?.data)
                    getHomeRepo().prefs.putString("lastSuperViewTime", System.currentTimeMillis().toString())
                    superViewAnswers.value++
                }
        }
    }

    /** Set by the top bar; told which entry the dashboard switched to. */
    var tracker: ((TopBarItem) -> Unit)? = null
    /** The top bar's name for the selection callback: the super view, the add-number entry and a locked number are opened through it directly. */
    val openItem: (TopBarItem, Boolean?) -> Unit get() = onItemSelectedCallback
    /** The account switcher's entries under the name the balance card reads them by. */
    val topBarItems: StateFlow<ArrayList<TopBarItem>?> get() = bannerState
    /** The balance card's way to select an entry of the switcher (as the switcher's own selection does). */
    val onTopBarItemClick: ((TopBarItem) -> Unit)? get() = { onItemSelectedCallback(it, true) }

    /** Whether a number is logged in (the stored log-in flag); a guest is not. */
    val isLoggedIn: StateFlow<Boolean> get() = MutableStateFlow(sessionService.value.getLocalString("isUserLoggedIn", "false").toBoolean())
    /** Set when the balance card's refresh is tapped with no number logged in: the guest is asked to log in. */
    val promptVisible = MutableStateFlow(false)
    /** Set when the selected number's profile is to be read again with the next balance refresh. */
    val shouldReloadProfile = MutableStateFlow(false)

    private val homeRepoSource: Lazy<DashboardRepository> = lazyInject<DashboardRepository>()
    val sessionService: Lazy<PreferenceStore> = lazyInject<PreferenceStore>()
    val offerRepo: Lazy<FlowRepository> = lazyInject<FlowRepository>()
    val preferences: Lazy<StartupController> = lazyInject<StartupController>()
    /** The OTP requests (a locked number's unlock: ProfileUnlockTask). */
    val appConfig: Lazy<app.search.SearchController> = lazyInject<app.search.SearchController>()

    /** The selected number's profile (customer id, msisdn, verified email) comes from here. */
    val couponRepo: Lazy<PlanRepository> = lazyInject<PlanRepository>()
    val navHost: Lazy<NavHostState> = lazyInject<NavHostState>()
    /** The search entries (menu tiles and offers) and recent searches. */
    val settingsRepo: Lazy<app.flow5.ResultsState> = lazyInject<app.flow5.ResultsState>()

    /** The dashboard's menu view model (the app-wide single). */
    val homeViewModel: HomeViewModel by lazyInject<HomeViewModel>()

    /** Half the width of the account switcher's indicator triangle, set each time it is drawn. */
    @JvmField var ratio: Float = 0f

    /** Whether the dashboard tutorial is showing; cleared a second after it is dismissed. */
    val tutorialState = MutableStateFlow(false)

    /** The stored first-login flag; a missing value counts as a new user. */
    val newUser: Boolean
        get() = sessionService.value.getLocalString("isNewUser", "true").toBoolean()

    fun getHomeRepo(): DashboardRepository = homeRepoSource.value

    /** The repository the e-mail check reads the selected number's profile from. */
    fun getDataRepo(): PlanRepository = couponRepo.value

    /** Set by the e-mail prompt sheet: opens (true) or closes (false) it. */
    var showHideVerifyEmailSheet: ((Boolean) -> Unit)? = null

    /** Records that the e-mail prompt was dismissed; the flag is stored as the string "false". */
    fun donNotShowEmail() = sessionService.value.put("showEmailPopup", "false")

    /** The prompt's button: the contact screen for the e-mail ([isEmail]) or the contact number, opened from the dashboard. */
    fun moveToUpdateContact(isEmail: Boolean) {
        app.screens3.ProfileContactScreen.instance.route.navigate({
            it["selectedNumber"] = app.remote2.AppSession.secondaryMsisdn
            it["isEmail"] = isEmail.toString()
            it["fromDashboard"] = true.toString()
            it["isIxviVanUsecase"] = false.toString()
            it
        }) { NavHostState.navigate(navHost.value, it, label = "Update Contact Details Screen") }
    }

    /** Scrolls the account switcher to the tapped entry, past the leading spacer, then selects it. */
    suspend fun onItemClicked(spacerWidth: Int, scrollState: LazyListState, index: Int, showLinks: Boolean, item: TopBarItem) {
        scrollState.animateScrollToItem(index, -spacerWidth)
        onItemSelectedCallback(item, showLinks)
    }

    /** Counts the balance fetches; only the latest one's answer is shown. */
    private var balanceRequest = 0

    /** Fetches the balance and usage again. A failed call keeps the last stored answer, if there is one. */
    fun refreshBalance() {
        isLoading.value = true
        val request = ++balanceRequest
        val asked = app.remote2.AppSession.getSecondaryMsisdn()
        viewModelScope.launch {
            try {
                channelFlow { RemainingUsageSyncFetcher(apiHelper, ScreenMode.NORMAL, EmptyModel(), Environment2()).load(this) }
                    .collect { result ->
                        if (request != balanceRequest) return@collect
                        val response = wrappedAnswer(result)
                        when (val usage = response?.data) {
                            is RemainingUsageResponse -> {
                                // The answer belongs to the number it was asked for (the card compares them).
                                usage.msisdn = asked
                                cardTitle.value = usage.packageName
                                cardMessage.value = usage.balanceDetailsEntity?.let { "${it.expiryLabel} ${it.expiry}" }
                                uAdvanceVisible.value = app.remote2.AppSession.getSubscriberType().equals("prepaid", true) &&
                                    !usage.uAdvanceThresholdLimit.isNullOrBlank()
                                userState.value = usage
                            }
                            is work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.RemainingUsagePtclResponse -> {
                                cardTitle.value = usage.packageName
                                cardMessage.value = usage.balanceDetails?.let { "${it.expiryLabel} ${it.expiry}" }
                                uAdvanceVisible.value = false
                                error.value = usage
                            }
                        }
                    }
            } finally {
                if (request == balanceRequest) isLoading.value = false
            }
        }
    }

    /** The unread notifications the dashboard's bell counts; "0" until the first answer. */
    val notificationCount get() = homeViewModel.notificationFlow

    /** Fetches the unread count; an answer without a count keeps the one shown. */
    fun refreshNotificationCount() {
        viewModelScope.launch {
            flow<Any?> { NotificationCountLoader(apiHelper, EmptyModel(), Environment2()).load(this) }
                .collect { result ->
                    val response = wrappedAnswer(result)
                    (response?.data as NotificationCountResponse?)?.notificationCount?.let { notificationCount.value = it }
                }
        }
    }

    /** The bell: opens the notification inbox. */
    fun navigateToNotifications() {
        NavHostState.navigate(
            navHost.value,
            HomeGraph.NotificationScreenRoute.route.getRouteForNavigation(),
            launchSingleTop = true,
            restoreState = true,
            label = AppEventValues.ScreenViewedEvents.Notifications_Screen
        )
    }

    /** Fetches the widget menu; its cached answer is what the menu's services are read from (the search's entries among them). */
    fun refreshMenu() {
        menuFetch = viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            SwipeResultTask(homeViewModel, true)()
            // With the menu fetched, the screen of the notification the app was opened with
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { notification.NotificationLink.open(homeViewModel) }
            // and the deep link the app was opened with, as the link service answers it
            deeplink.DeepLinkFetch.open(getHomeRepo())
        }
    }

    /** The menu fetch under way, which the search's entries wait for. */
    private var menuFetch: kotlinx.coroutines.Job? = null

    /** The search entries once gathered; the search screen lists those its query matches. */
    val searchItems = MutableStateFlow<List<app.screens3.SearchQuery>>(emptyList())

    /** Gathers the search entries once: the menu's services, then the stored offer listings and package widgets. */
    fun loadSearchItems() {
        val state = settingsRepo.value
        if (state.items.isNotEmpty()) { searchItems.value = state.items.toList(); return }
        viewModelScope.launch {
            menuFetch?.join()
            app.flow5.buildItems(state)
            state.SwipeSequenceLambda()
            state.NotificationFetchLambda()
            state.SessionFetchLambda()
            searchItems.value = state.items.toList()
        }
    }

    /** The dashboard's search button: opens the search screen. */
    fun navigateToSearch() {
        NavHostState.navigate(navHost.value, HomeGraph.Search.route.getRouteForNavigation(), launchSingleTop = true)
    }

    /** A picked result: kept among the recent searches, then opened as the deep-link router opens its identifier. */
    fun openSearchResult(result: app.screens3.SearchQuery) {
        settingsRepo.value.recentSearches.add(result)
        app.screens3.DeepLinkRouter.navigate(result.identifier, result.searchName, result.data, result.routeScreen)
    }

    // The u_advance eligibility answer (ApiResponseHandler case 8): the dashboard cache it clears, the dialog it
    // hides, the stored flag the loyalty card reads, and the section it asks again.
    val cacheProvider: Lazy<app.cache.CacheProvider> = lazyInject<app.cache.CacheProvider>()
    val advanceDialogVisible = MutableStateFlow(false)

    /** The u_advance eligibility answer, from which ContactInfoSubmit builds the claim. */
    var navigator: data.dto.uadvance.UadvanceEligibilityResponse? = null

    /** Asks the u_advance eligibility; [result] gets whether an advance is offered and the answer's message. */
    suspend fun checkUAdvanceEligibility(showLoader: Boolean, result: (Boolean, String) -> Unit) =
        app.dashboard.usage.CheckEligibilityLambda(apiHelper, EmptyModel(), Environment2())().collect {
            val answer = wrappedAnswer(it)
            navigator = answer?.data as data.dto.uadvance.UadvanceEligibilityResponse?
            val offered = answer?.responseCode == "200" && (navigator?.loanAmount?.toDoubleOrNull() ?: 0.0) > 0
            // What the balance card's u_advance block and its confirm dialog read.
            uAdvanceEligibility = if (offered) app.uadvance.UAdvanceEligibility(offerLabel(navigator!!)) else null
            uAdvanceEligible.value = offered
            result(offered, answer?.responseDesc ?: "")
        }

    fun updateAdvanceFlag(value: String) =
        sessionService.value.put("uAdvanceStateValue-${app.remote2.AppSession.primaryMsisdn}-${app.remote2.AppSession.secondaryMsisdn}", value)

    companion object {
        /** Asks the usage again, which carries the u_advance section's threshold. */
        fun refreshSection(vm: HomeViewModel2, section: String) = vm.refreshBalance()
    }

    /** The favourite numbers (CardListStore.items) the transaction detail matches by txnType. */
    val favouritesViewModel: app.composables.CardListStore by lazyInject<app.composables.CardListStore>()

    /** The selected number's frequent/recent transactions (FrequentTransactionsLoader); the dashboard shows the latest. */
    val frequentTransactions = MutableStateFlow<List<app.dto.transition.FrequentTransitionItemResponse>>(emptyList())

    fun loadFrequentTransactions() {
        viewModelScope.launch {
            channelFlow { app.dashboard.usage.FrequentTransactionsLoader(apiHelper, bravator.FrequentTransitionModel(app.remote2.AppSession.getSecondaryMsisdn()), Environment2()).load(this) }
                .collect { result ->
                    val data = wrappedAnswer(result)?.data
                    if (data is app.dto.transition.FrequentTransitionResponse) frequentTransactions.value = data.list.orEmpty().filterNotNull()
                }
        }
    }

    /** The transaction's refresh button: the recent screens and the transactions again. */
    fun refreshRecentScreens() {
        homeViewModel.refreshRecentScreens()
        loadFrequentTransactions()
    }

    /** Repeat: the shown transaction goes to the screen that pays it again, as MultiTask kind 21 hands one on, prefilled. */
    fun repeatTransaction() {
        val item = frequentTransactions.value.firstOrNull() ?: return
        val paymentData = app.base2.PaymentData(
            msisdn = item.msisdn ?: "", paymentMode = item.transactionMode ?: "", amount = item.amount, orderId = null,
            packageNameEN = "", packageNameUR = "", category = item.category, offerId = item.offerId ?: "", vasOffers = null
        )
        app.services.ServiceActionHandler.handleServiceAction(paymentData, item.category ?: "")
        val payments = lazyInject<app.screens3.PaymentController>().value
        if (item.category.equals("recharge", ignoreCase = true)) payments.openRechargeScreen() else payments.openPayBillScreen()
    }

    // The first commit's balance card (app/dashboard4/LoyaltyScreen.kt PaymentViewModelCard) reads these; no file
    // declared them.
    /** Whether the card found the selected number's balance under its u_advance limit (the card writes it). */
    val lowBalanceState = MutableStateFlow(false)

    /** The card's title, message and background image URL: the package, its balance's validity, no image (the network's banner). */
    val cardTitle = MutableStateFlow<String?>(null)
    val cardMessage = MutableStateFlow<String?>(null)
    val cardBackground = MutableStateFlow<String?>(null)

    /** The loyalty points the card's row shows a member (BalanceActionHandler kind 2 stores them); null shows the rewards label. */
    val loyaltyPoints = MutableStateFlow<loyaltypoints.GetLoyaltyPointsResponse?>(null)

    /** A cancelled payment: the balance and usage are asked again. */
    fun onRefreshCallback(usage: RemainingUsageResponse?) = refreshBalance()

    /** The u_advance block applies to a prepaid number whose usage answer carries the u_advance limit. */
    val uAdvanceVisible = MutableStateFlow(false)

    /** Whether the last eligibility answer offered an advance, and that offer as the confirm dialog words it. */
    val uAdvanceEligible = MutableStateFlow(false)
    var uAdvanceEligibility: app.uadvance.UAdvanceEligibility? = null

    /** The low-balance card shows under the balance until its dialog is cancelled. */
    val showLowBalanceCard = MutableStateFlow(true)

    /** The u_advance confirm dialog's visibility (the claim's answer, ApiResponseHandler case 8, hides it). */
    val isComplete: MutableStateFlow<Boolean> get() = advanceDialogVisible

    /** Opens (only while an advance is offered) or closes the confirm dialog. */
    fun onAction(open: Boolean) {
        advanceDialogVisible.value = open && uAdvanceEligible.value
    }

    /** Confirmed: the offered advance is claimed (ContactInfoSubmit → uadvance/process); its answer adds it to the balance. */
    fun onSelect() {
        val claimed = kotlin.jvm.internal.Ref.BooleanRef()
        val message = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = "" }
        viewModelScope.launch {
            ContactInfoSubmit(this@HomeViewModel2, claimed, message)()
            if (claimed.element) uAdvanceEligible.value = false
        }
    }

    /** Cancelled: the dialog closes and the low-balance card is put away. */
    fun onDismiss() {
        advanceDialogVisible.value = false
        showLowBalanceCard.value = false
    }

    private fun offerLabel(offer: data.dto.uadvance.UadvanceEligibilityResponse): String {
        val labels by lazyInject<app.language.LocalizedLabels>()
        return "${labels.getLabel("COMMON_SCREEN_lbl_get_uadvance")}: Rs ${offer.loanAmount} (+ Rs ${offer.serviceAmount.orEmpty()})"
    }

    /** The subscribe screen's low-balance card (UseBalanceView) reads the usage answer and opens the advance under these names. */
    val userDetailsFlow: MutableStateFlow<RemainingUsageResponse?> get() = userState
    val onGetUAdvanceClick: ((Boolean) -> Unit)? get() = ::onAction
}
