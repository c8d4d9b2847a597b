/*
 * Declares the single shared destination "complaint_detail_screen" under the main graph's route
 * path, equal to any other instance of its own type.
 */
package app.screens3;

import network.RouteSpec;

public final class ComplaintDetailScreen extends ScreenRoute {
    public static final ComplaintDetailScreen instance = new ComplaintDetailScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"complaint_detail_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComplaintDetailScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -59403114;
    }

    @Override
    public final String toString() {
        return "ComplaintDetailScreen";
    }

    public ComplaintDetailScreen(RouteSpec route) {
        // ScreenRoute stores the given RouteSpec itself rather than a copy, so the spec passed
        // here is the one returned by getRoute.
        super(route);
    }
}
