package app.screens3;

import network.RouteSpec;

/** The "payments" bottom-bar tab, beside Home and Help under the dashboard's graph. */
public final class PaymentsScreen extends ScreenRoute {
    public static final PaymentsScreen instance = new PaymentsScreen(new RouteSpec(PlaceOrderAction.instance.route.getPath(), "payments"));

    public PaymentsScreen(RouteSpec route) {
        super(route);
    }

    @Override
    public String toString() {
        return "Payments";
    }
}
