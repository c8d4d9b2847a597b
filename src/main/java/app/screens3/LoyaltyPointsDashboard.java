/*
 * Provides the shared destination "loyalty_points_dashboard" under the main graph's route path,
 * compared by type only.
 */
package app.screens3;

import network.RouteSpec;

public final class LoyaltyPointsDashboard extends ScreenRoute {
    public static final LoyaltyPointsDashboard instance = new LoyaltyPointsDashboard(
            new RouteSpec(MainGraph.instance.route.getPath(),"loyalty_points_dashboard")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoyaltyPointsDashboard)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed value, which matches equals because every instance of this class
        // compares equal to every other.
        return -344770211;
    }

    @Override
    public final String toString() {
        return "LoyaltyPointsDashboard";
    }

    public LoyaltyPointsDashboard(RouteSpec route) {
        super(route);
    }
}
