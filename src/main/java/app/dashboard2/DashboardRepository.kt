/*
 * Builds the dashboard's data from three sources: widget and menu requests made through
 * dataSource.repository, account rows from the linked accounts in AccountManager, and the pinned
 * quick-link layout from the local menu plus preferences keyed by the primary and secondary
 * numbers in AppSession. The request methods read Dispatchers.current() when they are called and
 * return flows that run the request only once collected. Each account-row builder hands its
 * finished list to emitDashboard, which collects the menu fetch flow before the builder returns,
 * so callers of loadDashboard and refreshDashboard get their callback only after that collection
 * ends. clearSession turns AppSession back into a guest session.
 */
package app.dashboard2

import android.util.Log

import com.tiktok.TikTokBusinessSdk


import flows.CallResult
import flows.FlowBuilder
import flows.FlowCollector2
import com.facebook.appevents.AppEventsLogger
import app.analytics4.SessionClock

import java.util.Locale

import appstate.AppUtils
import app.screens2.ComposeScreens
import app.customize.DashboardLayout
import app.dashboard.request.GetCarousalRequest
import app.dashboard.request.GetWidgetsRequest
import app.dashboard.request.PackageCarousalRequest
import app.dashboard.usage.fetchCarousel
import kotlinx.coroutines.flow.FlowCollector
import app.dashboard.usage.FetchMenuLambda
import app.dashboard.usage.FetchPackageWidgets
import app.dashboard.usage.GetWidgetsCoroutine
import app.dashboard.usage.MenuLoader
import app.account.AccountManager
import app.account.ClearSessionLambda
import app.biometric3.ScreenMode
import app.language.LocalizedLabels
import app.remote2.WrappedResponse
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.remote2.WrappedResultResponse
import app.superuser.SuperUserItemModel
import app.topbar.Provider2
import app.topbar.TopBarItem
import data.dashboard.ChildMenuResponse
import data.dashboard.DashboardMenuResponse
import data.dashboard.ChildMenuResponse as MenuItemResponse
import bravator.GetWidgetsModel
import bravator.PackageCarousalModel
import data.dashboard.ChildMenuResponse as BaseMenuResponse
import data.dashboard.ChildMenuResponse as ChannelRequest
import carousel.RequestBody
import app.reorder2.ReorderableItem
import app.reorder2.ItemType as ReorderableItemType
import launcher.CoroutineLauncher
import app.util.isFlagSet
import app.billing.ResponseBillModel
import app.empty.EmptyRequest
import app.login2.emptyRequestCall
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.channelFlow
import app.advance.ClaimUAdvanceModel
import app.dashboard.usage.UadvanceProcessLambda
import app.remote2.Environment2
import app.crypto.CryptoUtil
import app.dashboard.wallpaper.WallpaperFetchCoroutine
import banner.save.SaveBannerModel
import dashboard.wallpapers.DashboardWallpapersModel
import payment.PaymentCall
import saveresult.SaveImageResponse
import work.space.superapp.data.remote.dto.customdashboard.savebanner.request.SaveBannerRequest
import work.space.superapp.config.constants.ApiResult

/**
 * Holds no state of its own beyond ready; the selected numbers it works with come from the shared
 * AppSession object, so its results change whenever those fields change.
 */
