package navigation

import app.screens3.HomeGraph
import network.RouteSpec

/**
 * The parent of the home section's destinations (work.space.superapp.presentation.routes.HomeGraph): the home graph
 * destination app.screens3.HomeGraph ("root_graph/home_graph"), under each name that file reads it by.
 */
object ParentRouteProvider {
    val route: RouteSpec get() = HomeGraph.instance.route

    val Home: HomeGraph get() = HomeGraph.instance

    val HomeRoute: HomeGraph get() = HomeGraph.instance

    val HomeGraphRoute: HomeGraph get() = HomeGraph.instance
}

/** The main graph (app.screens3.MainGraph, which is the home graph); Home is its destination. */
object MainGraph {
    val Home: HomeGraph get() = app.screens3.MainGraph.instance
}
