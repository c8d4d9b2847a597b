package work.space.superapp.presentation.viewModels.dashbaord

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import model.ChildMenuEntry
import model.DashItemType
import model.DrawableProvider
import model.InvocationKeys
import model.MenuItem
import model.MenuResponse
import model.RouteRegistry
import work.space.superapp.R
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.MenuDisplayItemType
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.widgets.navigation.common.dpToPx

/**
 * Builds the dashboard's bottom-grid items from a MenuResponse and publishes them through
 * dashboardItemsFlow and the optional menuListener.
 */
class DashboardViewModel(private val app: Application) : ViewModel() {

    private val navigationAction: (MenuItem, Int, NavHostController) -> Unit = { _, _, _ -> }
    private var menuListener: ((List<MenuItem>) -> Unit)? = null

    private var menuItems: ArrayList<MenuItem>? = null
    private var childItems: ArrayList<ChildMenuEntry> = ArrayList()
    private val dashboardItemsFlow: MutableStateFlow<List<MenuItem>> = MutableStateFlow(
        emptyList()
    )

    /**
     * Any exception is caught at the end, so callers never see a failure; the flow keeps whatever
     * it last held.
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
            // Cleared before rebuilding so repeated loads do not accumulate entries.
            menuItems?.clear()
            childItems.clear()
            logE(sortedBottomList.size.toString(), "showList_")
            for (item in sortedBottomList) {
                // The icon is requested at 40dp converted to pixels.
                val request = ImageRequest.Builder(app)
                    .data(item.tileIcon)
                    .size(dpToPx(40, app))
                    .build()
                val loader = ImageLoader.Builder(app)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()
                // Each icon is awaited in turn, so icons load one after another.
                val imageResult = loader.execute(request)
                // Loaded icon first, then the bundled icon for the identifier, then the warning icon
                val drawable = imageResult.image?.asDrawable(app.resources)
                    ?: drawableForIdentifier(item.identifier?.lowercase(Locale.ROOT))
                    ?: DrawableProvider.getDrawable(app, R.drawable.warning_icon)!!
                val key = item.identifier?.lowercase(Locale.ROOT)
                // Both sides are lowercased with Locale.ROOT, so matching ignores case and device
                // locale; a null or unknown identifier yields null and the item is skipped.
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
                        processParentEntry(item)
                        // Children are appended to the shared childItems in their own sort order,
                        // group after group.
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
                    val args = arrayOf<Any?>(this, false, 1, null)
                    val firstKey = InvocationKeys.next()
                    val secondKey = InvocationKeys.next()
                    val thirdKey = InvocationKeys.next()
                    // Only a List passes this cast; any other result throws and is caught below.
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
            // With no listener the update still stands; the listener receives the same list the
            // flow holds.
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
}
