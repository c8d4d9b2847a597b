/*
 * Declares the "trackId_order_screen" destination under the home graph as a shared static
 * instance.
 */
package app.screens3;

import network.RouteSpec;

public final class TrackOrderScreen extends ScreenRoute {
    /**
     * The segment mixes cases, so any code that matches on the route must use this exact literal.
     */
    public static final TrackOrderScreen instance = new TrackOrderScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "trackId_order_screen"));

    public TrackOrderScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackOrderScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -635945439;
    }

    @Override
    public final String toString() {
        return "TrackOrderScreen";
    }
}
