package app.screens3;

import network.RouteSpec;

/** The screen that saves a number as a favourite, under the home graph. */
public final class MarkAsFavoriteScreen extends ScreenRoute {
    public static final MarkAsFavoriteScreen instance = new MarkAsFavoriteScreen(new RouteSpec(HomeGraph.instance.route.getPath(), "mark_as_favorite_screen"));

    public MarkAsFavoriteScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "MarkAsFavoriteScreen";
    }
}
