/*
 * Navigates to the first-login route when the stored isNewUser parses as true, otherwise to the
 * regular-login route, and pops the back stack up to and including root_graph. A missing value
 * defaults to "true", and toBoolean accepts only "true" in any letter case.
 */
package app.search

import app.screens3.LoginFirstScreen
import app.screens3.LoginRegularScreen

class NavigateToRootLambda(
    private val owner: SearchController
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.navState.navigate(
            route = (if (owner.viewModel.prefs.getLocalString("isNewUser", "true").toBoolean()) LoginFirstScreen.instance.route else LoginRegularScreen.instance.route).path,  // Path based on new user status
            popUpToRoute = "root_graph",
            inclusive = true
        )
    }
}
