/*
 * Defines a home-graph destination for partner package details, held in one static instance
 * created during class initialization.
 */
package app.screens3;

import network.RouteSpec;

public final class PartnerPackagesDetailsScreen extends ScreenRoute {
    public static final PartnerPackagesDetailsScreen instance = new PartnerPackagesDetailsScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "ptcl_packages_details"));

    public PartnerPackagesDetailsScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Only the class is checked, so an instance built through the public constructor with
        // another RouteSpec still equals instance.
        if (!(other instanceof PartnerPackagesDetailsScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 781943606;
    }

    @Override
    public final String toString() {
        return "PTCLPackagesDetails";
    }
}
