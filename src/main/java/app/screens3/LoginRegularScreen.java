/*
 * Represents the authentication-graph destination with segment "login_regular", created once when
 * the class initializes.
 */
package app.screens3;

import network.RouteSpec;

public final class LoginRegularScreen extends ScreenRoute {
    public static final LoginRegularScreen instance = new LoginRegularScreen(new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "login_regular"));

    public LoginRegularScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginRegularScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Any constant works here because every instance is equal; changing it leaves equality as
        // it is.
        return -1417778691;
    }

    @Override
    public final String toString() {
        return "LoginRegular";
    }
}
