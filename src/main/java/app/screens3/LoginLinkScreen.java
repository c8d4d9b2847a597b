/*
 * Declares the authentication-graph destination whose segment is "login_link", shared as one
 * static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class LoginLinkScreen extends ScreenRoute {
    public static final LoginLinkScreen instance = new LoginLinkScreen(new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "login_link"));

    public LoginLinkScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Null and objects of other classes fail this check; any two objects of this class count
        // as equal.
        if (!(other instanceof LoginLinkScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -821270215;
    }

    @Override
    public final String toString() {
        return "LoginLink";
    }
}
