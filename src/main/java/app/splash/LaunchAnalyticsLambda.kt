package app.splash

import app.analytics4.AnalyticsTracker
import app.dispatch3.RestoreSessionState
import app.dispatch3.SessionViewModel
import app.tasks.CoroutineLauncher
import unnamed.ActionInvoker

suspend fun launchAnalyticsLambda(viewModel: SessionViewModel) {
    val instance = AnalyticsTracker
    // Launch and splash screen-view events are sent before session restoration is started.
    instance.trackAction("App_Launch", "App Launch")
    instance.trackScreenView("Splash Screen")
    CoroutineLauncher.execute(ActionInvoker(viewModel, 24), RestoreSessionState(viewModel, null))
}
