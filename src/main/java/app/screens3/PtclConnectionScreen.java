package app.screens3;

import network.RouteSpec;

public final class PtclConnectionScreen extends ScreenRoute {
    public static final PtclConnectionScreen instance = new PtclConnectionScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "ptcl_connection_screen"));

    public PtclConnectionScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PtclConnectionScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1602243433;
    }

    @Override
    public final String toString() {
        return "PtclConnectionScreen";
    }
}
