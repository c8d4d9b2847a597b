/*
 * Declares the authentication-graph destination with segment "update_contact_email", shared as one
 * static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class UpdateContactEmailScreen extends ScreenRoute {
    /**
     * Reading AuthenticationGraph.instance makes that class's static initialization run before
     * this spec is created.
     */
    public static final UpdateContactEmailScreen instance = new UpdateContactEmailScreen(new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "update_contact_email"));

    public UpdateContactEmailScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateContactEmailScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1444765007;
    }

    @Override
    public final String toString() {
        return "UpdateContactEmail";
    }
}
