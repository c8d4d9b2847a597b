/*
 * Provides the shared destination "self_help_step_five_screen" under the main graph's route path,
 * with no arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class SelfHelpStepFiveScreen extends ScreenRoute {
    public static final SelfHelpStepFiveScreen instance = new SelfHelpStepFiveScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"self_help_step_five_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Each self-help step is its own class, so this check keeps step five unequal to the other
        // steps while all step-five instances match.
        if (!(other instanceof SelfHelpStepFiveScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1318130359;
    }

    @Override
    public final String toString() {
        return "SelfHelpStepFiveScreen";
    }

    public SelfHelpStepFiveScreen(RouteSpec route) {
        super(route);
    }
}
