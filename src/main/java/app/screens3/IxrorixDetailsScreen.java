/*
 * Declares the shared destination "ixrorix_details_screen" under the main graph's route path, with
 * no arguments and type-only equality.
 */
package app.screens3;

import network.RouteSpec;

public final class IxrorixDetailsScreen extends ScreenRoute {
    public static final IxrorixDetailsScreen instance = new IxrorixDetailsScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"ixrorix_details_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IxrorixDetailsScreen)) return false;
        // Reaching here means other is of this class, so it counts as equal even when it wraps a
        // different RouteSpec.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1360661227;
    }

    @Override
    public final String toString() {
        return "IxrorixDetailsScreen";
    }

    public IxrorixDetailsScreen(RouteSpec route) {
        super(route);
    }
}
