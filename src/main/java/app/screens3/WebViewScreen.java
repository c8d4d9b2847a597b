package app.screens3;

import network.RouteSpec;

public final class WebViewScreen extends ScreenRoute {
    public static final WebViewScreen instance;

    static {
        // The web view destination of the home graph; its title argument is added before the
        // instance is built.
        RouteSpec route = new RouteSpec(HomeGraph.instance.route.getPath(), "web_view_screen");
        route.addArgument("title");
        instance = new WebViewScreen(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebViewScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return "WebViewScreen".hashCode();
    }

    @Override
    public final String toString() {
        return "WebViewScreen";
    }

    public WebViewScreen(RouteSpec route) {
        super(route);
    }
}
