/*
 * Provides the shared destination whose route segment is "bridavex_payment_success_screen" under
 * the main graph's path, registering no arguments.
 */
package app.screens3;

import network.RouteSpec;

public final class CarrierPaymentForm extends ScreenRoute {
    /**
     * The parent path comes from MainGraph.instance at class initialization, so this route spec is
     * built once and shared through instance.
     */
    public static final CarrierPaymentForm instance = new CarrierPaymentForm(
            new RouteSpec(MainGraph.instance.route.getPath(),"bridavex_payment_success_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarrierPaymentForm)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 887213447;
    }

    @Override
    public final String toString() {
        return "AcmePaymentForm";
    }

    public CarrierPaymentForm(RouteSpec route) {
        super(route);
    }
}
