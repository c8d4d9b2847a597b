/*
 * Declares the "self_help_main_screen" destination under the home graph's route, exposed through
 * one static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class SelfHelpMainScreen extends ScreenRoute {
    public static final SelfHelpMainScreen instance = new SelfHelpMainScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "self_help_main_screen"));

    public SelfHelpMainScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SelfHelpMainScreen)) return false;
        // The route is not compared, so any two instances of this class are equal whatever spec
        // they hold.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1073229476;
    }

    @Override
    public final String toString() {
        return "SelfHelpMainScreen";
    }
}
