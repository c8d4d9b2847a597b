package app.screens3;

import network.RouteSpec;

// Base for navigation destinations; holds the destination's route spec.
public abstract class ScreenRoute {
    /**
     * Final, so a destination's route spec cannot be replaced after construction.
     */
    public final RouteSpec route;

    public ScreenRoute(RouteSpec route) {
        this.route = route;
    }

    public RouteSpec getRoute() {
        return this.route;
    }

    public RouteSpec getDestination() { return this.route; }
}
