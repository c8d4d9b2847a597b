package app.screens3;

import network.RouteSpec;

public final class VasScreen extends ScreenRoute {
    public static final VasScreen instance = new VasScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "vas_screen"));

    public VasScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof VasScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2113497708;
    }

    @Override
    public final String toString() {
        return "VasScreen";
    }
}
