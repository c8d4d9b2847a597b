/*
 * Declares the shared destination "pricing_plan" under the main graph's route path, equal by type
 * only.
 */
package app.screens3;

import network.RouteSpec;

public final class PricingPlan extends ScreenRoute {
    public static final PricingPlan instance = new PricingPlan(
            new RouteSpec(MainGraph.instance.route.getPath(),"pricing_plan")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // null and every other type fail the instanceof check and return false; any PricingPlan
        // returns true.
        if (!(other instanceof PricingPlan)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -670075459;
    }

    @Override
    public final String toString() {
        return "PricingPlan";
    }

    public PricingPlan(RouteSpec route) {
        super(route);
    }
}
