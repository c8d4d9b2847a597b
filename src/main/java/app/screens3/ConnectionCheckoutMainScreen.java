/*
 * Declares a shared destination under the home graph's route with no arguments. Its path segment
 * and its toString label carry a prefix that is not found in the class name.
 */
package app.screens3;

import network.RouteSpec;

public final class ConnectionCheckoutMainScreen extends ScreenRoute {
    public static final ConnectionCheckoutMainScreen INSTANCE;

    static {
        // Class initialization reads HomeGraph.instance, so a null there surfaces as an
        // initialization error.
        ConnectionCheckoutMainScreen connectionCheckoutMainScreen = new ConnectionCheckoutMainScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "ptcl_connection_checkout_main_screen"));
        INSTANCE = connectionCheckoutMainScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionCheckoutMainScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1849808872;
    }

    @Override
    public final String toString() {
        return "PTCLConnectionCheckoutMainScreen";
    }

    public ConnectionCheckoutMainScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
