/*
 * Declares the home-graph destination with segment "payment", created once and shared through a
 * static field.
 */
package app.screens3;

import network.RouteSpec;

public final class PaymentScreen extends ScreenRoute {
    public static final PaymentScreen instance = new PaymentScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "payment"));

    public PaymentScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1454218572;
    }

    @Override
    public final String toString() {
        // String conversion gives this short fixed label, which differs in case from the route
        // segment.
        return "Payment";
    }
}
