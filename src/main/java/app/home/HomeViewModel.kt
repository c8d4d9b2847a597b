/*
 * Holds the dashboard's state. It builds the bottom navigation bar from a server menu response,
 * groups the Menu tile's child entries by category, and keeps recent screens, widgets, offers and
 * a balance string as observable state. loadMenu keeps the response entries whose showingOption is
 * "7" and sorts them. For each entry it loads the tile icon, maps the identifier to a
 * NavBottomMenuItemModel, and publishes the sorted list to menuFlow, or a fixed five-tile default
 * if nothing matched, before calling onMenuLoaded. The Menu tile also runs groupMenuItems, which
 * writes category groups to menuListFlow, and adds its children to menuItems. Background work
 * starts from init, openOffer and refreshMenu.
 */
package app.home

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.compose.runtime.mutableStateListOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.biometric.BiometricAuthenticator
import app.bottomnav.HelpDestination
import app.bottomnav.HomeDestination
import app.bottomnav.MenuDestination
import app.bottomnav.NavBottomMenuItemModel
import app.bottomnav.PaymentsDestination
import app.bottomnav.ShopDestination
import app.crypto.CryptoUtil
import app.dashboard2.DashboardRepository
import app.ixvivan.ScreenContentLambda
import app.navhost.NavHostState
import app.plans.PlanRepository
import app.remote2.PreferenceStore
import app.reorder2.ItemType
import app.reorder2.ReorderableItem
import app.screens3.Help
import app.screens3.Home
import app.screens3.MenuScreen
import app.screens3.PaymentController
import app.screens3.PaymentsScreen
import app.screens3.ShopScreen
import app.startup2.ResourceProvider
import app.util2.AppUtils
import app.analytics4.AnalyticsTracker
import channels.ChannelStore
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import com.svenjacobs.reveal.RevealCanvasState
import data.dashboard.ChildMenuResponse
import data.dashboard.DashboardMenuResponse
import data.dashboard.ChildMenuResponse as MenuItemResponse
import di.lazyInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import data.dashboard.ChildMenuResponse as BaseChildMenuItem
import data.dashboard.ChildMenuResponse as BaseMenuItem
import response.BaseResponse as BaseMenuResponse
import navigation.savable.UserProfileDetails
import state.MenuEvents
import state.MenuState
import com.telmetec.R
import kotlin.jvm.internal.Ref

/**
 * Keeps the Application so drawables and image requests can be built without an Activity context.
 */
class HomeViewModel(private val app: Application) : ViewModel() {


    /**
     * Clears the list first and then refills it, so observers of the snapshot list end up with
     * exactly the repository's current recent items, or with an empty list when there are none.
     */
    fun refreshRecentScreens() {
        recentList.clear()
        recentList.addAll(profileRepository.buildDashboard1().recentItems)
    }


    /**
     * Each lazyInject delegate resolves its dependency on first access, not when the ViewModel is
     * constructed.
     */
    internal val sessionService by lazyInject<DashboardViewModel>()
    private val profileService by lazyInject<ResourceProvider>()

    private val settingsService by lazyInject<PaymentViewModel>()


    /**
     * Matching is exact and case-sensitive, so loadMenu lowercases identifiers with Locale.ROOT
     * before calling this. For example, "shop" gives ic_shop, while "Shop", an unknown name or
     * null all give warning_icon.
     */
    private fun icon(menuName: String?): Drawable? {
        return when (menuName) {
            "home" -> ContextCompat.getDrawable(app, R.drawable.ic_home)
            "payments" -> ContextCompat.getDrawable(app, R.drawable.ic_payment)
            "shop" -> ContextCompat.getDrawable(app, R.drawable.ic_shop)
            "help" -> ContextCompat.getDrawable(app, R.drawable.ic_help)
            "menu" -> ContextCompat.getDrawable(app, R.drawable.ic_menu)
            else -> ContextCompat.getDrawable(app, R.drawable.warning_icon)
        }
    }

