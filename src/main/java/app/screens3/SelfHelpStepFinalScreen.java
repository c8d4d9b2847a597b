/*
 * Defines the home-graph destination whose segment is "self_help_step_final_screen", created once
 * during class initialization.
 */
package app.screens3;

import network.RouteSpec;

public final class SelfHelpStepFinalScreen extends ScreenRoute {
    public static final SelfHelpStepFinalScreen instance = new SelfHelpStepFinalScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "self_help_step_final_screen"));

    public SelfHelpStepFinalScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SelfHelpStepFinalScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value is consistent with equals here, since all instances compare equal;
        // changing it affects only hashing.
        return 1227315031;
    }

    @Override
    public final String toString() {
        return "SelfHelpStepFinalScreen";
    }
}
