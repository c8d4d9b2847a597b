package app.screens3

import app.navhost.NavHostState
import app.screens2.ComposeScreens

/** Opens a route a destination's RouteSpec built; [kind] 4 is the subscriptions screen, logged under that name. */
class ScreenLogLambda(private val owner: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(route: String) {
        ComposeScreens.lazyInject(NavHostState::class.java).value.navigate(route, label = if (kind == 4) "Subscriptions Screen" else "")
    }
}
