package routes

import app.contactinfo.ContactDetailsViewModel
import app.navhost.NavHostState

/** Opens the OTP screen under the route built with its arguments. */
class OtpRouteHandler(private val viewModel: ContactDetailsViewModel) : (String) -> Unit {
    override fun invoke(route: String) =
        NavHostState.navigate(viewModel.getNavigator(), route, label = "OTP Verification Screen")
}
