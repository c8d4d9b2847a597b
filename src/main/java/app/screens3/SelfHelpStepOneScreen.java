/*
 * Provides the shared destination "self_help_step_one_screen", nested under the main graph's route
 * path, with type-only equality.
 */
package app.screens3;

import network.RouteSpec;

public final class SelfHelpStepOneScreen extends ScreenRoute {
    public static final SelfHelpStepOneScreen instance = new SelfHelpStepOneScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"self_help_step_one_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelfHelpStepOneScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash, consistent with equals because any two instances of this class compare
        // equal.
        return 1201095047;
    }

    @Override
    public final String toString() {
        return "SelfHelpStepOneScreen";
    }

    public SelfHelpStepOneScreen(RouteSpec route) {
        super(route);
    }
}
