/*
 * Holds the single shared destination for "bridavex_checkout_detail_form", nested under the main
 * graph's route path.
 */
package app.screens3;

import network.RouteSpec;

public final class CarrierCheckOutDetailForm extends ScreenRoute {
    public static final CarrierCheckOutDetailForm instance = new CarrierCheckOutDetailForm(
            new RouteSpec(MainGraph.instance.route.getPath(),"bridavex_checkout_detail_form")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarrierCheckOutDetailForm)) return false;
        // Any object of this class equals any other, whatever RouteSpec each was built with, so
        // extra instances made through the public constructor still match instance.
        return true;
    }

    @Override
    public final int hashCode() {
        return 702896702;
    }

    @Override
    public final String toString() {
        return "AcmeCheckOutDetailForm";
    }

    public CarrierCheckOutDetailForm(RouteSpec route) {
        super(route);
    }
}
