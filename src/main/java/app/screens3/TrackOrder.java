/*
 * Declares a shared destination under the home graph's route with no arguments, on a segment
 * separate from TrackOrderGuest's.
 */
package app.screens3;

import network.RouteSpec;

public final class TrackOrder extends ScreenRoute {
    public static final TrackOrder INSTANCE;

    static {
        // Reads HomeGraph.instance during class initialization, so that field must be non-null.
        TrackOrder trackOrder = new TrackOrder(new RouteSpec(HomeGraph.instance.route.getRoute(), "track_order_screen"));
        INSTANCE = trackOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the class decides equality.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackOrder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 241935701;
    }

    @Override
    public final String toString() {
        return "TrackOrder";
    }

    public TrackOrder(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
