/*
 * Builds the "exclusive_offer_screen" destination under the home graph with one added "barTitle"
 * parameter, and shares the result as a static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class ExclusiveOffersScreen extends ScreenRoute {
    public static final ExclusiveOffersScreen instance;

    static {
        // The spec is built, given its parameter, and only then passed to the constructor, so code
        // that reads instance after initialization sees the parameter already added.
        RouteSpec route = new RouteSpec(HomeGraph.instance.route.getRoute(), "exclusive_offer_screen");
        route.addParam("barTitle");
        instance = new ExclusiveOffersScreen(route);
    }

    public ExclusiveOffersScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ExclusiveOffersScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -558985521;
    }

    @Override
    public final String toString() {
        return "ExclusiveOffersScreen";
    }
}
