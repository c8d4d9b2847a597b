/*
 * Declares the home-graph destination whose segment is "u_family_main_screen", shared as one
 * static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class IxveZoMainScreen extends ScreenRoute {
    public static final IxveZoMainScreen instance = new IxveZoMainScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "u_family_main_screen"));

    public IxveZoMainScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Equality depends only on the class, so the route passed to the constructor plays no part
        // in it.
        if (!(other instanceof IxveZoMainScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1763932108;
    }

    @Override
    public final String toString() {
        return "IxveZoMainScreen";
    }
}
