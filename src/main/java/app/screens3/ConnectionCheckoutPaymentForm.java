/*
 * Holds the one destination instance under the home graph's route, with no arguments. Its path
 * segment omits the word checkout, which the class name and the prefixed toString label both
 * contain.
 */
package app.screens3;

import network.RouteSpec;

public final class ConnectionCheckoutPaymentForm extends ScreenRoute {
    public static final ConnectionCheckoutPaymentForm INSTANCE;

    static {
        ConnectionCheckoutPaymentForm connectionCheckoutPaymentForm = new ConnectionCheckoutPaymentForm(new RouteSpec(HomeGraph.instance.route.getRoute(), "ptcl_connection_payment_form"));
        INSTANCE = connectionCheckoutPaymentForm;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances are equal, consistent with the fixed hash code.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionCheckoutPaymentForm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1072646169;
    }

    @Override
    public final String toString() {
        return "PTCLConnectionCheckoutPaymentForm";
    }

    public ConnectionCheckoutPaymentForm(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
