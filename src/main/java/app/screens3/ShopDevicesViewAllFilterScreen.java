/*
 * Provides the shared destination "shop_devices_view_all_filter_screen" under the main graph's
 * route path, declaring no arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class ShopDevicesViewAllFilterScreen extends ScreenRoute {
    /**
     * Built once at class initialization; the parent path comes from MainGraph.instance, whose
     * class is initialized on first read.
     */
    public static final ShopDevicesViewAllFilterScreen instance = new ShopDevicesViewAllFilterScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"shop_devices_view_all_filter_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShopDevicesViewAllFilterScreen)) return false;
        // Any instance counts as equal, whatever route it wraps.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1628915691;
    }

    @Override
    public final String toString() {
        return "ShopDevicesViewAllFilterScreen";
    }

    public ShopDevicesViewAllFilterScreen(RouteSpec route) {
        super(route);
    }
}
