/*
 * Declares a shared destination under the authentication graph's route with a single argument,
 * OTPScreenTransferDataForContactDetails, which is added to the spec before the instance is
 * constructed.
 */
package app.screens3;

import network.RouteSpec;

public final class IdentificationVerificationScreen extends ScreenRoute {
    public static final IdentificationVerificationScreen INSTANCE;

    static {
        // AuthenticationGraph.instance must be set before this class is first used, because its
        // route is read here.
        RouteSpec routeSpec = new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "identification_verification_screen");
        routeSpec.addArgument("OTPScreenTransferDataForContactDetails");
        INSTANCE = new IdentificationVerificationScreen(routeSpec);
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance equals every other.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentificationVerificationScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -4427137;
    }

    @Override
    public final String toString() {
        return "IdentificationVerificationScreen";
    }

    public IdentificationVerificationScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
