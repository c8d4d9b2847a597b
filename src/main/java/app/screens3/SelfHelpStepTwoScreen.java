/*
 * Provides the shared destination "self_help_step_two_screen" under the main graph's route path,
 * equal by type alone.
 */
package app.screens3;

import network.RouteSpec;

public final class SelfHelpStepTwoScreen extends ScreenRoute {
    public static final SelfHelpStepTwoScreen instance = new SelfHelpStepTwoScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"self_help_step_two_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelfHelpStepTwoScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -455716627;
    }

    @Override
    public final String toString() {
        return "SelfHelpStepTwoScreen";
    }

    public SelfHelpStepTwoScreen(RouteSpec route) {
        // ScreenRoute keeps the passed RouteSpec as is, so getRoute and getDestination both return
        // this exact object.
        super(route);
    }
}
