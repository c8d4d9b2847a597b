package dashboardbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.dashboard3.dashboardBottomBar
import app.home.HomeViewModel
import dashboard.DashboardViewModel
import org.koin.compose.koinInject
import runtime.compose

/**
 * The services menu's bottom bar (be/DashboardMenuScreen.kt, its one call, kind 3), written from that call: no file
 * holds its body. It is the tabs' bar as the dashboard hosts it (app/dashboard3/BottomMenu.kt dashboardBottomBar): the
 * home view model's tabs on the app's navigation. Built anew in the menu's destination, its navigation sync selects
 * the Menu tab and taps it; the tap opens nothing, as the menu is already shown (app.home.MenuClickHandler).
 */
class DashboardBottomBar(
    private val viewModel: DashboardViewModel,
    private val kind: Int,
    private val flags: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        val home: HomeViewModel = koinInject()
        val navController = home.navigator.hostState.collectAsState().value
        if (navController != null) dashboardBottomBar(navController, home, currentComposer, 0)
    }
}
