package callbacks

import app.contactinfo.ContactDetailsViewModel
import app.navhost.NavHostState
import app.screens3.DashboardScreen

/** After a guest log-in: opens the dashboard, clearing the log-in screens up to the root graph. */
class GuestLoginCallback(private val viewModel: ContactDetailsViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) =
        NavHostState.navigate(viewModel.getNavigator(), DashboardScreen.instance.route.path, "root_graph", popUp = true)
}
