/*
 * Defines the "login_first_time" destination nested under the authentication graph's route rather
 * than the home graph's.
 */
package app.screens3;

import network.RouteSpec;

public final class LoginFirstScreen extends ScreenRoute {
    /**
     * Reading AuthenticationGraph.instance makes that class's static initialization run before
     * this spec is built.
     */
    public static final LoginFirstScreen instance = new LoginFirstScreen(new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "login_first_time"));

    public LoginFirstScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginFirstScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 304890193;
    }

    @Override
    public final String toString() {
        return "LoginFirst";
    }
}
