/*
 * Declares the shared destination "create_ixrorix_screen" under the main graph's path, compared by
 * type alone.
 */
package app.screens3;

import network.RouteSpec;

public final class CreateIxrorixScreen extends ScreenRoute {
    /**
     * The parent path is read from MainGraph.instance once, during this class's initialization,
     * and kept in the shared spec.
     */
    public static final CreateIxrorixScreen instance = new CreateIxrorixScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"create_ixrorix_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateIxrorixScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1532495627;
    }

    @Override
    public final String toString() {
        return "CreateIxrorixScreen";
    }

    public CreateIxrorixScreen(RouteSpec route) {
        super(route);
    }
}
