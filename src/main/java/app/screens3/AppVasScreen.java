/*
 * Defines the home-graph destination whose route segment is "app_vas_screen", shared as one static
 * instance that is equal to every other instance of the class.
 */
package app.screens3;

import network.RouteSpec;

public final class AppVasScreen extends ScreenRoute {
    /**
     * Reading HomeGraph.instance here makes HomeGraph's static initialization run first, if it has
     * not already run.
     */
    public static final AppVasScreen instance = new AppVasScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "app_vas_screen"));

    public AppVasScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AppVasScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1536752805;
    }

    @Override
    public final String toString() {
        return "AppVasScreen";
    }
}
