package app.screens3;

import network.RouteSpec;

public final class SpeedBoltonListingScreen extends ScreenRoute {
    public static final SpeedBoltonListingScreen instance = new SpeedBoltonListingScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "speed_bolton_listing_screen"));

    public SpeedBoltonListingScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SpeedBoltonListingScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 208494997;
    }

    @Override
    public final String toString() {
        return "SpeedBoltonListingScreen";
    }
}
