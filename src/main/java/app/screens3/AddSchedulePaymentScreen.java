/*
 * Declares a single shared destination whose RouteSpec joins the home graph's route with a fixed
 * path segment and takes no arguments. Building it reads HomeGraph.instance during class
 * initialization, so that field must already be non-null.
 */
package app.screens3;

import network.RouteSpec;

public final class AddSchedulePaymentScreen extends ScreenRoute {
    public static final AddSchedulePaymentScreen INSTANCE;

    static {
        AddSchedulePaymentScreen addSchedulePaymentScreen = new AddSchedulePaymentScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "add_schedule_payment_screen"));
        INSTANCE = addSchedulePaymentScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances compare equal and share one constant hash code, so the class behaves as
        // one value.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddSchedulePaymentScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1152171092;
    }

    @Override
    public final String toString() {
        return "AddSchedulePaymentScreen";
    }

    public AddSchedulePaymentScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
