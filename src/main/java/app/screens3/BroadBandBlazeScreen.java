/*
 * Represents the home-graph destination with route segment "broadband_blaze", held in one static
 * instance created when the class initializes.
 */
package app.screens3;

import network.RouteSpec;

public final class BroadBandBlazeScreen extends ScreenRoute {
    public static final BroadBandBlazeScreen instance = new BroadBandBlazeScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "broadband_blaze"));

    public BroadBandBlazeScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof BroadBandBlazeScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1283217597;
    }

    @Override
    public final String toString() {
        // The label is fixed per class and differs from the route segment, so string conversion of
        // this object does not yield the route name.
        return "BroadBandBlaze";
    }
}
