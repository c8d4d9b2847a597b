/*
 * Declares the "blaze_view_more_screen" destination under the home graph's route and exposes it as
 * a single shared static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class BlazeViewMoreScreen extends ScreenRoute {
    public static final BlazeViewMoreScreen instance = new BlazeViewMoreScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "blaze_view_more_screen"));

    public BlazeViewMoreScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof BlazeViewMoreScreen)) return false;
        // The route is never compared after the type check, so two instances built with different
        // RouteSpec values are still equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return 2105614262;
    }

    @Override
    public final String toString() {
        return "BlazeViewMoreScreen";
    }
}
