/*
 * Represents the "claimed_voucher_screen" destination under the home graph, with equality decided
 * by class alone.
 */
package app.screens3;

import network.RouteSpec;

public final class ClaimedVoucherScreen extends ScreenRoute {
    public static final ClaimedVoucherScreen instance = new ClaimedVoucherScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "claimed_voucher_screen"));

    public ClaimedVoucherScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        // An identity match returns at once; otherwise a null argument fails the instanceof test
        // below and yields false.
        if (this == other) return true;
        if (!(other instanceof ClaimedVoucherScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1069805391;
    }

    @Override
    public final String toString() {
        return "ClaimedVoucherScreen";
    }
}
