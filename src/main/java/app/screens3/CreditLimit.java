/*
 * Provides the shared destination "credit_limit_screen" under the main graph's route path, with
 * type-only equality.
 */
package app.screens3;

import network.RouteSpec;

public final class CreditLimit extends ScreenRoute {
    public static final CreditLimit instance = new CreditLimit(
            new RouteSpec(MainGraph.instance.route.getPath(),"credit_limit_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditLimit)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the same value for every instance, matching equals, under which all instances of
        // this class are equal.
        return 1745735152;
    }

    @Override
    public final String toString() {
        return "CreditLimit";
    }

    public CreditLimit(RouteSpec route) {
        super(route);
    }
}
