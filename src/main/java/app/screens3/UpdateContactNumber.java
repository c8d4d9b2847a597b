/*
 * Declares the shared destination "update_contact_number", nested under the authentication graph's
 * route path rather than the main graph's.
 */
package app.screens3;

import network.RouteSpec;

public final class UpdateContactNumber extends ScreenRoute {
    /**
     * The parent path is read from AuthenticationGraph.instance, so that class is initialized
     * first when this one is.
     */
    public static final UpdateContactNumber instance = new UpdateContactNumber(
            new RouteSpec(AuthenticationGraph.instance.route.getPath(),"update_contact_number")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateContactNumber)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2103443446;
    }

    @Override
    public final String toString() {
        return "UpdateContactNumber";
    }

    public UpdateContactNumber(RouteSpec route) {
        super(route);
    }
}
