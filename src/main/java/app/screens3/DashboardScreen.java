package app.screens3;

import network.RouteSpec;

/** The dashboard, the home graph's first screen. */
public final class DashboardScreen extends ScreenRoute {
    public static final DashboardScreen instance = new DashboardScreen(new RouteSpec(HomeGraph.instance.route.getPath(), "dashboard"));

    public DashboardScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "Dashboard";
    }
}
