/*
 * Holds one shared, argument-free destination under the home graph's route. Equality and hashing
 * depend only on the class, so any two instances are equal and hash alike.
 */
package app.screens3;

import network.RouteSpec;

public final class AppVasDetailsScreen extends ScreenRoute {
    public static final AppVasDetailsScreen INSTANCE;

    static {
        // Reading HomeGraph.instance here means a null home graph makes class initialization fail.
        AppVasDetailsScreen appVasDetailsScreen = new AppVasDetailsScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "app_vas_details_screen"));
        INSTANCE = appVasDetailsScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVasDetailsScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -870996235;
    }

    @Override
    public final String toString() {
        return "AppVasDetailsScreen";
    }

    public AppVasDetailsScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
