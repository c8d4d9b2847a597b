package app.screens3;

import network.RouteSpec;

/** Parent of the log-in destinations (login, OTP, verification, help videos), under "root_graph". */
public final class AuthenticationGraph extends ScreenRoute {
    public static final AuthenticationGraph instance = new AuthenticationGraph(new RouteSpec("root_graph", "authentication_graph"));

    public AuthenticationGraph(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "AUTHENTICATION";
    }
}
