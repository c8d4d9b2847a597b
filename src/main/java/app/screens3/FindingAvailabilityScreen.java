/*
 * Defines the "finding_availability_screen" destination under the home graph's route, exposed
 * through one static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class FindingAvailabilityScreen extends ScreenRoute {
    public static final FindingAvailabilityScreen instance = new FindingAvailabilityScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "finding_availability_screen"));

    public FindingAvailabilityScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FindingAvailabilityScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1660183758;
    }

    @Override
    public final String toString() {
        // The label drops the "Screen" suffix and does not match the route segment, so neither
        // name can be derived from the other.
        return "FindingAvailability";
    }
}
