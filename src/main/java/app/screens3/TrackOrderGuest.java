/*
 * Declares a shared destination under the home graph's route that takes no arguments, distinct
 * from TrackOrder although both subclass ScreenRoute.
 */
package app.screens3;

import network.RouteSpec;

public final class TrackOrderGuest extends ScreenRoute {
    public static final TrackOrderGuest INSTANCE;

    static {
        // HomeGraph.instance has to be set before this runs.
        TrackOrderGuest trackOrderGuest = new TrackOrderGuest(new RouteSpec(HomeGraph.instance.route.getRoute(), "track_order_guest_screen"));
        INSTANCE = trackOrderGuest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances of other ScreenRoute classes, TrackOrder included, are never equal to this
        // one.
        if (!(obj instanceof TrackOrderGuest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1631495555;
    }

    @Override
    public final String toString() {
        return "TrackOrderGuest";
    }

    public TrackOrderGuest(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
