/*
 * Defines the home-graph destination whose segment is "troubleshooting", created once and exposed
 * as a static field.
 */
package app.screens3;

import network.RouteSpec;

public final class TroubleShootingScreen extends ScreenRoute {
    public static final TroubleShootingScreen instance = new TroubleShootingScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "troubleshooting"));

    public TroubleShootingScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof TroubleShootingScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Any constant satisfies the equals contract, because every instance of this class is
        // equal.
        return -1786250968;
    }

    @Override
    public final String toString() {
        return "TroubleShooting";
    }
}
