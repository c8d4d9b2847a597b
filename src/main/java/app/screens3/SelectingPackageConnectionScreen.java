/*
 * Builds the home-graph destination with segment "selecting_package_screen" and a "type"
 * parameter, then stores it as one static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class SelectingPackageConnectionScreen extends ScreenRoute {
    public static final SelectingPackageConnectionScreen instance;

    static {
        RouteSpec route = new RouteSpec(HomeGraph.instance.route.getRoute(), "selecting_package_screen");
        // The parameter is added before construction, so code that reads instance after
        // initialization sees "type" already on the spec.
        route.addParam("type");
        instance = new SelectingPackageConnectionScreen(route);
    }

    public SelectingPackageConnectionScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectingPackageConnectionScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1078655888;
    }

    @Override
    public final String toString() {
        // The label differs from both the class name and the route segment, so none of the three
        // can be derived from another.
        return "SelectingPackageConnection";
    }
}
