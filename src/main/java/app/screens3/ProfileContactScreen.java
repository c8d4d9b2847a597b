/*
 * Declares the shared destination "profile_contact_screen" under the main graph's path, carrying
 * four route arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class ProfileContactScreen extends ScreenRoute {
    public static final ProfileContactScreen instance;

    static {
        RouteSpec route = new RouteSpec(MainGraph.instance.route.getPath(),"profile_contact_screen");
        // All four arguments are registered before the constructor runs, in the order
        // selectedNumber, isEmail, fromDashboard, isIxviVanUsecase; instance then holds that same
        // spec object.
        route.addArgument("selectedNumber");
        route.addArgument("isEmail");
        route.addArgument("fromDashboard");
        route.addArgument("isIxviVanUsecase");
        instance = new ProfileContactScreen(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileContactScreen)) return false;
        // Equality still ignores the route and its arguments, comparing by type only.
        return true;
    }

    @Override
    public final int hashCode() {
        return -216632427;
    }

    @Override
    public final String toString() {
        return "ProfileContactScreen";
    }

    public ProfileContactScreen(RouteSpec route) {
        super(route);
    }
}