class DashboardRepository(
    val dataSource: MenuLoader,
    val store: AccountManager,
    val prefs: PreferenceStore,
) {

    /**
     * Starts as true, and clearSession sets it back to true.
     */
    var ready: Boolean = true

    // Loads the widget menu; any failure yields null
    fun fetchWidgetMenu(): DashboardMenuResponse? {
        // The widget menu is read through the repository's cached-response call with the menu
        // path, an empty body and ScreenMode.NORMAL, then decoded in two passes with the
        // repository's own json codec.
        val client = dataSource.repository
        val codec = client.json
        return try {
            // The first pass only unwraps the envelope; the menu itself arrives as a JSON string
            // inside responseString and needs a second decode.
            val responseMsg = codec.decode(
                client.getCachedResponse("3scale_widgets/widgets/getWidgetMenu", "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            ).responseString
            // A null responseString gives null without a second decode, the same result the catch
            // gives for a failed or malformed response.
            responseMsg?.let {
                codec.decode(
                    it,
                    DashboardMenuResponse.serializer()
                ) as DashboardMenuResponse
            }
        } catch (e: Exception) {
            e.toString()
            null

        }
    }

    fun fetchWidgetConfig(
        carousalModel: PackageCarousalModel
    ): CallResult<*> {
        val client = dataSource.repository
        // The dispatcher is read when this method is called, not when the returned flow is
        // collected.
        val environment = Dispatchers.current()
        val identifier = carousalModel.identifier
        PackageCarousalRequest(
            carousalModel.widgetId,
            identifier,
            carousalModel.showingOption
        )
        // Each value from the package widget request is forwarded with send, so the caller
        // receives them in the order the request emits them.
        return FlowBuilder.create {
            FetchPackageWidgets(
                client,
                identifier,
                carousalModel,
                environment
            )().collect { send(it) }
        }
    }


    fun fetchWidgetInfo(model: RequestBody): CallResult<*> {
        val client = dataSource.repository
        val environment = Dispatchers.current()
        val identifier = model.identifier
        GetCarousalRequest(identifier)
        return FlowBuilder.create {
            // fetchCarousel is an extension on FlowCollector, so a collector that forwards each
            // value with send is built here as its receiver.
            FlowCollector<Any> { send(it) }.fetchCarousel(
                client,
                identifier,
                model, environment
            )
        }
    }

    fun fetchWidgetPreview(model: GetWidgetsModel): CallResult<*> {
        val client = dataSource.repository
        val environment = Dispatchers.current()
        // The model's showingOption is passed on as the widget id, both to the request object and
        // to GetWidgetsCoroutine.
        val widgetId = model.showingOption
        GetWidgetsRequest(widgetId)
        return FlowBuilder.create {
            // GetWidgetsCoroutine runs with the builder scope as its argument and emits into it
            // directly.
            GetWidgetsCoroutine(
                client,
                widgetId,
                model, environment
            ).run(this)
        }
    }


    /**
     * The saved layout is stored per account pair, under "saveDashboard-" followed by the primary
     * number, a hyphen and the secondary number; for primary P and secondary S the key is
     * "saveDashboard-P-S".
     */
    fun getSavedDashboard(): String? {
        var dashboardSaved: String? = store.prefs.getString(
            "saveDashboard-" + AppSession.primaryMsisdn + "-" + AppSession.secondaryMsisdn,
            ""
        )
        // A missing entry reads back as the empty default, so empty and blank values are both
        // turned into null for the caller.
        if (dashboardSaved.isNullOrBlank()) dashboardSaved = null
        return dashboardSaved

    }


    /**
     * Produces the account switcher rows without the SuperView and PLUS entries: the primary
     * account at index 1, then each pinned profile at the next index, and hands the list to
     * emitDashboard tagged 0.
     */
    suspend fun buildMenuItems(): ArrayList<TopBarItem> {
        val item = store.getLinkedAccounts()
        val list = arrayListOf<TopBarItem>()

        var index = 0
        var max_limit: Int = 4

        // Incremented before the primary row is built, so the primary account always sits at index
        // 1.
        index++
        val plainString = item.toString()
        if (item != null) {


            // pinnedAccountsCount is parsed with Integer.parseInt, so a non-numeric count throws
            // NumberFormatException out of this method.
            max_limit = if (item.pinnedAccountsCount != null) Integer.parseInt(item.pinnedAccountsCount) else max_limit
            val item1 = TopBarItem(
                resolveCarrier(item.network ?: "", item.subscriberType ?: ""),
                item.network ?: "",
                item.primaryMsisdn ?: "",
                item.token ?: "",
                item.subToken ?: "",
                item.segmentIds ?: "",
                item.subscriberType ?: "",
                item.csvSegmentIds ?: "",
                index,
                item.avatar ?: "",
                SuperUserItemModel(
                    item.name ?: "",
                    item.primaryMsisdn ?: "",
                    false,
                    false
                ),
                "0", item.bannerLink, item.billingAccountId, item.customerId
            )
            list.add(item1)
            // A linked-accounts object with a null userProfileList fails here with a
            // NullPointerException.
            for (key in item.userProfileList!!) {
                // Only profiles whose isPinned is exactly "1" get a row; each takes the next
                // index, so two pinned profiles land at indices 2 and 3.
                if (key.isPinned.equals("1")) {
                    index++
                    val superUserItemModel = TopBarItem(
                        resolveCarrier(key.network ?: "", key.subscriberType ?: ""),
                        key.network ?: "",
                        key.msisdn ?: "",
                        key.token ?: "",
                        item.subToken ?: "",
                        key.segmentIds ?: "",
                        key.subscriberType ?: "",
                        key.csvSegmentIds ?: "",
                        index,
                        key.avatar ?: "",
                        SuperUserItemModel(key.name ?: "", key.msisdn ?: "", false, false),
                        key.isLocked ?: "1",
                        key.bannerLink, key.billingAccountId, key.customerId
                    )
                    list.add(superUserItemModel)
                }
            }
        }

        // The list is passed inside a ResultHandler tagged 0; buildDashboardItems uses tag 1 for
        // the same step.
        emitDashboard(
            ResultHandler(
                0,
                list
            )
        )
        return list

    }

    /**
     * Produces the header strip in a fixed order: SuperView at index 0, the active account at 0
     * when it can be found, the three fixed carrier entries at indices 2, 3 and 4, and PLUS at 5.
     */
    suspend fun buildHeaderItems(): ArrayList<TopBarItem> {
        val item = store.getLinkedAccounts()
        val list = arrayListOf<TopBarItem>()


        val superApp = TopBarItem(
            Provider2.SuperView,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0,
            null,
            null,
            "0",
            null,
            null,
            null
        )
        list.add(superApp)
        // When the selected (secondary) number equals the primary one, the primary account itself
        // is the active entry; with no linked accounts, item?.primaryMsisdn is null and is
        // compared with the session value.
        if (item?.primaryMsisdn == AppSession.secondaryMsisdn) {
            val item1 = TopBarItem(
                resolveCarrier(item!!.network ?: "", item.subscriberType ?: ""),
                item.network ?: "",
                item.primaryMsisdn,
                null,
                null,
                null,
                item.subscriberType ?: "",
                null,
                0,
                item.avatar ?: "",
                null,
                "0",
                item.bannerLink,
                item.billingAccountId,
                item.customerId
            )
            list.add(item1)
        } else {
            // Null when the list has no entry for the selected number
            val foundMsisdn =
                item?.userProfileList?.firstOrNull { it.msisdn == AppSession.secondaryMsisdn }
            // With no matching profile, no account row is added and the fixed entries follow
            // SuperView directly.
            foundMsisdn?.let {
                TopBarItem(
                    resolveCarrier(
                        foundMsisdn.network ?: "", foundMsisdn.subscriberType ?: ""),
                    foundMsisdn.network ?: "",

                    foundMsisdn.msisdn ?: "",

                    null,
                    null,
                    null,
                    foundMsisdn.subscriberType ?: "",
                    null,
                    0,
                    foundMsisdn.avatar ?: "",
                    null,
                    foundMsisdn.isLocked ?: "1",
                    foundMsisdn.bannerLink,
                    foundMsisdn.billingAccountId,
                    foundMsisdn.customerId,
                )
            }?.let {
                list.add(
                    it
                )
            }
        }
        val superUserItem1 = TopBarItem(
            Provider2.Bridavex,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            2,
            "avatar_m1",
            null,
            "0",
            null,
            null,
            null
        )
        list.add(superUserItem1)

        // Network and subscriber type are given in lower case, which is the form resolveCarrier
        // matches for the fiber entry.
        val superUserItem2 = TopBarItem(
            Provider2.PTCL,
            "PTCL".lowercase(Locale.ROOT),
            null,
            null,
            null,
            null,
            "FlashFiber".lowercase(Locale.ROOT),
            null,
            3,
            "avatar_f1",
            null,
            "0",
            null,
            null,
            null
        )
        list.add(superUserItem2)
        val superUserItem3 = TopBarItem(
            Provider2.Flash,
            "PTCL".lowercase(Locale.ROOT),
            null,
            null,
            null,
            null,
            "PTCL".lowercase(Locale.ROOT),
            null,
            4,
            "avatar_m2",
            null,
            "0",
            null,
            null,
            null
        )
        list.add(superUserItem3)

        val superUserItem = TopBarItem(
            Provider2.PLUS,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            5,
            null,
            null,
            "0",
            null,
            null,
            null
        )
        list.add(superUserItem)
        return list

    }


    /**
     * Produces the full dashboard account row: SuperView at 0, the primary account at 1, each
     * pinned profile at the following indices, then PLUS if the limit allows, and hands the list
     * to emitDashboard tagged 1.
     */
    suspend fun buildDashboardItems(): ArrayList<TopBarItem> {
        val item = store.getLinkedAccounts()
        val list = arrayListOf<TopBarItem>()

        var index = 0
        var max_limit: Int = 4

        val superApp = TopBarItem(
            Provider2.SuperView,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            index,
            "SuperView",
            null,
            "0",
            null,
            null,
            null
        )

        list.add(superApp)
        index++
        val plainString = item.toString()

        if (item != null) {


            // The limit defaults to 4 and is replaced by pinnedAccountsCount when present; a
            // non-numeric value throws NumberFormatException.
            max_limit = if (item.pinnedAccountsCount != null) Integer.parseInt(item.pinnedAccountsCount) else max_limit
            val item1 = TopBarItem(
                resolveCarrier(item.network ?: "", item.subscriberType ?: ""),
                item.network ?: "",
                item.primaryMsisdn ?: "",
                item.token ?: "",
                item.subToken ?: "",
                item.segmentIds ?: "",
                item.subscriberType ?: "",
                item.csvSegmentIds ?: "",
                index,
                item.avatar ?: "",
                SuperUserItemModel(
                    item.name ?: "",
                    item.primaryMsisdn ?: "",
                    false,
                    false
                ),
                "0", item.bannerLink, item.billingAccountId, item.customerId
            )
            list.add(item1)
            // Pinned rows take the primary account's subToken rather than their own, and a missing
            // isLocked counts as "1", which is also what goes through isFlagSet for the lock flag.
            for (key in item.userProfileList!!) {

                if (key.isPinned.equals("1")) {
                    index++
                    val superUserItemModel = TopBarItem(
                        resolveCarrier(key.network ?: "", key.subscriberType ?: ""),
                        key.network ?: "",
                        key.msisdn ?: "",
                        key.token ?: "",
                        item.subToken ?: "",
                        key.segmentIds ?: "",
                        key.subscriberType ?: "",
                        key.csvSegmentIds ?: "",
                        index,
                        key.avatar ?: "",
                        SuperUserItemModel(key.name ?: "", key.msisdn ?: "",
                            isFlagSet(key.isLocked ?: "1"), false),
                        key.isLocked ?: "1",
                        key.bannerLink, key.billingAccountId, key.customerId
                    )
                    list.add(superUserItemModel)
                }

            }


        }

        // With the default limit of 4, a primary account and two pinned profiles leave index at 3;
        // 3 < 5, so PLUS is added at index 4. Four pinned profiles leave index at 5, and PLUS is
        // left out. With no linked accounts, index is 1 and PLUS goes to index 2.
        if (index < max_limit + 1) {
            index++
            val superUserItem =
                TopBarItem(Provider2.PLUS, null, null, null, null, null, null, null, index, "PLUS", null, "0", null, null, null)


            list.add(superUserItem)

        }


        emitDashboard(
            ResultHandler(
                1,
                list
            )
        )

        return list

    }
    /**
     * Maps a network name, compared in lower case, to a Provider2 value; str2 is compared as
     * given, so the fiber match requires an already lower-case subscriber type. Every name except
     * the first one checked ends in the same default value, whether it matches a later literal or
     * no literal at all.
     */
    fun resolveCarrier(str: String, str2: String): Provider2 {
        val lowerCase: String = str.lowercase(Locale.ROOT)
        if (
            lowerCase
            == "Bridavex".lowercase(Locale.ROOT)) {
            return Provider2.Bridavex
        } else if (
            lowerCase
            == "PTCL".lowercase(Locale.ROOT)) {
            if (
                str2
                == "FlashFiber".lowercase(Locale.ROOT)) {
                return Provider2.Flash
            }
            return Provider2.PTCL
        } else return if (
            lowerCase
            == "Charji".lowercase(Locale.ROOT)) {
            Provider2.PTCL
        } else {
            Provider2.PTCL
        }
    }
    /**
     * Builds the customize layout: balance tiles and saved pinned links fill the fixed slots up to
     * pinnedCount, and the remaining entries of the "menu" group fill the other list, with
     * duplicates removed.
     */
    fun buildDashboard1(): DashboardLayout {
        val configDelegate =
            ComposeScreens.lazyInject(LocalizedLabels::class.java)
        val localDashboard = dataSource.loadMenu()

        val childItems = arrayListOf<BaseMenuResponse>()
        val optionsList = arrayListOf<BaseMenuResponse>()
        val models = arrayListOf<BaseMenuResponse>()
        // The slot count defaults to 8 and is replaced by the label value when that value parses
        // as an integer; an empty, non-numeric or failing label lookup keeps 8.
        var pinnedCount = 8
        try {
            val key = "COMMON_SCREEN_fixed_quick_links"
            val jsonString = configDelegate.value.getLabel(key)
            if (jsonString.isNotEmpty()) {
              pinnedCount = jsonString.toIntOrNull() ?: 8
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Flatten menu entries together with their child entries
        localDashboard?.forEach { dashmenuItem ->
            if ((dashmenuItem as MenuItemResponse).childMenu != null) {
                dashmenuItem.childMenu?.forEach { item ->
                    optionsList.add(mapToItem(item))
                }
            }
            // Each parent is added after its own children, which mapToItem copies into new
            // instances, so a lookup by identifier finds a child before a parent with the same
            // identifier.
            optionsList.add(dashmenuItem)
        }
        // Balance tiles are the top-level entries with showingOption "6" in any case, sorted by
        // numeric sortOrder, where a missing or non-numeric value counts as 0; the sort is stable,
        // so equal orders keep menu order.
        val balances = localDashboard?.filter {
            (it as MenuItemResponse).showingOption.equals(
                "6",
                true
            )
        }?.let {
            it.sortedWith(
                compareBy { entry -> (entry as MenuItemResponse).sortOrder?.toIntOrNull() ?: 0 }
            )
        }
        if (balances != null) {
            childItems.addAll(balances)
        }
        // The pinned list uses the same per-account-pair key scheme as getSavedDashboard, with the
        // "savePinned-" prefix.
        var savedPinned: String? = store.prefs.getString(
            "savePinned-" + AppSession.primaryMsisdn + "-" + AppSession.secondaryMsisdn,
            ""
        )
        if (savedPinned.isNullOrBlank()) {
            savedPinned = null
        }
        // Pinned entries are stored as comma-separated keys
        if (pinnedCount > childItems.size && savedPinned != null) {
            // Keys are split on commas as they stand, so a space after a comma becomes part of the
            // key. With pinnedCount 8, three balance tiles and a saved value of "a,b,a", entries a
            // and b are added and the second a is skipped because it is already present, leaving
            // five.
            savedPinned.split(",").forEach { key ->
                val find =
                    childItems.find {
                        (it as MenuItemResponse).identifier.equals(
                            key,
                            true
                        )
                    }
                // A key matching no entry in the flattened menu is dropped; entries are added only
                // while free slots remain.
                if (find == null) {
                    optionsList.find {
                        (it as MenuItemResponse).identifier.equals(
                            key,
                            true
                        )
                    }?.let {
                        if (childItems.size < pinnedCount) childItems.add(
                            it
                        )
                    }
                }
            }
        }
        // Keeps entries not already placed whose showingOption is "7" and whose identifier is
        // "menu" in any case; list2 then also drops those sharing an exact identifier with a
        // placed entry.
        val list1 = optionsList.filter { ! childItems.contains(it) && (it as MenuItemResponse).showingOption.equals(
            "7",
            true
        ) && it.identifier.equals(
            "menu",
            true
        ) }
        val list2 = list1.filterNot { it1 -> childItems.any { (it1 as MenuItemResponse).identifier == (it as MenuItemResponse).identifier } }
        val list3 = list2.sortedWith(
            compareBy { (it as MenuItemResponse).sortOrder?.toIntOrNull() ?: 0 }
        )

        list3.forEach {
            if (!(it as MenuItemResponse).identifier.equals(
                    "helpandsupportlogin",
                    true
                )
            ) {
                // This identifier check is case-sensitive: an entry named exactly "menu" is
                // replaced by those of its children not already placed, and any other casing is
                // added as a single entry.
                if (it.identifier.equals(
                        "menu",
                        false
                    )
                ) {
                    it.childMenu?.forEach { subMenuItem ->
                        val item = childItems.find { it1 -> (it1 as MenuItemResponse).identifier.equals((subMenuItem as ChildMenuResponse).identifier, true) }
                        if (item == null) models.add(mapToItem(subMenuItem))
                    }
                } else {
                    models.add(it)
                }
            }
        }
        // Keep only the first entry for each key
        val hashSet = HashSet<String?>()
        val localDsitDash2 = ArrayList<BaseMenuResponse>()
        // HashSet.add returns false for a key already seen, so only the first entry per identifier
        // is kept and the order is unchanged.
        models.filter { hashSet.add((it as MenuItemResponse).identifier) }
            .forEach { localDsitDash2.add(it) }

        // The first value is the number of balance tiles, or 4 when the local menu is null.
        return DashboardLayout(
            balances?.size ?: 4,
            pinnedCount,
            childItems,
            localDsitDash2
        )

    }

    fun loadDashboard(function: Function1<ArrayList<TopBarItem>, Unit>) {
        // buildDashboardItems finishes its emitDashboard collection before returning, so the
        // callback sees the list only after that.
        CoroutineLauncher.launch(null) { function(buildDashboardItems()) }
    }

    fun refreshDashboard(function: Function1<ArrayList<TopBarItem>, Unit>) {
        CoroutineLauncher.launch(null) { function(buildMenuItems()) }
    }

    /**
     * Always returns null.
     */
    fun getSavedPinnedKey(): String? = null.also { }

    /**
     * The menu refresh (HomeViewModel.refreshMenu): fetches the widget menu again. A verified answer
     * is also cached, where fetchWidgetMenu reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun getNotifications(request: EmptyRequest): Flow<ApiResult<ResponseBillModel>> = flow {
        // Emits exactly one value, the result of the empty-body menu request, and then completes.
        emit(emptyRequestCall(dataSource.repository, EmptyModel(), Dispatchers.current(),
            "3scale_widgets/widgets/getWidgetMenu", DashboardMenuResponse.serializer()) as ApiResult<ResponseBillModel>)
    }

    /** The customize screens' wallpapers (LoadWallpapersLambda): WallpaperFetchCoroutine's request. */
    fun getWallpapers(model: DashboardWallpapersModel): Flow<Any> =
        channelFlow { WallpaperFetchCoroutine(dataSource.repository, model, Environment2())(this) }

    /**
     * The chosen wallpaper saved as the dashboard banner (ImageSaveLambda; CustomDashboardRepo.saveBanner, whose path no
     * file holds, so the setting "endpoint.saveBanner" gives it).
     */
    fun saveBanner(model: SaveBannerModel): Flow<Any> =
        PaymentCall(dataSource.repository, CryptoUtil.setting("endpoint.saveBanner"), model, SaveBannerRequest.serializer(),
            SaveImageResponse.serializer(), Environment2())()

    /** The advance claim (ContactInfoSubmit): the u_advance process request with the claim model. */
    fun submitAdvancedInfo(model: ClaimUAdvanceModel): Flow<Any> =
        channelFlow { dataSource.repository.UadvanceProcessLambda(this, model, Environment2()) }

    suspend fun emitDashboard(r: (Any?) -> Unit) {
        // The menu fetch is built fresh on every call, so each account-row build triggers its own
        // request.
        val flow = FlowBuilder.create(FetchMenuLambda(dataSource.repository))
        // The lambda passed with the flow stores the current time in SessionClock.lastTime.
        FlowCollector2(
            { SessionClock.lastTime = System.currentTimeMillis() },
            flow
        ).collect { value ->
            // Each result's payload is passed on, as ResultCollector's variant 5 does; its error display
            // (PaymentErrors.showError without payload) shows nothing.
            val wrapped = (value as ApiResult<*>).response as WrappedResponse<*>
            r(wrapped.data)
        }
    }

    /**
     * Facebook's user id is cleared first (AppEventsLogger initializes its user-id store and
     * executor as needed); any failure there is caught, so the session clear below runs regardless.
     */
    fun clearSession() {
        // Set before any clearing, so it is true even when the SDK calls below fail.
        ready = true
        try {
            AppEventsLogger.clearUserID()
            TikTokBusinessSdk.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The session returns to a guest one (StartupActions' case 28): identity fields empty, isGuest "true".
        AppSession.network = ""; AppSession.isGuest = "true"; AppSession.token = ""; AppSession.subToken = ""
        AppSession.segmentIds = ""; AppSession.csvSegmentIds = ""; AppSession.primaryMsisdn = ""
        AppSession.subscriberType = ""; AppSession.secondaryMsisdn = ""
        // The stored account data is cleared in a launched coroutine, so it may still be present
        // when clearSession returns.
        CoroutineLauncher.launch(null) { ClearSessionLambda(store)() }
    }

    companion object {


        /**
         * The top-bar entry is always present, and the balance entry is added only when
         * AppUtils.isTrueConfig() is false; the list comes back in insertion order, with the top
         * bar first.
         */
        fun defaultItems(): ArrayList<ReorderableItem> {
            val dashboard = arrayListOf(
                ReorderableItem(
                    10001,
                    ReorderableItemType.TopBar,
                    null,
                    identifier = "topProfile",
                    widgetID = "10020",
                    widgetTitle = "topProfile",
                )
            )

            if (!AppUtils.isTrueConfig()) {
                dashboard.add(
                    ReorderableItem(
                        1000,
                        ReorderableItemType.Balance,
                        null,
                        identifier = "balance",
                        widgetID = "10019",
                        widgetTitle = "balance",
                    )
                )
            }
            dashboard.sortedWith(compareBy { it.index })

        return dashboard
        }

        /**
         * Builds a new ChildMenuResponse with every field of the given item passed to the
         * constructor in declaration order, so buildDashboard1 gets a separate instance for each
         * child it flattens.
         */
        fun mapToItem(item: ChannelRequest): MenuItemResponse {

            with(item as ChildMenuResponse) {
                return MenuItemResponse(
                    childMenu,
                    sideMenuIcon,
                    parentMenu,
                    zeroRatedPageTitle,
                    disclaimerTitle,
                    disclaimerNegativeButton,
                    isDisclaimerShow,
                    tileNameTextColor,
                    dialerCode,
                    isZeroRated,
                    identifier,
                    id,
                    disclaimerPositiveButton,
                    showingOption,
                    whatsNewIcon,
                    notificationCount,
                    redirectionType,
                    featureDescription,
                    zeroRatedPageDescription,
                    sideMenuWhatsNewIcon,
                    isNew,
                    showNotificationsCount,
                    additionalIcon,
                    tileName,
                    isPaid,
                    tileIcon,
                    sideMenuIconAdditional,
                    webUrl,
                    sortOrder,
                    featureDescriptionTextColor,
                    userType,
                    disclaimerDescription,
                    loa,
                    deeplinkIdentifier,
                    deeplinkParams,
                    menuCategory
                )
            }
        }
    }

}
