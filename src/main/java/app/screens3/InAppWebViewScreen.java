/*
 * Provides two shared web view destinations that take a "title" argument, one under the main graph
 * and one under the home graph, and compares them by route path rather than by type.
 */
package app.screens3;

import java.util.Objects;
import network.RouteSpec;

public final class InAppWebViewScreen extends ScreenRoute {
    public static final InAppWebViewScreen instance;
    /** The home graph's landline web view ("ptcl_in_app_web_view_screen"), merged from InAppWebViewScreen.2.java. */
    public static final InAppWebViewScreen ptcl;

    static {
        // Each spec gets its argument before being wrapped, and ScreenRoute keeps the same
        // RouteSpec object, so both fields expose specs already carrying "title".
        RouteSpec route = new RouteSpec(MainGraph.instance.route.getPath(),"in_app_web_view_screen");
        route.addArgument("title");
        instance = new InAppWebViewScreen(route);
        RouteSpec ptclRoute = new RouteSpec(HomeGraph.instance.route.getPath(), "ptcl_in_app_web_view_screen");
        ptclRoute.addArgument("title");
        ptcl = new InAppWebViewScreen(ptclRoute);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InAppWebViewScreen)) return false;
        // Equality compares path strings, so instance and ptcl are equal only if their getPath
        // values match.
        return Objects.equals(route.getPath(), ((InAppWebViewScreen) other).route.getPath());
    }

    @Override
    public final int hashCode() {
        // Mixes a fixed constant with the path's hash; Objects.hashCode gives 0 for a null path,
        // and equal paths give equal hashes.
        return 31 * 1639692059 + Objects.hashCode(route.getPath());
    }

    @Override
    public final String toString() {
        return "InAppWebViewScreen";
    }

    public InAppWebViewScreen(RouteSpec route) {
        super(route);
    }
}
