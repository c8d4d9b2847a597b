package app.screens3;

import network.RouteSpec;

public final class ManageFavouriteScreen extends ScreenRoute {
    public static final ManageFavouriteScreen instance = new ManageFavouriteScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "manage_favourite_screen"));

    public ManageFavouriteScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ManageFavouriteScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1922940464;
    }

    @Override
    public final String toString() {
        return "ManageFavouriteScreen";
    }
}
