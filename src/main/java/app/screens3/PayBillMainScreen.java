/*
 * Represents the home-graph destination whose segment is "pay_bill_main_screen", published through
 * a static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class PayBillMainScreen extends ScreenRoute {
    public static final PayBillMainScreen instance = new PayBillMainScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "pay_bill_main_screen"));

    /**
     * The constructor is public, so more instances can exist; they still equal instance and share
     * its constant hash.
     */
    public PayBillMainScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PayBillMainScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1930916638;
    }

    @Override
    public final String toString() {
        return "PayBillMainScreen";
    }
}
