/*
 * Declares a shared destination under the home graph's route with no arguments. Its path segment
 * shares its prefix with those of IxviVanMainScreen and IxviVanOTPVerificationScreen rather than
 * following the class name.
 */
package app.screens3;

import network.RouteSpec;

public final class IxviVanOTPStepTwoScreen extends ScreenRoute {
    public static final IxviVanOTPStepTwoScreen INSTANCE;

    static {
        // HomeGraph.instance must be non-null here.
        IxviVanOTPStepTwoScreen ixviVanOTPStepTwoScreen = new IxviVanOTPStepTwoScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "duplicate_sim_otp_step_two_screen"));
        INSTANCE = ixviVanOTPStepTwoScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxviVanOTPStepTwoScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 864580351;
    }

    @Override
    public final String toString() {
        return "IxviVanOTPStepTwoScreen";
    }

    public IxviVanOTPStepTwoScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
