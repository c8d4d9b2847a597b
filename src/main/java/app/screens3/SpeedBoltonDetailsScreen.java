package app.screens3;

import network.RouteSpec;

/** The home graph's destination "speed_bolton_detail_screen": a speed bolton's details. */
public final class SpeedBoltonDetailsScreen extends ScreenRoute {
    public static final SpeedBoltonDetailsScreen instance = new SpeedBoltonDetailsScreen(new RouteSpec(HomeGraph.instance.route.getPath(), "speed_bolton_detail_screen"));

    public SpeedBoltonDetailsScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "SpeedBoltonDetailsScreen";
    }
}
