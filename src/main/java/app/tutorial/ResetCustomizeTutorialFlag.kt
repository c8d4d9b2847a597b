/*
 * Runs the customize tutorial once. It returns unless the stored flag parses as true, then waits
 * 500 ms and navigates to Wallpapers if a navigator exists. It then stores false, so later calls
 * stop early.
 */
package app.tutorial

import app.customize.DashboardMenuState
import kotlinx.coroutines.CoroutineScope
import screens.ScreenId

class ResetCustomizeTutorialFlag(
    private val state: DashboardMenuState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val preferences = state.preferences
        if (!preferences.value.getLocalString("inAppCustomizeTutorials", "true").toBoolean()) return

        // Delay then navigate
        kotlinx.coroutines.delay(500)

        state.navigator?.navigateTo(ScreenId.Wallpapers)

        preferences.value.putLocalString("inAppCustomizeTutorials", "false")
    }
}
