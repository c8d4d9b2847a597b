package app.shop

import app.screens3.DashboardScreen
import app.screens3.ShopScreen
import work.space.superapp.presentation.routes.HomeGraph

/**
 * The shop flow's routes as the Java presenter actions (app.ixvivan.PresenterActionLambda) read them: fields of a class
 * app.shop.ShopScreenKt, which no file declares (ShopScreenKt.kt's own facade is ShopScreenKtKt), written from those
 * calls with the route strings NavigationLambda registers for the screens: the shop's main page, the dashboard (the
 * root popped up to), a device's details and the devices listing, the fixed-line connection (the connection flow's
 * start), my orders for a signed-in user (enabled) or the guest's order tracking (disabled).
 */
object ShopScreenKt {
    @JvmField val mainRoute: String = ShopScreen.instance.route.path
    @JvmField val rootRoute: String = DashboardScreen.instance.destination.route()
    @JvmField val detailRoute: String = selectedDeviceDetailRoute.path
    @JvmField val listRoute: String = HomeGraph.ShopDevicesViewAllScreen.route()
    @JvmField val startRoute: String = landlineConnectionRoute.path
    @JvmField val enabledRoute: String = trackOrderRoute.path
    @JvmField val disabledRoute: String = trackOrderGuestRoute.path
}
