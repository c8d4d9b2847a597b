/*
 * Navigates through the view model's navigator to the Manage Profile screen, giving its route path
 * as both target arguments, with popUp set to true and a fixed label.
 */
package app.profile3

import app.navhost.NavHostState
import app.screens3.ManageProfileScreen

class ManageProfileNavigator(private val viewModel: ProfileViewModel) {

    suspend fun run() {
        val navigator = viewModel.navigator()
        val screen = ManageProfileScreen.instance
        NavHostState.navigate(navigator, screen.route.path, screen.route.path, popUp = true, label = "Manage Profile Screen")
    }
}
