/*
 * Declares a shared, argument-free destination under the home graph's route and exposes it under
 * two static names, INSTANCE and instance. Static initializers run in source order, so instance is
 * assigned only after the static block sets INSTANCE; placing that field above the block would
 * leave it null.
 */
package app.screens3;

import network.RouteSpec;

public final class IxviVanMainScreen extends ScreenRoute {
    public static final IxviVanMainScreen INSTANCE;

    static {
        IxviVanMainScreen ixviVanMainScreen = new IxviVanMainScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "duplicate_sim_main_screen"));
        INSTANCE = ixviVanMainScreen;
    }

    /** The same destination under the name the Kotlin callers use. */
    public static final IxviVanMainScreen instance = INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxviVanMainScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1717189117;
    }

    @Override
    public final String toString() {
        return "IxviVanMainScreen";
    }

    public IxviVanMainScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
