package app.contactinfo

import app.screens3.LoginLinkScreen

class NavigateToRootLambda(
    val viewModel: ContactDetailsViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Opens the LoginLinkScreen route, popping the stack up to "root_graph" first.
        viewModel.getNavigator().navigate(LoginLinkScreen.instance.destination.route, "root_graph")
    }
}
