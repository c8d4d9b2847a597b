/*
 * Provides the home-graph destination named "cart_screen" as one shared static instance, with
 * class-level equality.
 */
package app.screens3;

import network.RouteSpec;

public final class CartScreen extends ScreenRoute {
    public static final CartScreen instance = new CartScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "cart_screen"));

    /**
     * The constructor is public, so extra instances can be built; they still equal instance and
     * share its hash code.
     */
    public CartScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof CartScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1046689854;
    }

    @Override
    public final String toString() {
        return "CartScreen";
    }
}
