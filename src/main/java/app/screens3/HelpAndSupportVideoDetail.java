/*
 * Declares a shared destination under the authentication graph's route that takes one argument,
 * videoURL, which is registered on the spec before construction.
 */
package app.screens3;

import network.RouteSpec;

public final class HelpAndSupportVideoDetail extends ScreenRoute {
    public static final HelpAndSupportVideoDetail INSTANCE;

    static {
        // This reads AuthenticationGraph.instance when the class initializes, and a null value
        // there aborts initialization.
        RouteSpec routeSpec = new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "help_and_support_video_detail");
        routeSpec.addArgument("videoURL");
        INSTANCE = new HelpAndSupportVideoDetail(routeSpec);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and the constant hash code ignore everything but the class.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpAndSupportVideoDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 758999305;
    }

    @Override
    public final String toString() {
        return "HelpAndSupportVideoDetail";
    }

    public HelpAndSupportVideoDetail(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
