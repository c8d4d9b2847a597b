package app.contactinfo

import app.screens3.LoginLinkScreen
import app.navhost.navigateTo

class NavigateToRootLambda(
    val viewModel: ContactDetailsViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Opens the LoginLinkScreen route inside the "root_graph" navigation graph.
        viewModel.getNavigator().navigateTo(LoginLinkScreen.destination.route, "root_graph")
    }
}
