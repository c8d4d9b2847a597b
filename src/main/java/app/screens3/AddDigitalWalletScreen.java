package app.screens3;

import network.RouteSpec;

/** The home graph's destination "add_digital_wallet": the add-digital-wallet screen. */
public final class AddDigitalWalletScreen extends ScreenRoute {
    public static final AddDigitalWalletScreen instance = new AddDigitalWalletScreen(new RouteSpec(HomeGraph.instance.route.getPath(), "add_digital_wallet"));

    public AddDigitalWalletScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "AddDigitalWalletScreen";
    }
}
