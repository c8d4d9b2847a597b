/*
 * Declares the shared destination "video_list_screen" under the authentication graph's route path,
 * with one argument, "tutorialsList".
 */
package app.screens3;

import network.RouteSpec;

public final class VideoListScreen extends ScreenRoute {
    public static final VideoListScreen instance;

    static {
        // The parent comes from AuthenticationGraph.instance, and the argument is added before
        // wrapping, so instance's spec already lists "tutorialsList".
        RouteSpec route = new RouteSpec(AuthenticationGraph.instance.route.getPath(),"video_list_screen");
        route.addArgument("tutorialsList");
        instance = new VideoListScreen(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoListScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -463867077;
    }

    @Override
    public final String toString() {
        return "VideoListScreen";
    }

    public VideoListScreen(RouteSpec route) {
        super(route);
    }
}
