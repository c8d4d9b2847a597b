/*
 * Represents the "selected_device_detail_screen" destination under the home graph as one shared
 * static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class SelectedDeviceDetailScreen extends ScreenRoute {
    public static final SelectedDeviceDetailScreen instance = new SelectedDeviceDetailScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "selected_device_detail_screen"));

    public SelectedDeviceDetailScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectedDeviceDetailScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash satisfies the equals contract, because equality here depends only on
        // the class.
        return -1485895648;
    }

    @Override
    public final String toString() {
        return "SelectedDeviceDetailScreen";
    }
}
