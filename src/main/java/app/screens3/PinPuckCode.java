/*
 * Declares the shared destination "pin_puck_code" under the main graph's route path, with
 * type-only equality.
 */
package app.screens3;

import network.RouteSpec;

public final class PinPuckCode extends ScreenRoute {
    /**
     * Created once during class initialization from MainGraph's route path.
     */
    public static final PinPuckCode instance = new PinPuckCode(
            new RouteSpec(MainGraph.instance.route.getPath(),"pin_puck_code")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PinPuckCode)) return false;
        // Any PinPuckCode equals this one, whatever route it wraps.
        return true;
    }

    @Override
    public final int hashCode() {
        return -648918243;
    }

    @Override
    public final String toString() {
        return "PinPuckCode";
    }

    public PinPuckCode(RouteSpec route) {
        super(route);
    }
}
