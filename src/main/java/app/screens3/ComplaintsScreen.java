/*
 * Declares the shared destination "complaints_screen", built once from the main graph's route path
 * and compared by type only.
 */
package app.screens3;

import network.RouteSpec;

public final class ComplaintsScreen extends ScreenRoute {
    public static final ComplaintsScreen instance = new ComplaintsScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"complaints_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComplaintsScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the type-only equals above, so every instance used
        // as a map key hashes alike.
        return -2082964794;
    }

    @Override
    public final String toString() {
        return "ComplaintsScreen";
    }

    public ComplaintsScreen(RouteSpec route) {
        super(route);
    }
}
