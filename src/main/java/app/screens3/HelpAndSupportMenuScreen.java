/*
 * Provides the shared destination "help_and_support_main_screen" under the main graph's route
 * path, compared by type only.
 */
package app.screens3;

import network.RouteSpec;

public final class HelpAndSupportMenuScreen extends ScreenRoute {
    public static final HelpAndSupportMenuScreen instance = new HelpAndSupportMenuScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"help_and_support_main_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelpAndSupportMenuScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 712547478;
    }

    @Override
    public final String toString() {
        // The returned text is "HelPAndSupportMenuScreen", not the class name character for
        // character, so any code matching on toString must use this exact string.
        return "HelPAndSupportMenuScreen";
    }

    public HelpAndSupportMenuScreen(RouteSpec route) {
        super(route);
    }
}
