/*
 * Creates the "full_screen" destination under the home graph with a "scoreBoard" parameter added
 * to its spec, stored as one static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class FullScreen extends ScreenRoute {
    public static final FullScreen instance;

    static {
        RouteSpec route = new RouteSpec(HomeGraph.instance.route.getRoute(), "full_screen");
        // The parameter is added before construction, so the shared instance receives a spec that
        // already carries "scoreBoard".
        route.addParam("scoreBoard");
        instance = new FullScreen(route);
    }

    public FullScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FullScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1709223827;
    }

    @Override
    public final String toString() {
        return "FullScreen";
    }
}
