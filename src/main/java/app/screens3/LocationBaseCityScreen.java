/*
 * Provides the shared destination "location_base_city_screen" beneath the main graph's route path,
 * equal by type alone.
 */
package app.screens3;

import network.RouteSpec;

public final class LocationBaseCityScreen extends ScreenRoute {
    /**
     * The spec is built with no arguments, unlike the parent location screen's, and is created
     * once at class initialization.
     */
    public static final LocationBaseCityScreen instance = new LocationBaseCityScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"location_base_city_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationBaseCityScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 490898447;
    }

    @Override
    public final String toString() {
        return "LocationBaseCityScreen";
    }

    public LocationBaseCityScreen(RouteSpec route) {
        super(route);
    }
}
