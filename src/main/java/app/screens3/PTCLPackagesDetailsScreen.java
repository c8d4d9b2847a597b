package app.screens3;

import network.RouteSpec;

/** The home graph's destination "ptcl_packages_details": a PTCL package's details. */
public final class PTCLPackagesDetailsScreen extends ScreenRoute {
    public static final PTCLPackagesDetailsScreen instance = new PTCLPackagesDetailsScreen(new RouteSpec(HomeGraph.instance.route.getPath(), "ptcl_packages_details"));

    public PTCLPackagesDetailsScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "PTCLPackagesDetailsScreen";
    }
}
