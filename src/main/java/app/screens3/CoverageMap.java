/*
 * Provides the single shared destination "coverage_map" under the main graph's route path, without
 * arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class CoverageMap extends ScreenRoute {
    public static final CoverageMap instance = new CoverageMap(
            new RouteSpec(MainGraph.instance.route.getPath(),"coverage_map")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Returning false here covers null too, because instanceof is false for null.
        if (!(other instanceof CoverageMap)) return false;
        // Any remaining case is another CoverageMap, which counts as equal regardless of its
        // route.
        return true;
    }

    @Override
    public final int hashCode() {
        return -2000406526;
    }

    @Override
    public final String toString() {
        return "CoverageMap";
    }

    public CoverageMap(RouteSpec route) {
        super(route);
    }
}
