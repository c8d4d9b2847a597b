package dashboardbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.home.HomeViewModel
import dashboard.DashboardViewModel
import di.lazyInject
import runtime.compose

/**
 * The services menu's bottom bar (be/UiHelpers.kt DashboardMenuScreen, its one call, kind 3), written from that call:
 * no file holds its body. The menu is the Menu tab's screen, so its bar is the tabs' bar (app/dashboard3/BottomMenu.kt
 * dashboardBottomBar, as the dashboard hosts it), over the app's navigator.
 */
class DashboardBottomBar(
    private val viewModel: DashboardViewModel,
    private val kind: Int,
    private val marker: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        val homeViewModel: HomeViewModel by lazyInject<HomeViewModel>()
        val navController = homeViewModel.navigator.hostState.collectAsState().value
        if (navController != null) app.dashboard3.dashboardBottomBar(navController, homeViewModel, currentComposer, 0)
    }
}
