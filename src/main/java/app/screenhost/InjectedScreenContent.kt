package app.screenhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * Destination content of the two root graph entries NavigationLambda 8 builds itself, each handed the Koin lazy
 * the graph made once: kind 2 (devices_checkout_conformation_form, with the JsonCodec lazy) is the device order's
 * summary and Place order, RouteComposable 4's PlaceOrderScreen; kind 3 (track_order_screen, with the ClientConfig
 * lazy) is my orders, RouteComposable 21's ordersTabScreen. Neither screen takes the lazy; it is kept as given.
 */
class InjectedScreenContent(val lazy: Lazy<*>, val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            2 -> runtime.compose(composer) { app.checkout4.PlaceOrderScreen() }
            else -> app.tracking.ui.ordersTabScreen(0, composer)
        }
    }
}
