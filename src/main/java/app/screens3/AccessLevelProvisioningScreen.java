package app.screens3;

import network.RouteSpec;

public final class AccessLevelProvisioningScreen extends ScreenRoute {
    /**
     * Built from the home graph's route, so HomeGraph.instance must be set when this class
     * initializes.
     */
    public static final AccessLevelProvisioningScreen instance = new AccessLevelProvisioningScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "access_level_provisioning"));

    public AccessLevelProvisioningScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // Equality depends on class only, never on route.
        if (!(other instanceof AccessLevelProvisioningScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return "AccessLevelProvisioningScreen".hashCode();
    }

    @Override
    public final String toString() {
        return "AccessLevelProvisioning";
    }
}
