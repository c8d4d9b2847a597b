package app.screens3;

import network.RouteSpec;

public final class InAppWebViewScreen extends ScreenRoute {
    public static final InAppWebViewScreen instance;

    static {
        RouteSpec route = new RouteSpec(MainGraph.instance.route.getPath(),"in_app_web_view_screen");
        // The web view destination takes a title argument; it is added before the instance is
        // built, so every use of instance sees it.
        route.addArgument("title");
        instance = new InAppWebViewScreen(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InAppWebViewScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1639692059;
    }

    @Override
    public final String toString() {
        return "InAppWebViewScreen";
    }

    public InAppWebViewScreen(RouteSpec route) {
        super(route);
    }
}
