/*
 * Builds the "update_contact_details_main" destination under the authentication graph, adding one
 * parameter before creating the shared static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class UpdateContactDetailsScreen extends ScreenRoute {
    public static final UpdateContactDetailsScreen instance;

    static {
        RouteSpec route = new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "update_contact_details_main");
        // QuestionAnswerScreen adds the same parameter name, so a rename must be made in both
        // static blocks to keep them matching.
        route.addParam("OTPScreenTransferDataForContactDetails");
        instance = new UpdateContactDetailsScreen(route);
    }

    public UpdateContactDetailsScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateContactDetailsScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 45507381;
    }

    @Override
    public final String toString() {
        return "UpdateContactDetails";
    }
}
