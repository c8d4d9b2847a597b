/*
 * Holds the one argument-free destination for its path segment beneath the home graph's route.
 */
package app.screens3;

import network.RouteSpec;

public final class SavePaymentCardDetailScreen extends ScreenRoute {
    public static final SavePaymentCardDetailScreen INSTANCE;

    static {
        // HomeGraph.instance is read during static initialization, so a null value there fails the
        // class load.
        SavePaymentCardDetailScreen savePaymentCardDetailScreen = new SavePaymentCardDetailScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "save_payment_card_detail_screen"));
        INSTANCE = savePaymentCardDetailScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality ignores fields: any instance of this class equals any other, matching the
        // constant hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavePaymentCardDetailScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1899844380;
    }

    @Override
    public final String toString() {
        return "SavePaymentCardDetailScreen";
    }

    public SavePaymentCardDetailScreen(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
