/*
 * Declares the home-graph destination with segment "fnf_screen" as one shared static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class FNFScreen extends ScreenRoute {
    public static final FNFScreen instance = new FNFScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "fnf_screen"));

    public FNFScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FNFScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash code is consistent with equals, since every instance of this class compares
        // equal.
        return 1737196504;
    }

    @Override
    public final String toString() {
        return "FNFScreen";
    }
}
