/*
 * Provides the single destination instance for its path segment beneath the home graph's route,
 * with no route arguments and class-based equality.
 */
package app.screens3;

import network.RouteSpec;

public final class AppVasListingScreen extends ScreenRoute {
    public static final AppVasListingScreen INSTANCE;

    static {
        // HomeGraph.instance is dereferenced when this class initializes, so it must be non-null
        // by then.
        AppVasListingScreen appVasListingScreen = new AppVasListingScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "app_vas_listing_screen"));
        INSTANCE = appVasListingScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVasListingScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1081783735;
    }

    @Override
    public final String toString() {
        return "AppVasListingScreen";
    }

    public AppVasListingScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
