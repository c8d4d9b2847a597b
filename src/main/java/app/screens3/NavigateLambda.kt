/*
 * A suspending action that sends the shared home navigator to one fixed screen route, with no
 * extra arguments.
 */
package app.screens3

class NavigateLambda : suspend () -> Unit {
    override suspend fun invoke() {
        DeepLinkRouter.homeViewModel.getNavigator
            .navigate(BroadBandBlazeScreen.instance.destination.route(), null, false, null)
    }
}
