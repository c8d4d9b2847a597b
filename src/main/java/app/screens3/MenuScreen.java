package app.screens3;

import network.RouteSpec;

/** The "menu" bottom-bar tab, beside Home and Help under the dashboard's graph. */
public final class MenuScreen extends ScreenRoute {
    public static final MenuScreen instance = new MenuScreen(new RouteSpec(PlaceOrderAction.instance.route.getPath(), "menu"));

    public MenuScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "Menu";
    }
}
