/*
 * Navigates the controller's navigator to the dashboard graph route with "root_graph" as the
 * second argument, for goToRootGraph.
 */
package app.screens3

class RootGraphLambda(private val controller: PaymentController) : () -> Unit {
    override operator fun invoke() {
        controller.getNavigator.navigate(DashboardScreen.instance.destination.graphRoute(), "root_graph", false, null)
    }
}
