/*
 * Declares the shared destination "self_help_step_four_screen" under the main graph's route path,
 * compared by type only.
 */
package app.screens3;

import network.RouteSpec;

public final class SelfHelpStepFourScreen extends ScreenRoute {
    /**
     * Its spec is built once from MainGraph's route path when this class initializes, and the
     * final field is not reassigned afterwards.
     */
    public static final SelfHelpStepFourScreen instance = new SelfHelpStepFourScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"self_help_step_four_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelfHelpStepFourScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1926847677;
    }

    @Override
    public final String toString() {
        return "SelfHelpStepFourScreen";
    }

    public SelfHelpStepFourScreen(RouteSpec route) {
        super(route);
    }
}
