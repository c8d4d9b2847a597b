/*
 * Builds the home-graph destination with segment "packages" and a "deeplink_identifier" parameter,
 * stored as one static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class PackagesScreen extends ScreenRoute {
    public static final PackagesScreen instance;

    static {
        RouteSpec route = new RouteSpec(HomeGraph.instance.route.getRoute(), "packages");
        // The parameter is added in the static block before construction, so code that reads
        // instance after initialization sees it already in place.
        route.addParam("deeplink_identifier");
        instance = new PackagesScreen(route);
    }

    public PackagesScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PackagesScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1532049919;
    }

    @Override
    public final String toString() {
        return "Packages";
    }
}
