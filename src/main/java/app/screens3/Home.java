/*
 * Declares the shared "home" destination, whose route nests under PlaceOrderAction's path, as
 * Help's does.
 */
package app.screens3;

import network.RouteSpec;

public final class Home extends ScreenRoute {
    public static final Home instance = new Home(
            new RouteSpec(PlaceOrderAction.instance.route.getPath(),"home")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Every Home instance equals every other, so a Home built with another RouteSpec still
        // matches instance.
        if (!(other instanceof Home)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1698097184;
    }

    @Override
    public final String toString() {
        return "Home";
    }

    public Home(RouteSpec route) {
        super(route);
    }
}
