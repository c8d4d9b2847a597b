/*
 * Represents the "u_family_packages_details" destination under the home graph, created once during
 * class initialization.
 */
package app.screens3;

import network.RouteSpec;

public final class IxveZoPackagesDetailsScreen extends ScreenRoute {
    public static final IxveZoPackagesDetailsScreen instance = new IxveZoPackagesDetailsScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "u_family_packages_details"));

    public IxveZoPackagesDetailsScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof IxveZoPackagesDetailsScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, because all instances of this class are equal to
        // each other.
        return -486793042;
    }

    @Override
    public final String toString() {
        return "IxveZoPackagesDetails";
    }
}
