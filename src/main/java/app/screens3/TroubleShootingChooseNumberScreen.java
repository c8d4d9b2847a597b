/*
 * Declares the "troubleshooting_choose_number" destination under the home graph, with class-level
 * equality and one shared static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class TroubleShootingChooseNumberScreen extends ScreenRoute {
    public static final TroubleShootingChooseNumberScreen instance = new TroubleShootingChooseNumberScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "troubleshooting_choose_number"));

    public TroubleShootingChooseNumberScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof TroubleShootingChooseNumberScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 58253704;
    }

    @Override
    public final String toString() {
        // The label drops the "Screen" suffix and differs from the route segment, so it cannot be
        // used to rebuild the route.
        return "TroubleShootingChooseNumber";
    }
}
