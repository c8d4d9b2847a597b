package routes

import app.screens3.DashboardScreen
import app.screens3.HomeGraph
import network.RouteSpec

/**
 * Declared in no file; written from its caller app.billing.ViewModelActionLambda: the home graph (as
 * navigation.ParentRouteProvider.HomeRoute names it), where the credit limit upgrade returns after its receipt.
 */
class HomeRoute private constructor(val screen: RouteSpec) {
    companion object {
        val instance = HomeRoute(HomeGraph.instance.route)
    }
}

/**
 * Declared in no file; written from its caller app.billing.ViewModelActionLambda (kind 3: the upgrade's request
 * failed): no file declares a failure screen, so the failed upgrade goes back to the dashboard.
 */
class FailureRoute private constructor(val screen: RouteSpec) {
    companion object {
        val instance = FailureRoute(DashboardScreen.instance.route)
    }
}
