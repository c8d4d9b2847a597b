/*
 * Defines a home-graph destination for the checkout city list form, built once during class
 * initialization and shared through a static field.
 */
package app.screens3;

import network.RouteSpec;

public final class CheckOutCityListFormScreen extends ScreenRoute {
    public static final CheckOutCityListFormScreen instance = new CheckOutCityListFormScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "bridavex_checkout_city_list_form"));

    public CheckOutCityListFormScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckOutCityListFormScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1644898390;
    }

    @Override
    public final String toString() {
        // String conversion yields this fixed label rather than the route segment given to the
        // RouteSpec above.
        return "BridavexCheckOutCityListForm";
    }
}
