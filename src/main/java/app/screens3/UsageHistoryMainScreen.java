package app.screens3;

import network.RouteSpec;

public final class UsageHistoryMainScreen extends ScreenRoute {
    public static final UsageHistoryMainScreen instance = new UsageHistoryMainScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "usage_history_main_screen"));

    public UsageHistoryMainScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UsageHistoryMainScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 416423864;
    }

    @Override
    public final String toString() {
        return "UsageHistoryMainScreen";
    }
}
