/*
 * Provides a home-graph destination for handsets and Wi-Fi extenders, created once and shared
 * through a static field.
 */
package app.screens3;

import network.RouteSpec;

public final class HandSetAndWifiExtenderScreen extends ScreenRoute {
    /**
     * The route segment here does not follow the class name, so a lookup by route must use this
     * literal rather than a name derived from the class.
     */
    public static final HandSetAndWifiExtenderScreen instance = new HandSetAndWifiExtenderScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "ptcl_devices_screen"));

    public HandSetAndWifiExtenderScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof HandSetAndWifiExtenderScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1994179170;
    }

    @Override
    public final String toString() {
        return "HandSetAndWifiExtenderScreen";
    }
}
