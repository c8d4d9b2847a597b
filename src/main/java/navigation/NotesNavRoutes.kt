package navigation

import app.screens3.AuthenticationGraph
import work.space.superapp.presentation.base.BaseRoute

/**
 * Root-graph routes in the BaseRoute form the W tree navigates with. Root is the login start screen, the route
 * the app's graph registers as LoginRegularScreen (the app tree's start-up navigation goes there in the same case).
 */
sealed class NotesNavRoutes(val route: BaseRoute) {
    object Root : NotesNavRoutes(
        route = BaseRoute(
            baseRoutePath = AuthenticationGraph.instance.route.route,
            screenEndPoint = "login_regular"
        )
    )
}
