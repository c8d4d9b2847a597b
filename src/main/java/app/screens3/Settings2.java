/*
 * Declares the shared "settings" destination under the main graph's route path, with type-only
 * equality.
 */
package app.screens3;

import network.RouteSpec;

public final class Settings2 extends ScreenRoute {
    public static final Settings2 instance = new Settings2(
            new RouteSpec(MainGraph.instance.route.getPath(),"settings")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Settings2)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2079153867;
    }

    @Override
    public final String toString() {
        // Returns "Settings" rather than the class name, so this is the text that logs and string
        // comparisons see.
        return "Settings";
    }

    public Settings2(RouteSpec route) {
        super(route);
    }
}
