/*
 * Provides one shared navigation destination, "bridavex_checkout_confromation_form" under the main
 * graph's path, compared by type rather than by route.
 */
package app.screens3;

import network.RouteSpec;

public final class CarrierCheckOutConfromationForm extends ScreenRoute {
    /**
     * Reading MainGraph.instance triggers MainGraph's class initialization, so the parent path is
     * read once, when this class is first initialized, and kept in this shared spec.
     */
    public static final CarrierCheckOutConfromationForm instance = new CarrierCheckOutConfromationForm(
            new RouteSpec(MainGraph.instance.route.getPath(),"bridavex_checkout_confromation_form")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarrierCheckOutConfromationForm)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 138078582;
    }

    @Override
    public final String toString() {
        return "AcmeCheckOutConfromationForm";
    }

    public CarrierCheckOutConfromationForm(RouteSpec route) {
        super(route);
    }
}
