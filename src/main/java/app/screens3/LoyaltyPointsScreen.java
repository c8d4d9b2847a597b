/*
 * Declares the shared destination "loyalty_points_screen", nested under the main graph's route
 * path, with no route arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class LoyaltyPointsScreen extends ScreenRoute {
    public static final LoyaltyPointsScreen instance = new LoyaltyPointsScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"loyalty_points_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoyaltyPointsScreen)) return false;
        // Equality ignores the wrapped route, so two LoyaltyPointsScreen objects holding different
        // specs are still equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1054863805;
    }

    @Override
    public final String toString() {
        return "LoyaltyPointsScreen";
    }

    public LoyaltyPointsScreen(RouteSpec route) {
        super(route);
    }
}
