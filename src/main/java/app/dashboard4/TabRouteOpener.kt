package app.dashboard4

import app.bottomnav.HelpDestination
import app.bottomnav.MenuDestination
import app.bottomnav.PaymentsDestination
import app.bottomnav.ShopDestination
import app.navhost.NavHostState
import app.screens3.Help
import app.screens3.Home
import app.screens3.MenuScreen
import app.screens3.PaymentsScreen
import app.screens3.ShopScreen

/**
 * The bottom tabs' hook (PaymentController.callback, which DeepLinkRouter's payments, shop, menu and help
 * links call): opens the tab's route, the route HomeViewModel gives each tab.
 */
class TabRouteOpener(private val navigator: NavHostState) : (Any?) -> Any? {
    override fun invoke(destination: Any?): Any? {
        val route = when (destination) {
            is PaymentsDestination -> PaymentsScreen.instance.route.path
            is ShopDestination -> ShopScreen.instance.route.path
            is HelpDestination -> Help.instance.route.path
            is MenuDestination -> MenuScreen.instance.route.path
            else -> Home.instance.route.path
        }
        NavHostState.navigate(navigator, route, label = destination.toString())
        return Unit
    }
}
