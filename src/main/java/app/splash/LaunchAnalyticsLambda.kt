/*
 * Records the launch action and the splash screen view in analytics, then passes the view model's
 * restoreSession to CoroutineLauncher.execute with a null first argument.
 */
package app.splash

import app.analytics4.AnalyticsTracker
import app.dispatch3.SessionViewModel
import app.tasks.CoroutineLauncher

suspend fun launchAnalyticsLambda(viewModel: SessionViewModel) {
    val instance = AnalyticsTracker
    instance.trackAction("App_Launch", "App Launch")
    instance.trackScreenView("Splash Screen")
    CoroutineLauncher.execute(null, viewModel::restoreSession)
}