    /**
     * Runs OfferLookupLambda on a fresh IO scope, passing the offer id and two ObjectRef holders
     * that the lambda can write into.
     */
    fun openOffer(offerId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            OfferLookupLambda(this@HomeViewModel, offerId, Ref.ObjectRef<Any?>().apply { element = "" }, Ref.ObjectRef<Any?>().apply { element = "" }).invoke()
        }
    }


    /**
     * Groups the Menu tile's children by category and publishes them. If childMenu is null, the
     * grouping is null and menuListFlow is left as it was.
     */
    private fun groupMenuItems(item: BaseMenuItem) {
        val chil = (item as MenuItemResponse).childMenu
        // Children are ordered by SortComparator(2) before grouping, so each category keeps that
        // order.
        val sorted = chil?.sortedWith(SortComparator(2))
        // A null menuCategory is grouped under "". The TreeMap iterates keys in ascending order,
        // so categories "b", "a" and null come out as "", "a", "b".
        val menuByEntryPoint: Map<String, List<BaseChildMenuItem>>? = sorted?.let {
            java.util.TreeMap(it.groupBy { menuItem1 -> (menuItem1 as ChildMenuResponse).menuCategory ?: "" })
        }

        val menuDatas=  mutableListOf<MenuData>()
        if (menuByEntryPoint != null) {
            for ((key, value) in menuByEntryPoint) {

                // A child whose identifier is exactly "settings" also starts a
                // LaunchRequestCollector for that item. Its MenuData entry is still added like any
                // other.
                value.forEach { menuItem ->
                    if ((menuItem as ChildMenuResponse).identifier == "settings") {
                        CoroutineLauncher.start(null) { LaunchRequestCollector(this@HomeViewModel, menuItem).invoke() }
                    }

                }
                menuDatas.add(MenuData(key, value))
            }

            // The new list does not depend on the old value, so this compare-and-set retry loop
            // simply ends with menuDatas stored, even if another writer raced it.
            while (true) {
                val oldValue = menuListFlow.value
                if (menuListFlow.compareAndSet(oldValue, menuDatas)) break
            }
        }

    }

    /**
     * Called at the end of a successful loadMenu with the published list. While it is null, nobody
     * is notified.
     */
    internal var onMenuLoaded: ((List<NavBottomMenuItemModel>) -> Unit)? = null
    internal var onOfferClick: ((Any) -> Unit)? = null
    private var onNavigate: ((Any) -> Unit)? = null

    internal val channelStore by lazyInject<ChannelStore>()

    /**
     * appendServiceKeys appends to this builder on every call and never resets it, so keys
     * accumulate across calls.
     */
    val idBuilder = StringBuilder()


    private val menuService by lazyInject<BiometricAuthenticator>()


    internal val ownerService by lazyInject<PaymentController>()
    private val offersService by lazyInject<NavHostState>()

    /**
     * Null until the navigator setter runs. The setter takes a non-null value, so once an override
     * is set it cannot be cleared back to the injected NavHostState.
     */
    private var navigatorOverride: NavHostState? = null

    /** The navigation the screens use: the Koin NavHostState until the toast panel sets its own. */
    var navigator: NavHostState
        get() = navigatorOverride ?: offersService
        set(value) { navigatorOverride = value }

    /** The reveal canvas of the toast panel (ToastPanel, MessageBox), on which the dashboard's reveal effects draw. */
    var canvasState: RevealCanvasState? = null

    /** The reveal state of the dashboard's coach marks, when a tutorial hands one over; the top bar remembers its own otherwise. */
    var profileTheme: com.svenjacobs.reveal.RevealState? = null

    /** Whether the top bar's last tapped entry was checked (tapped) rather than unchecked. */
    var isChecked: Boolean = false

    /** The top bar found no entry for the session's number: nothing is checked any more. */
    fun clearSelection() { isChecked = false }


    /**
     * This holds the Lazy itself rather than delegating to it, so callers read the store through
     * .value.
     */
    val offerService = lazyInject<PreferenceStore>()


    companion object {
        // Rebuilds the bottom bar from the response and publishes it into menuFlow. It suspends
        // while each tile icon loads.
        internal suspend fun loadMenu(viewModel: HomeViewModel, menuResponse: BaseMenuResponse?) {
            val childList: MutableList<BaseChildMenuItem> = viewModel.menuItems
            val flow = viewModel.menuFlowRef
            val items: MutableList<NavBottomMenuItemModel> = viewModel.serviceItems
            val context = viewModel.app
            try {
                // The cast happens before anything is cleared. A response of another type throws,
                // the catch below logs it, and the previous items and flow stay untouched. A null
                // response yields an empty menu, which leads to the default tiles.
                val menu = menuResponse?.let {
                    (it as DashboardMenuResponse).list
                }
                    ?.filter {
                        (it as MenuItemResponse).showingOption.equals("7", ignoreCase = true)
                    }
                    ?.sortedWith(SortComparator(5)) ?: emptyList()
                // Both lists are cleared so that repeated loads rebuild them instead of appending
                // duplicates.
                items.clear()
                childList.clear()
                menu.size.toString()
                for (entry in menu) {
                    // The icon is requested at 40dp converted to pixels for the current display.
                    val request = ImageRequest.Builder(context)
                        .data((entry as MenuItemResponse).tileIcon)
                        .size(AppUtils.dpToPx(context, 40))
                        .build()
                    // The loader is given an SvgDecoder so SVG tile icons decode. A failed load
                    // leaves image null, which falls through to the bundled drawables.
                    val loader = ImageLoader.Builder(context)
                        .components {
                            add(SvgDecoder.Factory())
                        }
                        .build()
                        .execute(request)
                        .image
                    // Fallback order: the loaded image, then the bundled drawable for the
                    // lowercased identifier, then warning_icon directly. icon() already returns
                    // warning_icon for unknown names, so the last step is reached only if
                    // getDrawable returns null.
                    val icon = loader?.asDrawable(context.resources)
                        ?: viewModel.icon(entry.identifier?.lowercase(java.util.Locale.ROOT))
                        ?: ContextCompat.getDrawable(context, R.drawable.warning_icon)!!
                    entry.let {
                        // Lowercasing with Locale.ROOT makes "HOME" and "Home" both match "home",
                        // whatever the device locale. Any identifier outside the five known tiles
                        // maps to null and gets no bar item. In each branch, a null or non-numeric
                        // sortOrder gives position 0.
                        when (it.identifier?.lowercase(java.util.Locale.ROOT)) {
                            "Home".lowercase(java.util.Locale.ROOT) -> NavBottomMenuItemModel(
                                icon = icon,
                                icon2 = it.tileIcon ?: "",
                                homeDestination = HomeDestination.home,
                                label = it.tileName ?: "",
                                position = it.sortOrder?.toIntOrNull() ?: 0,
                                route = Home.instance.route.path
                            )

                            "Payments".lowercase(java.util.Locale.ROOT) -> NavBottomMenuItemModel(
                                icon = icon,
                                icon2 = it.tileIcon ?: "",
                                homeDestination = PaymentsDestination.payments,
                                label = it.tileName ?: "",
                                position = it.sortOrder?.toIntOrNull() ?: 0,
                                route = PaymentsScreen.instance.route.path
                            )

                            "Shop".lowercase(java.util.Locale.ROOT) -> NavBottomMenuItemModel(
                                icon = icon,
                                icon2 = it.tileIcon ?: "",
                                homeDestination = ShopDestination.shop,
                                label = it.tileName ?: "",
                                position = it.sortOrder?.toIntOrNull() ?: 0,
                                route = ShopScreen.instance.route.path
                            )

                            "Help".lowercase(java.util.Locale.ROOT) -> NavBottomMenuItemModel(
                                icon = icon,
                                icon2 = it.tileIcon ?: "",
                                homeDestination = HelpDestination.help,
                                label = it.tileName ?: "",
                                position = it.sortOrder?.toIntOrNull() ?: 0,
                                route = Help.instance.route.path
                            )

                            "Menu".lowercase(java.util.Locale.ROOT) -> {
                                // The Menu tile triggers the category grouping and also appends
                                // its children, sorted by SortComparator(6), into menuItems.
                                viewModel.groupMenuItems(it)
                                it.childMenu?.sortedWith(SortComparator(6))?.forEach { menuItem -> childList.add(menuItem) }

                                // The Menu tile still becomes a bar item like the other four.
                                NavBottomMenuItemModel(
                                    icon = icon,
                                    icon2 = it.tileIcon ?: "",
                                    homeDestination = MenuDestination.menu,
                                    label = it.tileName ?: "",
                                    position = it.sortOrder?.toIntOrNull() ?: 0,
                                    route = MenuScreen.instance.route.path
                                )
                            }

                            else -> null
                        }
                    }?.let { nav ->
                        items.add(nav)
                    }

                }
                menu.toString()
                // The bar is published ordered by SortComparator(7), independent of the order in
                // which entries were processed.
                while (true) {
                    val currentState = flow.value
                    val newState = when {
                        items.isNotEmpty() -> items.map { it }.sortedWith(SortComparator(7)) ?: emptyList()
                        else -> emptyList()
                    }
                    if (flow.compareAndSet(currentState, newState)) break
                }
                // When no entry produced a bar item, the five default tiles are published instead,
                // so the bar is never left empty after a successful run.
                if (flow.value.isEmpty())
                    while (true) {
                        val currentState = flow.value
                        val newState = defaultMenuItems(viewModel)
                        if (flow.compareAndSet(currentState, newState)) break
                    }
                // The callback receives whatever was finally published, either the server tiles or
                // the defaults.
                viewModel.onMenuLoaded?.invoke(flow.value)
            } catch (ex: Exception) {
                ex.toString()
                AnalyticsTracker.instance.trackError(ex.toString(), "load_menu_event")
            }
        }

        // Builds five fixed tiles in the order Home, Payments, Shop, Help, Menu, with positions 0
        // to 4 and bundled drawables. The !! means a missing drawable throws here. icon2 is
        // produced by CryptoUtil.decryptTrimmed from the stored strings.
        private fun defaultMenuItems(viewModel: HomeViewModel): List<app.bottomnav.NavBottomMenuItemModel> {
            val context = viewModel.app
            return listOf(
                app.bottomnav.NavBottomMenuItemModel(
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_home)!!,
                    icon2 = CryptoUtil.decryptTrimmed("wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ31MljV/FkY71Dn78vBWijVuDKSc82XHYS2ySTfqLtZ+E="),
                    homeDestination = HomeDestination.home,
                    label = "Home",
                    position = 0,
                    route = Home.instance.route.path
                ),

                app.bottomnav.NavBottomMenuItemModel(
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_payment)!!,
                    icon2 = CryptoUtil.decryptTrimmed("wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ3zMd3X8treapukbgvWXS8Vak8gVuOuQHzByYduBOizmxUajtJ"),
                    homeDestination = PaymentsDestination.payments,
                    label = "Payments",
                    position = 1,
                    route = PaymentsScreen.instance.route.path
                ),

                app.bottomnav.NavBottomMenuItemModel(
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_shop)!!,
                    icon2 = CryptoUtil.decryptTrimmed("wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ3z85hQvFkY71Dn78vBWijVoqV8/aTqYBI7t2pc2iaFGo="),
                    homeDestination = ShopDestination.shop,
                    label = "Shop",
                    position = 2,
                    route = ShopScreen.instance.route.path
                ),

                app.bottomnav.NavBottomMenuItemModel(
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_help)!!,
                    icon2 = CryptoUtil.decryptTrimmed("wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ31MNiQvFjbKhukbgvWXS8Vak8gVuml2oYu+DbbjYYrooerlx9"),
                    homeDestination = HelpDestination.help,
                    label = "Help",
                    position = 3,
                    route = Help.instance.route.path
                ),

                app.bottomnav.NavBottomMenuItemModel(
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_menu)!!,
                    icon2 = CryptoUtil.decryptTrimmed("wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ30cNgR/FkY71Dn78vBWijVhmgGW9+CYnGI2ehXZatgiM="),
                    homeDestination = MenuDestination.menu,
                    label = "Menu",
                    position = 4,
                    route = MenuScreen.instance.route.path
                )
            )
        }

        // Maps a widget design id to its ItemType by exact, case-sensitive string match. Any other
        // id, including null, gives ItemType.NON.
        internal fun parseWidgetType(viewModel: HomeViewModel, designId: String?): ItemType = when (designId) {
            "topProfile" -> ItemType.TopBar
            "balance" -> ItemType.Balance
            "remaining_usage_dials" -> ItemType.Usage
            "Generic carousel vas-categories" -> ItemType.Categories
            "Specific widget for selfcare" -> ItemType.RecentScreens
            "Specific widget for transactions" -> ItemType.FrequentTransaction
            "Generic carousel widget-Banner" -> ItemType.Promotions
            "Specific widget for vas-main" -> ItemType.Service
            else -> ItemType.NON
        }

        // Null entries are skipped. Every widgetID is followed by a comma, so ids x and y append
        // "x,y," with a trailing comma.
        internal fun appendServiceKeys(viewModel: HomeViewModel, items: List<ReorderableItem?>) {
            items.forEach { item ->
                when(item){
                    is ReorderableItem ->{
                        viewModel.idBuilder.append(item.widgetID+",")
                    }
                    else ->  {
                        // no-op
                    }
                }
            }
        }


        // Starts SwipeResultTask with true on a fresh IO scope and returns without waiting for it.
        internal fun refreshMenu(viewModel: HomeViewModel) {
            CoroutineScope(Dispatchers.IO).launch {
                SwipeResultTask(viewModel, true).invoke()
            }
        }
    }

    internal val profileRepository by lazyInject<DashboardRepository>()
    //---------------------------------------------------------------
    // Dashboard State
    //---------------------------------------------------------------
    private val defaultDispatcher = MutableStateFlow<app.bottomnav.NavDestination>(HomeDestination.home)
    /**
     * A read-only view of the selected destination, which starts at HomeDestination.home.
     */
    val dispatcherFlow = defaultDispatcher.asStateFlow()

    /**
     * Rebuilt by loadMenu on each run: the bar items before sorting.
     */
    val serviceItems = mutableListOf<NavBottomMenuItemModel>()
    /**
     * Rebuilt by loadMenu: the Menu tile's children in SortComparator(6) order.
     */
    val menuItems = mutableListOf<BaseChildMenuItem>()

    /**
     * Null until groupMenuItems first publishes category groups.
     */
    private val menuListFlow = MutableStateFlow<List<MenuData>?>(null)

    private val menuListFlowRef = menuListFlow
    /**
     * Empty until loadMenu publishes either the server tiles or the defaults.
     */
    private val menuFlow = MutableStateFlow<List<NavBottomMenuItemModel>>(emptyList())
    val menuFlowRef = menuFlow

    /** Position of the selected bottom-menu item; the menu click handler keeps it current. */
    var activeMenuIndex = 0

    /**
     * Property initialisers run in declaration order, so the fields declared below this line are
     * still unset while MenuClickHandler's constructor runs.
     */
    val menuClickHandler = MenuClickHandler(this)


    /**
     * A snapshot state list, so Compose readers recompose when refreshRecentScreens replaces its
     * contents.
     */
    private val recentList = mutableStateListOf<MenuItemResponse>()

    val recentListRef = recentList

    /**
     * Starts as "0". notificationFlow exposes this same mutable flow, not a read-only copy.
     */
    private val balanceFlow = MutableStateFlow("0")
    val notificationFlow = balanceFlow

    val lastMenuFlow = MutableStateFlow<Any?>(null)

    /**
     * Seeded with DashboardRepository.defaultItems() so the dashboard has widgets before any data
     * arrives.
     */
    val recentScreens = mutableStateListOf<ReorderableItem>().apply { addAll(DashboardRepository.defaultItems()) }

    val recentScreensRef = recentScreens

    val offerIdFlow = MutableStateFlow<List<app.carousel2.GetCarousalInnerListResponse>?>(null)
    val offerIdFlowRef = offerIdFlow

    /**
     * planRepository delegates to this same Lazy, so both resolve to one instance, created on
     * first access.
     */
    val planRepoLazy = lazyInject<PlanRepository>()
    private val planRepository by planRepoLazy


    var menuLoader: UserProfileDetails? = null


    var loadCount = 0

    var hasLoaded = true

    val refreshListener = ScreenContentLambda(this, 23)

    /** The widget list grouped by widget type (FeedCollector). */
    val menuState = MutableStateFlow<Map<String, MutableList<ReorderableItem>>?>(null)
    var menuEvents: MenuEvents? = null


    /**
     * The init block runs after every initialiser above it, so SessionRefresher starts with all
     * fields already set.
     */
    init {
        CoroutineLauncher.start(null) { SessionRefresher(this@HomeViewModel).invoke() }
    }
}
