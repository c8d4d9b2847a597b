package app.screens3;

import network.RouteSpec;

public final class NewComplaintScreen extends ScreenRoute {
    public static final NewComplaintScreen instance = new NewComplaintScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"new_complaint_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof NewComplaintScreen;
    }

    @Override
    public final int hashCode() {
        return "new_complaint_screen".hashCode();
    }

    @Override
    public final String toString() {
        return "NewComplaintScreen";
    }

    public NewComplaintScreen(RouteSpec route) {
        super(route);
    }
}
