package app.screens3;

import network.RouteSpec;

/** The home graph's destination "vas_main_second_screen": a VAS category's services. */
public final class VasMainSecondScreen extends ScreenRoute {
    public static final VasMainSecondScreen instance = new VasMainSecondScreen(new RouteSpec(HomeGraph.instance.route.getPath(), "vas_main_second_screen"));

    public VasMainSecondScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "VasMainSecondScreen";
    }
}
