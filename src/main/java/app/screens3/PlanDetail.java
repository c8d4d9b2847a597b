/*
 * Provides the shared destination "plan_detail_screen" under the main graph's route path, with no
 * route arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class PlanDetail extends ScreenRoute {
    public static final PlanDetail instance = new PlanDetail(
            new RouteSpec(MainGraph.instance.route.getPath(),"plan_detail_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanDetail)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -935742100;
    }

    @Override
    public final String toString() {
        // Gives the bare type name, which is all that tells instances apart here since equality
        // ignores the route.
        return "PlanDetail";
    }

    public PlanDetail(RouteSpec route) {
        super(route);
    }
}
