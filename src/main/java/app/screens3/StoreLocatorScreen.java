package app.screens3;

import network.RouteSpec;

public final class StoreLocatorScreen extends ScreenRoute {
    public static final StoreLocatorScreen instance = new StoreLocatorScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"store_locator_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof StoreLocatorScreen;
    }

    @Override
    public final int hashCode() {
        return "store_locator_screen".hashCode();
    }

    @Override
    public final String toString() {
        return "StoreLocatorScreen";
    }

    public StoreLocatorScreen(RouteSpec route) {
        super(route);
    }
}
