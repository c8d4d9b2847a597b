/*
 * Sits between the dashboard screens and two repositories: DashboardRepo for network and cached
 * dashboard data, and UserDataRepo for the signed-in user's profiles, pins and preferences.
 * Suspend functions build profile tile lists from the stored profile, then copy cached bill
 * details onto the tiles by matching msisdn; loadSuperView refreshes that cache from the network
 * when the saved timestamp is stale. buildMenuItems turns the cached menu tree and the user's
 * saved pin string into shortcut and quick-link lists. Fetchers launch on IO and pass each flow
 * emission to a callback, while the open* handlers check network and subscriber type, hide the
 * overlay and navigate. Tools.isOverlayApiCalled is shared state: logOut sets it and
 * getFullScreenOverlay consumes it.
 */
package work.space.superapp.domain.usecases.dashboard

import app.superuser.SuperUserItemModel
import work.space.superapp.data.remote.dto.dashboard.request.GetCarousalRequest
import data.dashboard.MenuItemResponse as ChildMenuItem
import app.DashboardWidget
import work.space.superapp.data.remote.dto.dashboard.request.FrequentTransitionRequest
import data.dashboard.MenuItemResponse as MenuItem
import app.MenuItems
import app.analytics4.ClickToRouteModel as NavigationEvent
import app.analytics4.ClickToRouteNavigator as NavigationEvents
import app.screens3.DeepLinkRouter as Navigator
import work.space.superapp.data.remote.dto.customdashboard.wallpapers.request.CustomDashboardWallpapersRequest as OverlayRequest
import app.forms.overlayEntity
import app.forms.overlayVisible
import work.space.superapp.data.remote.dto.dashboard.request.PackageCarousalRequest
import app.ProfileItem
import app.ProfileItemType
import domain.RemainingUsageEntity
import work.space.superapp.data.remote.dto.dashboard.request.RemainingUsageRequest
import app.offer.model.GetOfferDetailsModel as SearchQuery
import work.space.superapp.data.remote.dto.dashboard.response.superview.SuperViewUserResponse
import work.space.superapp.data.remote.dto.dashboard.request.SuperViewUsersRequest
import work.space.superapp.data.remote.dto.dashboard.request.SuperViewRequest
import work.space.superapp.data.remote.dto.dashboard.response.superview.SuperViewResponse
import work.space.superapp.data.remote.dto.dashboard.request.ClaimUAdvanceRequest
import dto.RemainingUsageResponse
import app.reorder2.ItemType as WidgetStyle
import work.space.superapp.data.remote.dto.dashboard.request.GetWidgetsRequest
import org.koin.java.KoinJavaComponent
import work.space.superapp.config.common.collectWithContext
import work.space.superapp.config.common.launchOnIO
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.launchOnMain
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.toBooleanFlag
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.network.NetworkCacheUsaCase
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.getNetwork
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import work.space.superapp.data.common.utils.getSubscriberType
import data.dashboard.ChildMenuResponse
import data.dashboard.MenuItemResponse
import work.space.superapp.domain.models.dashboard.request.MenuItemModel
import work.space.superapp.domain.repositories.dashboardrepo.DashboardRepo
import work.space.superapp.domain.repositories.userdata.UserDataRepo
import work.space.superapp.presentation.common.MenuDisplayItemType
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.common.Tools

/**
 * Holds only read-only references; results come from the two repositories and SharedPrefs, and the
 * static flags and overlay holders are read or written through Tools and the overlay values.
 */
