/*
 * Declares the home-graph destination whose segment is "choose_sim_screen", shared through one
 * static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class ChooseSimConnectionScreen extends ScreenRoute {
    /**
     * The instance is assigned once while the class initializes, and the final field cannot be
     * reassigned afterward.
     */
    public static final ChooseSimConnectionScreen instance = new ChooseSimConnectionScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "choose_sim_screen"));

    public ChooseSimConnectionScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChooseSimConnectionScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -465504904;
    }

    @Override
    public final String toString() {
        // The label keeps the class name, while the route segment is the shorter
        // "choose_sim_screen".
        return "ChooseSimConnectionScreen";
    }
}
