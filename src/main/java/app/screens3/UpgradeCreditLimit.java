/*
 * Provides the shared destination "upgrade_credit_limit" under the main graph's path, declaring
 * one route argument, "identifier".
 */
package app.screens3;

import network.RouteSpec;

public final class UpgradeCreditLimit extends ScreenRoute {
    public static final UpgradeCreditLimit instance;

    static {
        // The static block adds "identifier" before the final field is assigned, so instance then
        // holds this same RouteSpec with the argument included.
        RouteSpec route = new RouteSpec(MainGraph.instance.route.getPath(),"upgrade_credit_limit");
        route.addArgument("identifier");
        instance = new UpgradeCreditLimit(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpgradeCreditLimit)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1816084712;
    }

    @Override
    public final String toString() {
        return "UpgradeCreditLimit";
    }

    public UpgradeCreditLimit(RouteSpec route) {
        super(route);
    }
}
