/*
 * Declares the shared "help" destination, nested under PlaceOrderAction's route path rather than
 * the main graph's.
 */
package app.screens3;

import network.RouteSpec;

public final class Help extends ScreenRoute {
    /**
     * Reading PlaceOrderAction.instance here initializes that class first, so the parent path is
     * whatever its route's getPath returns at that moment.
     */
    public static final Help instance = new Help(
            new RouteSpec(PlaceOrderAction.instance.route.getPath(),"help")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Help)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1698087554;
    }

    @Override
    public final String toString() {
        return "Help";
    }

    public Help(RouteSpec route) {
        super(route);
    }
}
