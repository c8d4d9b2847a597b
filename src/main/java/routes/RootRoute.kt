package routes

import app.screens3.RootGraph
import app.screens3.SplashScreen
import network.RouteSpec

/** The root navigation graph, "root_graph". */
object RootRoute {
    val destination: RouteSpec get() = RootGraph.instance.route
}

/** The root graph's start destination, the splash screen ("root_graph/splash"). */
object StartRoute {
    val destination: RouteSpec get() = SplashScreen.instance.route
}
