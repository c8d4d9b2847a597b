/*
 * Declares the shared destination "bridavex_connection_screen" beneath the main graph's route
 * path, with type-only equality.
 */
package app.screens3;

import network.RouteSpec;

public final class CarrierConnectionScreen extends ScreenRoute {
    public static final CarrierConnectionScreen instance = new CarrierConnectionScreen(
            new RouteSpec(MainGraph.instance.route.getPath(),"bridavex_connection_screen")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarrierConnectionScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, since every instance compares equal; for example two
        // instances with different specs get the same hash and match.
        return -60786323;
    }

    @Override
    public final String toString() {
        return "AcmeConnectionScreen";
    }

    public CarrierConnectionScreen(RouteSpec route) {
        super(route);
    }
}
