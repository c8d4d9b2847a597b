/*
 * Unless the config check returns true, navigates the host to the regular login route with
 * "root_graph" and true.
 */
package app.navhost

import appstate.AppUtils
import app.screens3.LoginRegularScreen

class RootGraphNavigation(private val activity: NavHostState) {
    fun run() {
        if (!AppUtils.isTrueConfig()) {
            activity.navigate(
                LoginRegularScreen.instance.route.path,
                "root_graph",
                true,
            )
        }
    }
}
