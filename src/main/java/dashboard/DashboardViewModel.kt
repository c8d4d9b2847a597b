package dashboard

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import app.dashboard2.DashboardRepository
import menuitem.MenuEntry
import org.koin.java.KoinJavaComponent.inject

/**
 * The services menu's view model (be/UiHelpers.kt DashboardMenuScreen), written from that screen's calls: the
 * repository it reads the menu from (a Lazy: created on first read), the number of fixed entries and of slots, the
 * entries pinned on the dashboard and the other menu entries, as the screen copies them from
 * DashboardRepository.buildDashboard1 on each composition.
 */
class DashboardViewModel : ViewModel() {
    val repository: Lazy<DashboardRepository> = inject(DashboardRepository::class.java)
    val selectedState = mutableIntStateOf(0)
    val expandedState = mutableIntStateOf(0)
    val mainItems = mutableStateListOf<MenuEntry>()
    val moreItems = mutableStateListOf<MenuEntry>()
}

/** The menu's view model under the name its rows (app/dalmera/ui/ScreenContentLambda.kt kind 24) read it by. */
typealias CustomizeDashboardViewModel = DashboardViewModel
