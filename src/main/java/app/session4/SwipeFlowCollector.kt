/*
 * Builds a flow from ValmeVoFetcher with the rating settings, calls ActivityTimeRecorder from the
 * OnEachFlow lambda to stamp activity time, and collects with a DashboardActionHandler that wraps
 * the caller's action callback.
 */
package app.session4

import app.dashboard.DashboardActionHandler
import flows.OnEachFlow
import app.navhost.MultiActionLambda
import inapp.rating.ValmeVoFetcher
import app.biometric3.ScreenMode
import screen.SettingsState

suspend fun ClientHolder.collectSwipeFlow(
    onActionTriggered: MultiActionLambda
) {
    val settings: SettingsState = rating.helper
    val mode = ScreenMode.SWIPE

    val flow = kotlinx.coroutines.flow.flow(ValmeVoFetcher(settings, null))
    OnEachFlow({ ActivityTimeRecorder() }, flow).collect(
        DashboardActionHandler(onActionTriggered, 8),
    )
}
