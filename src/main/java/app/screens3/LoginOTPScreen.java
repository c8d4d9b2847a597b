/*
 * Builds the "login_otp" destination under the authentication graph with an
 * "OTPScreenTransferData" parameter added to its spec, then shares it as one static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class LoginOTPScreen extends ScreenRoute {
    public static final LoginOTPScreen instance;

    static {
        RouteSpec route = new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "login_otp");
        // The parameter is added before the constructor receives the spec, so the shared instance
        // already carries it.
        route.addParam("OTPScreenTransferData");
        instance = new LoginOTPScreen(route);
    }

    public LoginOTPScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginOTPScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1081888268;
    }

    @Override
    public final String toString() {
        return "LoginOTP";
    }
}
