/*
 * Declares a shared destination under the home graph's route that takes no arguments. Its identity
 * is the class itself, since equals checks only the type.
 */
package app.screens3;

import network.RouteSpec;

public final class RunningTroubleShooting extends ScreenRoute {
    public static final RunningTroubleShooting INSTANCE;

    static {
        // It is built when the class initializes, which requires HomeGraph.instance to be set.
        RunningTroubleShooting runningTroubleShooting = new RunningTroubleShooting(new RouteSpec(HomeGraph.instance.route.getRoute(), "running_troubleshooting"));
        INSTANCE = runningTroubleShooting;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunningTroubleShooting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1223524275;
    }

    @Override
    public final String toString() {
        return "RunningTroubleShooting";
    }

    public RunningTroubleShooting(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
