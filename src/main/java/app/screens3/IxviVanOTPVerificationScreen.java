/*
 * Provides one shared, argument-free destination under the home graph's route, with class-only
 * equality and a fixed hash code.
 */
package app.screens3;

import network.RouteSpec;

public final class IxviVanOTPVerificationScreen extends ScreenRoute {
    public static final IxviVanOTPVerificationScreen INSTANCE;

    static {
        // Class initialization dereferences HomeGraph.instance, so that object must exist first or
        // the class fails to load.
        IxviVanOTPVerificationScreen ixviVanOTPVerificationScreen = new IxviVanOTPVerificationScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "duplicate_sim_otp_verification_screen"));
        INSTANCE = ixviVanOTPVerificationScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances compare equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxviVanOTPVerificationScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -204834892;
    }

    @Override
    public final String toString() {
        return "IxviVanOTPVerificationScreen";
    }

    public IxviVanOTPVerificationScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
