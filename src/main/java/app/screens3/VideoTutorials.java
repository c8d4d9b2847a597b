/*
 * Provides the shared destination "video_tutorials" under the authentication graph's route path,
 * declaring two arguments, "title" and "isShowSecondLabel".
 */
package app.screens3;

import network.RouteSpec;

public final class VideoTutorials extends ScreenRoute {
    public static final VideoTutorials instance;

    static {
        RouteSpec route = new RouteSpec(AuthenticationGraph.instance.route.getPath(),"video_tutorials");
        // Both arguments are added to the spec before the constructor runs; equals and hashCode
        // below ignore them and compare by type only.
        route.addArgument("title");
        route.addArgument("isShowSecondLabel");
        instance = new VideoTutorials(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoTutorials)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -684923356;
    }

    @Override
    public final String toString() {
        return "VideoTutorials";
    }

    public VideoTutorials(RouteSpec route) {
        super(route);
    }
}
