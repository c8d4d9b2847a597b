/*
 * Represents the home-graph destination with segment "trouble_shoot_feed_back_screen", shared
 * through one static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class TroubleShootFeedBackScreen extends ScreenRoute {
    public static final TroubleShootFeedBackScreen instance = new TroubleShootFeedBackScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "trouble_shoot_feed_back_screen"));

    /**
     * The constructor is public, so callers can build more instances; they still equal instance
     * and share its hash.
     */
    public TroubleShootFeedBackScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof TroubleShootFeedBackScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1479540619;
    }

    @Override
    public final String toString() {
        return "TroubleShootFeedBackScreen";
    }
}