class DashboardUseCase(
    private val dashboardRepo: DashboardRepo, internal val userDataRepo: UserDataRepo,
    private val sharedPrefs: SharedPrefs
) {
    //Menu
    suspend fun menuData(model: MenuItemModel) = dashboardRepo.menuData(model)

    //Logout
    suspend fun logoutFlow() = dashboardRepo.logout()

    //**************UserProfile section start

    suspend fun getUserProfileItems(): List<ProfileItem> {
        // Returns the ordered strip of SuperView, the primary account, each pinned account and an
        // optional PLUS tile; the i on each tile is its position in that strip.
        val userProfileData = userDataRepo.getUserProfileList()
        val userProfileItemList = ArrayList<ProfileItem>()
        // A one-element array serves as a mutable counter holding the i of the last tile added, so
        // it must be bumped before each new tile is built.
        val index = intArrayOf(0)
        // Maximum number of pinned accounts; stays 4 unless the profile supplies
        // pinnedAccountsCount.
        var pinCount = 4
        userProfileItemList.add(
            ProfileItem(
                itemType = ProfileItemType.SuperView, i = index[0], image = "SuperView",
                isCurrentSelected = false, lockStatus = "0",
                bannerLink = null, billingAccountId = null, customerId = null
            )
        )
        index[0] = index.get(0) + 1
        logE(userProfileData.toString(), "User_D")
        userProfileData?.let {
            it.pinnedAccountsCount?.let { 
                pinCount = it.toInt()
            }
            // The primary account tile is never locked, and its footer starts at the placeholder
            // balance "Rs. 0" until applyCursorUpdates replaces it.
            val profileItemType = getProfileItemType(it.network ?: "", it.subscriberType ?: "")
            userProfileItemList.add(
                ProfileItem(
                    itemType = profileItemType, type = it.network ?: "",
                    msisdn = it.primaryMsisdn ?: "", token = it.token ?: "", subToken = it.subToken ?: "",
                    segmentId = it.segmentIds ?: "", subType = it.subscriberType ?: "",
                    segmentIds = it.csvSegmentIds ?: "", i = index.get(0),
                    image = it.avatar ?: "",
                    footer = SuperUserItemModel(it.name ?: "", it.primaryMsisdn ?: "", "Rs. 0", "", "", "", false, false, ""),
                    lockStatus = "0",
                    bannerLink = it.bannerLink, billingAccountId = it.billingAccountId,
                    customerId = it.customerId
                )
            )
            // Only entries whose isPinned is exactly "1" become tiles, kept in stored order;
            // subToken is taken from the outer primary profile, not from the entry.
            it.userProfileList.forEach { details ->
                if (details.isPinned == "1") {
                    index[0] = index.get(0) + 1
                    val profileType = getProfileItemType(details.network ?: "", details.subscriberType ?: "")
                    // A missing isLocked counts as "1", and this one value drives both lockStatus
                    // and the footer lock flag.
                    val lockStatusCache = details.isLocked ?: "1"
                    userProfileItemList.add(
                        ProfileItem(
                            itemType = profileType, type = details.network ?: "",
                            msisdn = details.msisdn ?: "", token = details.token ?: "",
                            subToken = it.subToken ?: "",
                            segmentId = details.segmentIds ?: "",
                            subType = details.subscriberType ?: "",
                            segmentIds = details.csvSegmentIds ?: "", i = index[0],
                            image = details.avatar ?: "",
                            footer = SuperUserItemModel(details.name ?: "", details.msisdn ?: "", "Rs. 0", "", "", "", lockStatusCache.toBooleanFlag(), false, ""),
                            lockStatus = lockStatusCache,
                            bannerLink = details.bannerLink, billingAccountId = details.billingAccountId,
                            customerId = details.customerId,
                        )
                    )
                }
            }
        }

        // PLUS is offered while fewer than pinCount extra accounts are shown. With pinCount 4 and
        // two pins, index is 3 and 3 < 5, so PLUS gets i = 4; with four pins index is 5 and no
        // PLUS is added. With no stored profile index stays 1, so PLUS follows SuperView with i =
        // 2.
        if (index[0] < pinCount+1) {
            index[0] = index.get(0) + 1
            userProfileItemList.add(
                ProfileItem(
                    itemType = ProfileItemType.PLUS, i = index[0], image = "PLUS",
                    isCurrentSelected = false, lockStatus = "0",
                    bannerLink = null, billingAccountId = null, customerId = null
                )
            )
        }
        // Cached bill details are merged last, once every tile exists, because applyCursorUpdates
        // can only update items already in the list.
        loadSuperViewCache { applyCursorUpdates(userProfileItemList, it) }
        return userProfileItemList
    }

    // Copies the cached bill details onto the profile items with the same msisdn
    private fun applyCursorUpdates(list: ArrayList<ProfileItem>, cursor: SuperViewResponse?) {
        // A null response or a null list leaves the tiles untouched.
        cursor ?: return
        val profileList = cursor.list ?: return
        for (item: SuperViewUserResponse? in profileList) {
            // Only the first tile with a matching msisdn is updated, so a number shown twice gets
            // details on its first tile only.
            list.firstOrNull { it.msisdn == item?.msisdn }?.let {
                // Balance is the label and amount joined by a space; for example amountLbl "Rs."
                // and amount "150" give "Rs. 150". Missing parts become empty strings, so if both
                // are missing the balance is a single space.
                it.footer?.balance = "${item?.amountLbl ?: ""} ${item?.amount ?: ""}"
                it.footer?.errorMessage = item?.message
                // The error flag follows the message: any non-blank message turns it on, and a
                // null or blank one turns it off.
                it.footer?.showError = !item?.message.isNullOrBlank()
                it.footer?.validDate = item?.dueDate
                it.footer?.validDateLabel = item?.dueDateLbl
                it.footer?.paidBillLabel = item?.billPaidLbl
            }
        }
    }

    /**
     * Builds the same primary-plus-pinned tiles as getUserProfileItems but without the SuperView
     * and PLUS tiles. The counter starts at 1, so the primary keeps i = 1 and pinned tiles get 2,
     * 3 and so on, the same positions they have in the full strip.
     */
    suspend fun getPinnedProfileItems(): List<ProfileItem> {
        val userProfileData = userDataRepo.getUserProfileList()
        val userProfileItemList = ArrayList<ProfileItem>()
        val index = intArrayOf(0)
        var pinCount = 4
        index[0] = index.get(0) + 1
        logE(userProfileData.toString(), "TTT_D")
        userProfileData?.let {
            it.pinnedAccountsCount?.let {
                pinCount = it.toInt()
            }
            val profileItemType = getProfileItemType(it.network ?: "", it.subscriberType ?: "")
            userProfileItemList.add(
                ProfileItem(
                    itemType = profileItemType, type = it.network ?: "",
                    msisdn = it.primaryMsisdn ?: "", token = it.token ?: "", subToken = it.subToken ?: "",
                    segmentId = it.segmentIds ?: "", subType = it.subscriberType ?: "",
                    segmentIds = it.csvSegmentIds ?: "", i = index.get(0),
                    image = it.avatar ?: "",
                    footer = SuperUserItemModel(it.name ?: "", it.primaryMsisdn ?: "", "Rs. 0", "", "", "", false, false, ""),
                    lockStatus = "0",
                    bannerLink = it.bannerLink, billingAccountId = it.billingAccountId,
                    customerId = it.customerId
                )
            )
            // Pinned tiles here carry isLocked (default "1") in lockStatus, while their footer
            // lock flag is always passed as false.
            it.userProfileList.forEach { details ->
                if (details.isPinned == "1") {
                    index[0] = index.get(0) + 1
                    val profileType = getProfileItemType(details.network ?: "", details.subscriberType ?: "")
                    userProfileItemList.add(
                        ProfileItem(
                            itemType = profileType, type = details.network ?: "",
                            msisdn = details.msisdn ?: "", token = details.token ?: "",
                            subToken = it.subToken ?: "",
                            segmentId = details.segmentIds ?: "",
                            subType = details.subscriberType ?: "",
                            segmentIds = details.csvSegmentIds ?: "", i = index[0],
                            image = details.avatar ?: "",
                            footer = SuperUserItemModel(details.name ?: "", details.msisdn ?: "", "Rs. 0", "", "", "", false, false, ""),
                            lockStatus = details.isLocked ?: "1",
                            bannerLink = details.bannerLink, billingAccountId = details.billingAccountId,
                            customerId = details.customerId,
                        )
                    )
                }
            }
        }
        // Applies the same cache merge as the full strip, once all tiles are added.
        loadSuperViewCache { applyCursorUpdates(userProfileItemList, it) }
        return userProfileItemList
    }

    /**
     * Fixed layout: SuperView (0), the secondary-number account, Bridavex (2), PTCL (3), Flash (4),
     * PLUS (5). The account tile keeps the default i.
     */
    suspend fun getSecondaryProfileItems(): List<ProfileItem> {
        val userProfileItemList = ArrayList<ProfileItem>()
        val userProfileData = userDataRepo.getUserProfileList()
        userProfileItemList.add(
            ProfileItem(
                itemType = ProfileItemType.SuperView, i = 0,
                isCurrentSelected = false, lockStatus = "0",
                bannerLink = null, billingAccountId = null, customerId = null
            )
        )
        // When the secondary number is the primary account, its tile is built from the top-level
        // profile and is never locked. Otherwise the first profile-list entry with that number is
        // used, with a missing isLocked treated as "1". Neither tile sets the token, subToken or
        // segment fields.
        if (userProfileData?.primaryMsisdn == getSecondaryMsisdn()) {
            userProfileItemList.add(
                ProfileItem(
                    itemType = getProfileItemType(
                        userProfileData?.network ?: "", userProfileData?.subscriberType ?: ""
                    ),
                    type = userProfileData?.network ?: "",
                    msisdn = userProfileData?.primaryMsisdn ?: "",
                    subType = userProfileData?.subscriberType ?: "",
                    image = userProfileData?.avatar ?: "",
                    lockStatus = "0",
                    bannerLink = userProfileData?.bannerLink,
                    billingAccountId = userProfileData?.billingAccountId,
                    customerId = userProfileData?.customerId
                )
            )
        } else {
            // firstOrNull gives null when no profile has the secondary number, so nothing is added.
            userProfileData?.userProfileList?.firstOrNull { it.msisdn == getSecondaryMsisdn() }
                ?.let {
                    userProfileItemList.add(
                        ProfileItem(
                            itemType = getProfileItemType(it?.network ?: "", it?.subscriberType ?: ""),
                            type = it?.network ?: "", msisdn = it?.msisdn ?: "",
                            subType = it?.subscriberType ?: "", image = it?.avatar ?: "",
                            lockStatus = it?.isLocked ?: "1",
                            bannerLink = it?.bannerLink,
                            billingAccountId = it?.billingAccountId,
                            customerId = it?.customerId
                        )
                    )
                }
        }
        // The remaining tiles are fixed and do not depend on the stored profile; their type and
        // subType strings are stored in lowercase.
        userProfileItemList.add(
            ProfileItem(
                itemType = ProfileItemType.Bridavex,
                i = 2,
                image = "avatar_m1",
                isCurrentSelected = false, lockStatus = "0",
                bannerLink = null, billingAccountId = null, customerId = null
            )
        )
        userProfileItemList.add(
            ProfileItem(
                itemType = ProfileItemType.PTCL,
                type = "PTCL".lowercase(),
                subType = "FlashFiber".lowercase(),
                i = 3,
                image = "avatar_f1",
                isCurrentSelected = false, lockStatus = "0",
                bannerLink = null, billingAccountId = null, customerId = null
            )
        )
        userProfileItemList.add(
            ProfileItem(
                itemType = ProfileItemType.Flash,
                type = "PTCL".lowercase(),
                subType = "PTCL".lowercase(),
                i = 4,
                image = "avatar_m2",
                isCurrentSelected = false, lockStatus = "0",
                bannerLink = null, billingAccountId = null, customerId = null
            )
        )
        userProfileItemList.add(
            ProfileItem(
                itemType = ProfileItemType.PLUS, i = 5,
                isCurrentSelected = false, lockStatus = "0",
                bannerLink = null, billingAccountId = null, customerId = null
            )
        )
        return userProfileItemList
    }

    /**
     * The network is compared case-insensitively. subscriberType must already be lowercase
     * "flashfiber" to give Flash. Bridavex maps to Bridavex, and every other network, including Charji
     * and unknown or empty values, maps to PTCL.
     */
    private fun getProfileItemType(network: String, subscriberType: String) = when {
        // Example: network "BRIDAVEX" gives Bridavex. Network "ptcl" with subscriberType
        // "flashfiber" gives Flash, but with "FlashFiber" it falls through to PTCL because
        // subscriberType is not lowercased.
        network.lowercase() == "Bridavex".lowercase() -> ProfileItemType.Bridavex
        network.lowercase() == "PTCL".lowercase() && subscriberType == "FlashFiber".lowercase() -> ProfileItemType.Flash
        network.lowercase() == "PTCL".lowercase() && subscriberType != "FlashFiber".lowercase() -> ProfileItemType.PTCL
        network.lowercase() == "Charji".lowercase() -> ProfileItemType.PTCL
        else -> ProfileItemType.PTCL
    }

    suspend fun saveChildMenu(item: ChildMenuResponse) {
        userDataRepo.saveSettingList(item)
    }

    fun fetchUserNumberDetails(onResultDelivered: (String) -> Unit) {
        // The local var carries the number from the IO block to the completion block; a null
        // number is delivered as an empty string.
        var userNumber: String? = null
        launchOnIOWithMainCompletion({
            userNumber = getCurrentUserNumber()
        }, { onResultDelivered.invoke(userNumber ?: "") })
    }

    fun setCurrentUserNumber(msisdn: String) {
        userDataRepo.saveCurrentUserNumber(msisdn)
    }

    fun getCurrentUserNumber() = userDataRepo.getCurrentUserNumber()

    //**************UserProfile section end

    //Logout
    fun logOut() {
        // Re-arms the full-screen overlay so that the next getFullScreenOverlay call fetches it
        // again.
        Tools.isOverlayApiCalled = true
        TecAnalytics.clearUserData()
        userDataRepo.logout()
    }

    //Dashboard
    fun buildMenuItems(): MenuItems {
        // Translations is injected lazily through Koin, so the lookup first happens at the
        // getString call inside the try, and a resolution failure is caught there too.
        val translations: Translations by KoinJavaComponent.inject(Translations::class.java)
        val cachedMenuItems = dashboardRepo.cacheMenuDataList()
        val newShortcutList = ArrayList<MenuItem>()
        val remainingAllItems = ArrayList<MenuItem>()
        // The shortcut cap comes from the translated string; a non-numeric value or any exception
        // falls back to 8.
        val MENU_ITEMS_COUNT = try {
            translations.getString("COMMON_SCREEN_fixed_quick_links").toIntOrNull() ?: 8
        } catch (e: Exception) {
            e.printStackTrace()
            8
        }
        // Flattens the cached tree: each parent's children are converted to MenuItem and added
        // before the parent, so lookups by identifier find children first.
        cachedMenuItems?.forEach { menuItem ->
            menuItem.childMenu?.forEach { remainingAllItems.add(toMenuItem(it)) }
            remainingAllItems.add(menuItem)
        }

        // Every SELF_CARE top-level item becomes a shortcut, ordered by numeric sortOrder with
        // missing or unparsable values first; all of them are kept even if they outnumber
        // MENU_ITEMS_COUNT.
        val initialShortcutItems =
            cachedMenuItems?.filter { it.showingOption.equals(MenuDisplayItemType.SELF_CARE, true) }
                ?.sortedBy { it.sortOrder?.toIntOrNull() }
        initialShortcutItems?.let { list -> newShortcutList.addAll(list) }
        val pinnedListId = getSavedPinnedList()
        pinnedListId?.let { logE(it, "userSavedList_") }
        // Saved pins fill the remaining slots in saved order. Example: with a cap of 8, five
        // SELF_CARE shortcuts and saved "a,b,c,d", a, b and c are added if found, and d is dropped
        // because the list is full. Ids already present or missing from the flattened menu are
        // skipped, and matching ignores case.
        if (MENU_ITEMS_COUNT > newShortcutList.size) {
            pinnedListId?.let { id ->
                id.split(",").forEach { menuId ->
                    val tempPinItem = newShortcutList.firstOrNull { it.identifier.equals(menuId, true) }
                    if(tempPinItem == null){
                        remainingAllItems.firstOrNull { it.identifier.equals(menuId, true) }?.let {
                            if(newShortcutList.size < MENU_ITEMS_COUNT) newShortcutList.add(it)
                        }
                    }
                }
            }
        }

        // Quick-link candidates are flattened items that are not already shortcuts, are shown in
        // BOTTOM_GRID and have the identifier "menu" in any case; the next filter also drops any
        // whose identifier exactly matches a shortcut.
        val otherRemainingQuickLinks = remainingAllItems.filter {
            !newShortcutList.contains(it) && it.showingOption.equals(
                MenuDisplayItemType.BOTTOM_GRID, true
            ) && it.identifier.equals("menu", true)
        }
        val remainingQuickLinksList = otherRemainingQuickLinks.filter { mainMenuItem ->
            newShortcutList.none { it.identifier == mainMenuItem.identifier }
        }
        val listQuickLinks = ArrayList<MenuItem>()
        remainingQuickLinksList.sortedBy { it.sortOrder?.toIntOrNull() }.forEach { mainMenuItem ->
            if(mainMenuItem.identifier.equals("helpandsupportlogin", true)) return@forEach
            when {
                // This check is case-sensitive: an item named exactly "menu" is replaced by its
                // children that are not already shortcuts, while a variant such as "Menu" is added
                // as itself.
                mainMenuItem.identifier.equals("menu", false) -> {
                    mainMenuItem.childMenu?.forEach { subMenuItem ->
                        if (newShortcutList.none {
                                it.identifier.equals(subMenuItem.identifier, true)
                            }) listQuickLinks.add(toMenuItem(subMenuItem))
                    }
                }

                else -> listQuickLinks.add(mainMenuItem)
            }

        }
        // Counts only the SELF_CARE shortcuts, not the added pins; 4 is used when there is no
        // cached menu.
        val totalCount = initialShortcutItems?.size ?: 4
        // When several links share an identifier, the first one in sorted order is kept.
        val uniqueQuickLinks = listQuickLinks.distinctBy { it.identifier }
        return MenuItems(
            totalDataCount = totalCount,
            maxPinnedCount = MENU_ITEMS_COUNT,
            shortcutItems = newShortcutList,
            quickLinkItems = uniqueQuickLinks
        )
    }

    /**
     * Copies a child entry into a MenuItemResponse by position, so the argument order must follow
     * that constructor's parameter order; the nested childMenu is passed along.
     */
    private fun toMenuItem(d: ChildMenuItem): MenuItem = MenuItemResponse(
        d.sideMenuIcon,
        d.parentMenu,
        d.zeroRatedPageTitle,
        d.disclaimerNegativeButton,
        d.isDisclaimerShow,
        d.tileName,
        d.dialerCode,
        d.isZeroRated,
        d.disclaimerPositiveButton,
        d.showingOption,
        d.whatsNewIcon,
        d.notificationCount,
        d.featureDescription,
        d.sideMenuWhatsNewIcon,
        d.isNew,
        d.showNotificationsCount,
        d.additionalIcon,
        d.tileName,
        d.tileIcon,
        d.sideMenuIconAdditional,
        d.featureDescriptionTextColor,
        d.userType,
        d.loa,
        d.disclaimerTitle,
        d.deeplinkParams,
        d.identifier,
        d.redirectionType,
        d.zeroRatedPageDescription,
        d.isPaid,
        d.webUrl,
        d.sortOrder,
        d.disclaimerDescription,
        d.deeplinkIdentifier,
        d.childMenu,
    )

    private fun getSavedPinnedList() = userDataRepo.getUserSavePinnedList()

    suspend fun getFrequentData(request: FrequentTransitionRequest) = dashboardRepo.getFrequentData(request)

    suspend fun getNotificationCount() = dashboardRepo.getNotificationCount()

    suspend fun getWidgets(request: GetWidgetsRequest) = dashboardRepo.getWidgets(request)

    suspend fun getCarousalData(request: GetCarousalRequest) = dashboardRepo.getCarousalData(request)

    suspend fun getPackageWidgetData(identifier: PackageCarousalRequest) =
        dashboardRepo.getPackageWidgetData(identifier)

    suspend fun getUAdvanceEligibility() = dashboardRepo.getUAdvanceEligibility()

    suspend fun claimUAdvance(body: ClaimUAdvanceRequest) = dashboardRepo.claimUAdvanceProcess(body)

    fun getSavedDashboardOrder() = userDataRepo.getSavedDashboardOrder()

    fun getBannerOrder(): List<DashboardWidget> {
        // The top bar is always present, and the balance widget is added only for non-guest users;
        // the returned list has the top bar first.
        val bannerList = arrayListOf(
            DashboardWidget(
                priority = 10001, style = WidgetStyle.TopBar,
                identifier = "topProfile", position = "10020", widgetId = "topProfile"
            )
        )
        if (!Tools.isGuest()) {
            bannerList.add(
                DashboardWidget(
                    priority = 1000, style = WidgetStyle.Balance,
                    identifier = "balance", position = "10019", widgetId = "balance"
                )
            )
        }
        bannerList.sortedBy { it.priority }
        return bannerList
    }
    //end region

    fun fetchRemainingUsageBridavex(networkRequest: NetworkCacheUsaCase, response: (RemainingUsageResponse) -> Unit) {
        // Returns at once; the callback receives each value the repository flow emits, so it can
        // run more than once.
        launchOnIO {
            dashboardRepo.getRemainingUsageBridavex(networkRequest).collectWithContext(true, true) {
                response(it)
            }
        }
    }

    fun fetchRemainingUsagePtcl(networkRequest: NetworkCacheUsaCase, response: (RemainingUsageEntity) -> Unit) {
        launchOnIO {
            // The request uses the billing account of the profile that matches the current user
            // number, or an empty string when no profile matches.
            dashboardRepo.getRemainingUsagePTCL(
                RemainingUsageRequest(
                    userDataRepo.getCurrentSelectedProfile(getCurrentUserNumber())?.billingAccountId ?: ""
                ), networkRequest
            ).collectWithContext(true, true) {
                response(it)
            }
        }
    }

    fun fetchRemainingUsagePtclCache(response: (RemainingUsageEntity) -> Unit) {
        launchOnIO {
            // Cache readers pass false as the first collectWithContext flag, unlike the network
            // fetches above.
            dashboardRepo.getRemainingUsagePTCLCache().collectWithContext(false, true) {
                response(it)
            }
        }
    }

    fun collectBridavexCache(response: (RemainingUsageResponse) -> Unit) {
        launchOnIO {
            dashboardRepo.getRemainingUsageBridavexCache().collectWithContext(false, true) {
                response(it)
            }
        }
    }

    fun cachedMenuDataList() = dashboardRepo.cacheMenuDataList()

    fun cachedMenuData() = dashboardRepo.cacheMenuData()

    fun loadSuperView(onResultDelivered: () -> Unit) {
        // The timestamp is read before launching. A missing entry defaults to now, which makes the
        // age under one second and so sends the request to the network.
        val lastSuperViewRpcTieme = sharedPrefs.getDataLocal(
            "lastSuperViewTime", System.currentTimeMillis().toString()
        )
        launchOnIO {
            // The request list follows the tile strip: the primary first, then entries pinned with
            // "1"; with no stored profile it is sent empty.
            val msisdns = mutableListOf<SuperViewUsersRequest>()
            userDataRepo.getUserProfileList()?.let { usersData ->
                msisdns.add(
                    SuperViewUsersRequest(
                        msisdn = usersData.primaryMsisdn,
                        network = usersData.network,
                        subscriberType = usersData.subscriberType
                    )
                )
                usersData.userProfileList.filter { it.isPinned == "1" }.forEach {
                    msisdns.add(
                        SuperViewUsersRequest(
                            msisdn = it.msisdn,
                            network = it.network,
                            subscriberType = it.subscriberType
                        )
                    )
                }
            }
            // Recent data (between 1 second and 5 minutes old) is served from the cache
            if (System.currentTimeMillis() - (lastSuperViewRpcTieme.toLongOrNull()
                    ?: 0) < 5 * 60 * 1000 && System.currentTimeMillis() - (lastSuperViewRpcTieme.toLongOrNull()
                    ?: 0) >= 1000
            ) {
                // Example: a timestamp two minutes old is 120000 ms, inside 1000 to 300000, so the
                // cached result is kept and only the callback runs. Ten minutes (600000 ms), or an
                // unparsable value treated as 0, goes to the network.
                logE("load Cache", "super_")
                onResultDelivered.invoke()
            } else {
                // The callback runs on each emission of the network flow, not once per call.
                dashboardRepo.getSuperView(SuperViewRequest(msisdns))
                    .collectWithContext(true, true) {
                        onResultDelivered.invoke()
                    }
            }
        }
    }

    /**
     * Reads the stored SuperView response and passes each emission to the caller; both profile
     * builders use it to fill footers.
     */
    private suspend fun loadSuperViewCache(response: (SuperViewResponse?) -> Unit) {
        dashboardRepo.getSuperViewCache().collectWithContext(false, true) {
            response(it)
        }
    }

    fun getFullScreenOverlay() {
        launchOnIO {
            // Fetches once per arming: the flag is cleared before the request, so later calls do
            // nothing until the flag is set again, as logOut does.
            if (!Tools.isOverlayApiCalled) return@launchOnIO
            Tools.isOverlayApiCalled = false
            // The empty callback means nothing is done with the emissions here.
            dashboardRepo.getFullScreenOverlay(OverlayRequest("dashboard"))
                .collectWithContext(true, false) { }
        }
    }

    fun getDeepLinkDataFromAPI(identifier: String = "", hideTutorials: () -> Unit) {
        launchOnIO {
            // hideTutorials runs on each emission, so it may run more than once.
            dashboardRepo.getDeeplinkData(identifier).collectWithContext(true, true) {
                hideTutorials()
            }
        }
    }

    internal fun openIdentifier(networkFetched: String?, identifierFetched: String?) {
        // The deep-link handlers share one filter: a non-empty network must match getNetwork()
        // ignoring case, so "ptcl" passes for "PTCL", while a null or empty network matches any.
        if (identifierFetched.isNullOrEmpty()) return
        if (!networkFetched.isNullOrEmpty()) if (!networkFetched.equals(
                getNetwork(), true
            )
        ) return
        launchOnMain {
            // Navigation happens only if the identifier is a top-level cached menu item or one of
            // its direct children; otherwise the overlay stays visible.
            val menuList = cachedMenuData()?.list ?: emptyList()
            if (menuList.any { menuItem ->
                    menuItem.identifier == identifierFetched ||
                        menuItem.childMenu?.any { it.identifier == identifierFetched } == true
                }) {
                dismissOverlay()
                Navigator.navigate(identifierFetched)
            }
        }
    }

    internal fun openWebView(networkFetched: String?, titleFetched: String?, targetFetched: String?) {
        if (targetFetched.isNullOrEmpty()) return
        if (!networkFetched.isNullOrEmpty()) if (!networkFetched.equals(
                getNetwork(), true
            )
        ) return
        // Unlike openIdentifier, this dismisses the overlay and sends the route from the calling
        // thread, without launchOnMain.
        dismissOverlay()
        NavigationEvents.routeClick(
            NavigationEvent("2", "", titleFetched, targetFetched, titleFetched, "", "", "")
        )
    }

    internal fun openOffer(networkFetched: String?, subTypeFetched: String?, searchedText: String?) {
        if (searchedText.isNullOrEmpty()) return
        if (!networkFetched.isNullOrEmpty()) if (!networkFetched.equals(
                getNetwork(), true
            )
        ) return
        // Subscriber type is filtered the same way as network, against getSubscriberType().
        if (!subTypeFetched.isNullOrEmpty()) if (!subTypeFetched.equals(
                getSubscriberType(), true
            )
        ) return
        dismissOverlay()
        // The searched text becomes the query for the offer search details screen.
        Navigator.navigate(
            identifier = "offer_search_result_details",
            data = SearchQuery(searchedText, "")
        )
    }

    internal fun openParam(
        networkFetched: String?,
        identifierFetched: String?,
        auth: String?,
        msisdn: String? = "",
        subTypeFetched: String? = ""
    ) {
        // Uses the same network and subscriber-type filters as openOffer; a null msisdn is sent as
        // an empty string, while auth is passed as given.
        if (identifierFetched.isNullOrEmpty()) return
        if (!networkFetched.isNullOrEmpty()) if (!networkFetched.equals(
                getNetwork(), true
            )
        ) return
        if (!subTypeFetched.isNullOrEmpty()) if (!subTypeFetched.equals(
                getSubscriberType(), true
            )
        ) return
        launchOnMain {
            dismissOverlay()
            Navigator.navigate(
                identifierFetched, msisdn ?: "", auth
            )
        }
    }

    private fun dismissOverlay() {
        // Hides the overlay and clears its entity; each open* handler calls this just before it
        // navigates.
        overlayVisible.value = false
        overlayEntity.value = null
    }
}
