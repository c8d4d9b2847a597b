/*
 * Defines the "schedule_payment_screen" destination under the home graph, shared as one static
 * instance.
 */
package app.screens3;

import network.RouteSpec;

public final class SchedulePaymentScreen extends ScreenRoute {
    public static final SchedulePaymentScreen instance = new SchedulePaymentScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "schedule_payment_screen"));

    public SchedulePaymentScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Null fails this instanceof test and yields false; any instance of this class yields
        // true.
        if (!(other instanceof SchedulePaymentScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -219482903;
    }

    @Override
    public final String toString() {
        return "SchedulePaymentScreen";
    }
}
