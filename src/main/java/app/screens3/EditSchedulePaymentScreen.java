/*
 * Declares a shared destination under the home graph's route that takes one argument named
 * identifier, which is added to the spec before the instance is built from it.
 */
package app.screens3;

import network.RouteSpec;

public final class EditSchedulePaymentScreen extends ScreenRoute {
    public static final EditSchedulePaymentScreen INSTANCE;

    static {
        RouteSpec routeSpec = new RouteSpec(HomeGraph.instance.route.getRoute(), "edit_schedule_payment_screen");
        routeSpec.addArgument("identifier");
        INSTANCE = new EditSchedulePaymentScreen(routeSpec);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are equal, and hashCode returns one constant, which keeps the two methods
        // consistent.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditSchedulePaymentScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 343611903;
    }

    @Override
    public final String toString() {
        return "EditSchedulePaymentScreen";
    }

    public EditSchedulePaymentScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
