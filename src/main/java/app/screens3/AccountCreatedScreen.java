package app.screens3;

import network.RouteSpec;

/** The screen shown once a wallet account has been opened, in the home graph. */
public final class AccountCreatedScreen extends ScreenRoute {
    public static final AccountCreatedScreen instance = new AccountCreatedScreen(new RouteSpec(HomeGraph.instance.route.getPath(), "account_created_screen"));

    public AccountCreatedScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "AccountCreatedScreen";
    }
}
