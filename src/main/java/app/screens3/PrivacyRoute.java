/*
 * Provides the shared destination "privacy_route" under the main graph's path, declaring two route
 * arguments, "titleSend" then "identifierSend".
 */
package app.screens3;

import network.RouteSpec;

public final class PrivacyRoute extends ScreenRoute {
    public static final PrivacyRoute instance;

    static {
        RouteSpec route = new RouteSpec(MainGraph.instance.route.getPath(),"privacy_route");
        // Arguments are added in this order before the spec is wrapped, and the same RouteSpec
        // object is then held by instance.
        route.addArgument("titleSend");
        route.addArgument("identifierSend");
        instance = new PrivacyRoute(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivacyRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -992305229;
    }

    @Override
    public final String toString() {
        return "PrivacyRoute";
    }

    public PrivacyRoute(RouteSpec route) {
        super(route);
    }
}
