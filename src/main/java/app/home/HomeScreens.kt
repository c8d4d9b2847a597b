package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.dashboard4.DashboardScreens

/** Written from its caller `app/nav/screens/NavScreensC.kt` (index 23); no file declares it: the dashboard route's screen. */
object HomeScreens {
    @Composable
    fun DashboardScreen() = DashboardScreens.renderDashboardScreen(0, currentComposer)
}
