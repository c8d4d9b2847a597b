/*
 * Declares the "pay_bill_amount_screen" destination under the home graph as one shared static
 * instance.
 */
package app.screens3;

import network.RouteSpec;

public final class PayBillAmountScreen extends ScreenRoute {
    public static final PayBillAmountScreen instance = new PayBillAmountScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "pay_bill_amount_screen"));

    public PayBillAmountScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PayBillAmountScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is consistent with equals, because all instances of this class compare
        // equal.
        return -1644019455;
    }

    @Override
    public final String toString() {
        return "PayBillAmountScreen";
    }
}
