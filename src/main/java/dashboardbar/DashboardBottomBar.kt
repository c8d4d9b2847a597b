package dashboardbar

import androidx.compose.runtime.Composer
import dashboard.DashboardViewModel

/**
 * The services menu's bottom bar (be/DashboardMenuScreen.kt, its one call, kind 3), written from that call: no file
 * holds its body, so it lays out nothing. The tabs' bar as the dashboard hosts it (app/dashboard3/BottomMenu.kt
 * dashboardBottomBar) was tried here and does not fit: hosted in the menu's destination it is built anew with the Home
 * item selected (MenuViewFactory's setMenuItems), its navigation sync then selects Menu and taps it, which opens the
 * menu again, without end (measured under Robolectric, session 23). The back key returns to the dashboard and its tabs.
 */
class DashboardBottomBar(
    private val viewModel: DashboardViewModel,
    private val kind: Int,
    private val flags: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
    }
}
