/*
 * Defines a singleton, argument-free destination whose route extends the home graph's route by one
 * path segment.
 */
package app.screens3;

import network.RouteSpec;

public final class SavingPointsScreen extends ScreenRoute {
    public static final SavingPointsScreen INSTANCE;

    static {
        // HomeGraph.instance must already be set, since it is dereferenced here.
        SavingPointsScreen savingPointsScreen = new SavingPointsScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "saving_points_screen"));
        INSTANCE = savingPointsScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any instance of the same class.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavingPointsScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1864177189;
    }

    @Override
    public final String toString() {
        return "SavingPointsScreen";
    }

    public SavingPointsScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
