/*
 * Provides the shared destination "complaint_lodged_screen" under the main graph's route path,
 * with no route arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class ComplaintLodgedScreen extends ScreenRoute {
    public static final ComplaintLodgedScreen instance = new ComplaintLodgedScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"complaint_lodged_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test rejects null and other types; past it, equality ignores the route,
        // so every instance of this class equals every other.
        if (!(other instanceof ComplaintLodgedScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -113330774;
    }

    @Override
    public final String toString() {
        return "ComplaintLodgedScreen";
    }

    public ComplaintLodgedScreen(RouteSpec route) {
        super(route);
    }
}
