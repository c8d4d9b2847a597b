/*
 * Describes the "call_summary_screen" destination nested under the home graph's route, published
 * through a static singleton-style field.
 */
package app.screens3;

import network.RouteSpec;

public final class CallSummaryScreen extends ScreenRoute {
    public static final CallSummaryScreen instance = new CallSummaryScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "call_summary_screen"));

    public CallSummaryScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof CallSummaryScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Any fixed value keeps the equals contract here, because every instance is equal;
        // changing it alters hashing but never equality.
        return -1016779486;
    }

    @Override
    public final String toString() {
        return "CallSummaryScreen";
    }
}
