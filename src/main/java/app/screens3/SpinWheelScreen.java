package app.screens3;

import network.RouteSpec;

public final class SpinWheelScreen extends ScreenRoute {
    public static final SpinWheelScreen instance = new SpinWheelScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "spin_wheel_screen"));

    public SpinWheelScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SpinWheelScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1276068325;
    }

    @Override
    public final String toString() {
        return "SpinWheelScreen";
    }
}
