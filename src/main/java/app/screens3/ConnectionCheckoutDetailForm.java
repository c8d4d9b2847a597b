/*
 * Supplies one shared destination under the home graph's route that takes no arguments. Its path
 * segment and its toString label carry a prefix that the class name lacks.
 */
package app.screens3;

import network.RouteSpec;

public final class ConnectionCheckoutDetailForm extends ScreenRoute {
    public static final ConnectionCheckoutDetailForm INSTANCE;

    static {
        ConnectionCheckoutDetailForm connectionCheckoutDetailForm = new ConnectionCheckoutDetailForm(new RouteSpec(HomeGraph.instance.route.getRoute(), "ptcl_connection_checkout_detail_form"));
        INSTANCE = connectionCheckoutDetailForm;
    }

    /**
     * Equality ignores state entirely: any instance of this class equals any other, and hashCode
     * returns a constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionCheckoutDetailForm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 363863320;
    }

    @Override
    public final String toString() {
        return "PTCLConnectionCheckoutDetailForm";
    }

    public ConnectionCheckoutDetailForm(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
