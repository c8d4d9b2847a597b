/*
 * Declares a shared, argument-free destination under the home graph's route whose path segment,
 * tax_certificate, does not follow the class name.
 */
package app.screens3;

import network.RouteSpec;

public final class DalmeRaScreen extends ScreenRoute {
    public static final DalmeRaScreen INSTANCE;

    static {
        // HomeGraph.instance must be non-null when this initializer runs.
        DalmeRaScreen dalmeRaScreen = new DalmeRaScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "tax_certificate"));
        INSTANCE = dalmeRaScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is decided by class alone.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DalmeRaScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1768121994;
    }

    @Override
    public final String toString() {
        return "DalmeRaScreen";
    }

    public DalmeRaScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
