package work.space.superapp.presentation.viewModels.dashbaord

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.svenjacobs.reveal.RevealCanvasState
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import o.BottomNavItem
import o.BottomNavScreen
import o.DashboardWidget
import o.DrawableLoader
import o.NavItemType
import o.SelectionHandleState
import o.StringCipher
import o.WidgetConfig
import o.WidgetType
import work.space.superapp.R
import work.space.superapp.config.common.runInBackground

/**
 * Builds the bottom navigation items when the object is constructed, and holds the dashboard
 * widgets and the last notification count.
 */
class DashboardViewModel(
    private val application: Application
) : ViewModel() {
    private var canvasState: RevealCanvasState? = null
    private var lastBottomIndex = -1
    private val barsVisibilityState: SelectionHandleState by lazy { SelectionHandleState() }
    /**
     * This runs applyToolbarContent during construction, so a failed drawable load or label decode
     * there stops the ViewModel from being created.
     */
    private val dashboardItemsFlow = MutableStateFlow<List<BottomNavItem>>(applyToolbarContent())
    /**
     * A snapshot list, so Compose readers recompose when its contents change.
     */
    private val widgetsList: SnapshotStateList<WidgetConfig> = mutableStateListOf()
    var widgetCount: StringBuilder = StringBuilder()

    /**
     * Clears before adding, so each call replaces the cached widgets instead of appending to them.
     */
    fun refreshWidgetList() {
        widgetsList.run {
            clear()
            addAll(dashboardUseCase.getDashboardData().getCachedWidgets())
        }
    }

    /**
     * Returns five items with indices 0 to 4. Passing false only reverses the list order; each
     * item keeps the index it was given.
     */
    private fun applyToolbarContent(keepOrder: Boolean = true): List<BottomNavItem> {
        // Derives the key used to decrypt the item labels below
        val param1: Int = SystemClock.elapsedRealtime().sign + 27
        val stringLengthminusCurrentSize: Int = -1 - TextUtils.indexOf("", '0', 0, 0)
        val viewConfigurationscrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        // Any delay below 65536 shifts down to 0, so the char is 0 for such values.
        val viewConfigurationscrollDefaultDelay1 = viewConfigurationscrollDefaultDelay shr 16
        val viewConfigurationscrollDefaultDelay2 =
            viewConfigurationscrollDefaultDelay1.toChar()
        // decodeString puts its result in slot 0; if it leaves the slot null, the cast below
        // throws.
        val signaturearray = arrayOfNulls<Any>(1)
        decodeString(
            param1, stringLengthminusCurrentSize,
            viewConfigurationscrollDefaultDelay2, signaturearray
        )
        val hostDataCallback = (signaturearray[0] as String).intern()

        // The !! throws if the drawable cannot be loaded, which fails the whole list.
        val unauthedScreens = DrawableLoader.load(
            application,
            R.drawable.ic_home
        )!!

        // All five labels are decrypted with the same key derived above.
        val homeLabel = StringCipher.decrypt(
            "wbTKMNUSrgnor1MjWO1e9YfyTDww8NGD5pfdk4FNgw2bNFRx2Cqiza/yG3T60OiRmeGOdT6rt4AYVKCVeIOfqB538GXhr33OF3I6a6S9jOqKryZ31MljV/FkY71Dn78vBWijVuDKSc82XHYS2ySTfqLtZ+E=",
            hostDataCallback
        )

        val unauthedTitle = NavItemType.Home.key()

        val unauthedRoute =
            BottomNavScreen.Home.route.routeForNavigation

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

        return if (!keepOrder) {
            topMenuNav.reversed()

        } else {
            topMenuNav
        }
    }

    fun initializeSelectionHandles() {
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
     * Null entries are skipped, and every ID gets a trailing comma, so IDs 3 and 7 add "3,7,".
     * Nothing here clears widgetCount, so repeated calls keep appending.
     */
    private fun concatStrings(widgets: List<DashboardWidget?>) {
        widgets.forEach { widget ->
            widget?.let {
                widgetCount.append("${it.widgetID},")
            }
        }
    }

    /**
     * Matches are exact and case-sensitive; null or any other name maps to NON.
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
}
