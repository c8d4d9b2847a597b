package dashboardrestart

import androidx.compose.runtime.Composer
import be.DashboardMenuScreen

/**
 * The restart block of a screen of be/UiHelpers.kt, written from its one call (kind 11: DashboardMenuScreen, now
 * be/DashboardMenuScreen.kt): composes the screen again with the changed flags it was called with.
 */
class DashboardRestart(private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        DashboardMenuScreen(c1.c_2.u(changed or 1), p1 as Composer)
    }
}
