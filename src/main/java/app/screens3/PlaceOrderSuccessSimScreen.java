/*
 * Declares the shared destination "place_order_success_sim_screen" under the main graph's path, a
 * separate type from the plain success screen.
 */
package app.screens3;

import network.RouteSpec;

public final class PlaceOrderSuccessSimScreen extends ScreenRoute {
    public static final PlaceOrderSuccessSimScreen instance = new PlaceOrderSuccessSimScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"place_order_success_sim_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaceOrderSuccessSimScreen)) return false;
        // Because the instanceof test names this exact class, a PlaceOrderSuccessScreen object is
        // never equal to it, though all instances of this class are.
        return true;
    }

    @Override
    public final int hashCode() {
        return 233800857;
    }

    @Override
    public final String toString() {
        return "PlaceOrderSuccessSimScreen";
    }

    public PlaceOrderSuccessSimScreen(RouteSpec route) {
        super(route);
    }
}
