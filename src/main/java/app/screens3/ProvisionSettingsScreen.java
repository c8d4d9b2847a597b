package app.screens3;

import network.RouteSpec;

public final class ProvisionSettingsScreen extends ScreenRoute {
    public static final ProvisionSettingsScreen instance = new ProvisionSettingsScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "provision_settings"));

    public ProvisionSettingsScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ProvisionSettingsScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -853072252;
    }

    @Override
    public final String toString() {
        return "ProvisionSettingsScreen";
    }
}
