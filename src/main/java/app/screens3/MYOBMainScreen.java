/*
 * Provides the shared destination "myob_main_screen" under the main graph's route path, declaring
 * one argument, "currentIndex".
 */
package app.screens3;

import network.RouteSpec;

public final class MYOBMainScreen extends ScreenRoute {
    public static final MYOBMainScreen instance;

    static {
        // Building the spec in a static block lets the argument be added before the final field is
        // assigned, so once initialization finishes instance holds a spec with "currentIndex".
        RouteSpec route = new RouteSpec(MainGraph.instance.route.getPath(),"myob_main_screen");
        route.addArgument("currentIndex");
        instance = new MYOBMainScreen(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MYOBMainScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -572708650;
    }

    @Override
    public final String toString() {
        return "MYOBMainScreen";
    }

    public MYOBMainScreen(RouteSpec route) {
        super(route);
    }
}
