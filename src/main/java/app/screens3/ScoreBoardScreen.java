/*
 * Declares the home-graph destination whose segment is "score_board_screen", with no parameters,
 * held in one static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class ScoreBoardScreen extends ScreenRoute {
    /**
     * Unlike FullScreen, which adds a "scoreBoard" parameter, this spec is passed to the
     * constructor with none added.
     */
    public static final ScoreBoardScreen instance = new ScoreBoardScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "score_board_screen"));

    public ScoreBoardScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ScoreBoardScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 316736530;
    }

    @Override
    public final String toString() {
        return "ScoreBoardScreen";
    }
}
