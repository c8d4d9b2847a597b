package screens

import app.navhost.NavHostState
import app.screens3.DashboardScreen
import work.space.superapp.presentation.activities.UserActivity

/** Sends a logged-in user who was away longer than the timeout back to the dashboard graph. */
class DashboardRedirectRunnable(private val activity: UserActivity, private val kind: Int) : Runnable {
    override fun run() {
        NavHostState.navigate(activity.authLazy.value as NavHostState, DashboardScreen.instance.route.route, "root_graph")
    }
}
