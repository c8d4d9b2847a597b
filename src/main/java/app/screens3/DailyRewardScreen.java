package app.screens3;

import network.RouteSpec;

public final class DailyRewardScreen extends ScreenRoute {
    public static final DailyRewardScreen instance = new DailyRewardScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "daily_reward"));

    public DailyRewardScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DailyRewardScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 915714324;
    }

    @Override
    public final String toString() {
        return "DailyRewardScreen";
    }
}
