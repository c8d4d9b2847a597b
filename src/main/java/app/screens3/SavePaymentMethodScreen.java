/*
 * Declares a shared destination beneath the home graph's route with no route arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class SavePaymentMethodScreen extends ScreenRoute {
    public static final SavePaymentMethodScreen INSTANCE;

    static {
        // Requires HomeGraph.instance to be non-null when this class is first initialized.
        SavePaymentMethodScreen savePaymentMethodScreen = new SavePaymentMethodScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "save_payment_method_screen"));
        INSTANCE = savePaymentMethodScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        // Instances are interchangeable, because equals compares only the class and hashCode never
        // varies.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavePaymentMethodScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1688574524;
    }

    @Override
    public final String toString() {
        return "SavePaymentMethodScreen";
    }

    public SavePaymentMethodScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
