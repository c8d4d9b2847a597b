/*
 * Declares the shared destination "location_base_parent_screen" under the main graph's path,
 * carrying one route argument, "is_launch_new".
 */
package app.screens3;

import network.RouteSpec;

public final class LocationBaseParentScreen extends ScreenRoute {
    public static final LocationBaseParentScreen instance;

    static {
        // The argument is added before the constructor runs; ScreenRoute stores this same
        // RouteSpec object, so instance exposes a spec that already lists "is_launch_new".
        RouteSpec route = new RouteSpec(MainGraph.instance.route.getPath(),"location_base_parent_screen");
        route.addArgument("is_launch_new");
        instance = new LocationBaseParentScreen(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationBaseParentScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1488130574;
    }

    @Override
    public final String toString() {
        return "LocationBaseParentScreen";
    }

    public LocationBaseParentScreen(RouteSpec route) {
        super(route);
    }
}
