/*
 * Declares the shared destination "self_help_step_three_screen" under the main graph's route path,
 * with no route arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class SelfHelpStepThreeScreen extends ScreenRoute {
    public static final SelfHelpStepThreeScreen instance = new SelfHelpStepThreeScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"self_help_step_three_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelfHelpStepThreeScreen)) return false;
        // Past the instanceof check the route is not compared, so an instance built with another
        // RouteSpec still equals instance.
        return true;
    }

    @Override
    public final int hashCode() {
        return -139821697;
    }

    @Override
    public final String toString() {
        return "SelfHelpStepThreeScreen";
    }

    public SelfHelpStepThreeScreen(RouteSpec route) {
        super(route);
    }
}
