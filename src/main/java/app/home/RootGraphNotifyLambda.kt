/*
 * Handles a session check result: when the response marks the user invalid, it navigates to a
 * login screen and pops the back stack up to root_graph. It then clears the stored session and
 * sets notificationStatus to false.
 */
package app.home

import app.navhost.NavHostState
import app.screens3.LoginFirstScreen
import app.screens3.LoginRegularScreen
import app.splash.validatesession.ValidateSessionResponse

class RootGraphNotifyLambda(
    private val response: ValidateSessionResponse?,
    private val viewModel: HomeViewModel2
) {
    operator fun invoke() {
        val resp = response
        if (resp != null) {
            val isValid = resp.isUserValid
            // Matches "false" in any letter case; a null response, a null flag or any other value
            // changes nothing.
            if (isValid != null && isValid.equals("false", ignoreCase = true)) {
                val vm = viewModel
                if (vm.newUser) {
                    NavHostState.navigate(vm.navHost.value, LoginFirstScreen.instance.destination.route, "root_graph", popUp = true)
                } else {
                    NavHostState.navigate(vm.navHost.value, LoginRegularScreen.instance.destination.route, "root_graph", popUp = true)
                }
                vm.getHomeRepo().clearSession()
                vm.sessionService.value.putLocalString("notificationStatus", "false")
            }
        }
    }
}
