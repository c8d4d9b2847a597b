package app.screens3;

import network.RouteSpec;

/** The "shop" bottom-bar tab, beside Home and Help under the dashboard's graph. */
public final class ShopScreen extends ScreenRoute {
    public static final ShopScreen instance = new ShopScreen(new RouteSpec(PlaceOrderAction.instance.route.getPath(), "shop"));

    public ShopScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "Shop";
    }
}
