/*
 * Declares a shared destination under the home graph's route whose spec carries one argument,
 * identifier.
 */
package app.screens3;

import network.RouteSpec;

public final class AddSchedulePaymentSecondScreen extends ScreenRoute {
    public static final AddSchedulePaymentSecondScreen INSTANCE;

    static {
        // HomeGraph.instance must be set by the time this initializer runs, because its route is
        // read first.
        RouteSpec routeSpec = new RouteSpec(HomeGraph.instance.route.getRoute(), "add_schedule_payment_second_screen");
        routeSpec.addArgument("identifier");
        INSTANCE = new AddSchedulePaymentSecondScreen(routeSpec);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality checks only the class, consistent with the fixed hashCode, so every instance is
        // interchangeable.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddSchedulePaymentSecondScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1252252992;
    }

    @Override
    public final String toString() {
        return "AddSchedulePaymentSecondScreen";
    }

    public AddSchedulePaymentSecondScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
