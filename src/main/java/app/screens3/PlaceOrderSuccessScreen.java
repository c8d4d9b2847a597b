/*
 * Provides the shared destination "place_order_success_screen" under the main graph's route path,
 * compared by type alone.
 */
package app.screens3;

import network.RouteSpec;

public final class PlaceOrderSuccessScreen extends ScreenRoute {
    public static final PlaceOrderSuccessScreen instance = new PlaceOrderSuccessScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"place_order_success_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaceOrderSuccessScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash; since every instance is equal under equals, a constant keeps the two
        // consistent for hash-based collections.
        return 747056054;
    }

    @Override
    public final String toString() {
        return "PlaceOrderSuccessScreen";
    }

    public PlaceOrderSuccessScreen(RouteSpec route) {
        super(route);
    }
}
