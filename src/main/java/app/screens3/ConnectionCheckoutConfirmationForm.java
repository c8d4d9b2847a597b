/*
 * Supplies one shared, argument-free destination under the home graph's route. Its path segment
 * and its toString label both start with a prefix that the class name lacks, so a search by class
 * name will not find either of them.
 */
package app.screens3;

import network.RouteSpec;

public final class ConnectionCheckoutConfirmationForm extends ScreenRoute {
    public static final ConnectionCheckoutConfirmationForm INSTANCE;

    static {
        // Needs HomeGraph.instance to be set before this class is first touched.
        ConnectionCheckoutConfirmationForm connectionCheckoutConfirmationForm = new ConnectionCheckoutConfirmationForm(new RouteSpec(HomeGraph.instance.route.getRoute(), "ptcl_connection_checkout_confirmation_form"));
        INSTANCE = connectionCheckoutConfirmationForm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionCheckoutConfirmationForm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1927932092;
    }

    @Override
    public final String toString() {
        return "PTCLConnectionCheckoutConfirmationForm";
    }

    public ConnectionCheckoutConfirmationForm(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
