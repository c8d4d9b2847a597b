package app.screens3;

import network.RouteSpec;

public final class ManageProfileScreen extends ScreenRoute {
    public static final ManageProfileScreen instance = new ManageProfileScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "manage_profile"));

    public ManageProfileScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ManageProfileScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1405380112;
    }

    @Override
    public final String toString() {
        return "ManageProfileScreen";
    }
}
