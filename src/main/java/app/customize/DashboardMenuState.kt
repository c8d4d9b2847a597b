package app.customize

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import app.dashboard2.DashboardRepository
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.topbar.TopBarItem
import com.svenjacobs.reveal.RevealState
import data.dashboard.ChildMenuResponse
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent.inject

/**
 * State of the customize-dashboard screens: the wallpaper grid and the chosen banner, the card
 * order, the pinned shortcuts and the tutorial's reveal state. Koin dependencies are resolved
 * lazily on first access.
 */
class DashboardMenuState : ViewModel() {

    private val repositoryLazy: Lazy<DashboardRepository> = inject(DashboardRepository::class.java)
    val repository: DashboardRepository
        get() = repositoryLazy.value
    /** The same repository; the pinned shortcuts are stored through its account store. */
    val shortcutsStore: Lazy<DashboardRepository> = repositoryLazy
    val preferences: Lazy<PreferenceStore> = inject(PreferenceStore::class.java)
    private val navHostState: Lazy<NavHostState> = inject(NavHostState::class.java)

    /** Set by the screen that shows the tutorial; null while no reveal overlay is shown. */
    var navigator: RevealState? = null

    /** The wallpaper links of the last wallpapers response; null until one arrives. */
    val images = MutableStateFlow<List<String>?>(null)
    val selectedBanner = MutableStateFlow("")
    /** The banner picked in the grid, under the name the save call reads. */
    val selectedImage: MutableStateFlow<String>
        get() = selectedBanner
    val selectedIndex = MutableStateFlow(-1)
    val searchQuery = MutableStateFlow("")

    /** The dashboard cards in display order; saveDashboard stores their order. */
    val dashboardList = ArrayList<CustomizeDashboardData>()
    val menuList: ArrayList<CustomizeDashboardData>
        get() = dashboardList
    val items: List<CustomizeDashboardData>
        get() = dashboardList

    /** Loads the dashboard's top bar entries for [listItems]. */
    fun interface ItemsSource {
        suspend fun loadItems(): List<TopBarItem>
    }

    val itemsSource = ItemsSource { repository.buildDashboardItems() }
    val listItems = mutableStateListOf<TopBarItem>()
    val topBarItems: List<TopBarItem>
        get() = listItems

    /** Shortcuts pinned to the dashboard, at most [limit] of them, and the ones that can be added. */
    val selectedItems = mutableStateListOf<ChildMenuResponse>()
    val availableItems = mutableStateListOf<ChildMenuResponse>()
    val listOfPinnedShortCutsDisplay: List<ChildMenuResponse>
        get() = selectedItems
    /** The shortcuts offered for pinning, as the manage-shortcuts list shows them. */
    val menuItems: List<ChildMenuResponse>
        get() = availableItems
    val limit = mutableIntStateOf(8)

    fun navController(): NavHostState = navHostState.value

    fun navHost(): NavHostState = navHostState.value

    fun currentRoute(): NavHostState = navHostState.value
}
