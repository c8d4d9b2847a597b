/*
 * Declares the "packages_details" destination under the home graph and exposes it through one
 * shared static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class PackagesDetailsScreen extends ScreenRoute {
    public static final PackagesDetailsScreen instance = new PackagesDetailsScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "packages_details"));

    public PackagesDetailsScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PackagesDetailsScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -739646653;
    }

    @Override
    public final String toString() {
        // The label drops the "Screen" suffix and differs in form from the lower-case route
        // segment.
        return "PackagesDetails";
    }
}
