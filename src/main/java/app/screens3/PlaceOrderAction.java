package app.screens3;

/** The dashboard's own graph, which holds the bottom-bar tabs (home, payments, shop, help, menu); it is the dashboard screen's route. */
public final class PlaceOrderAction {
    public static final DashboardScreen instance = DashboardScreen.instance;

    private PlaceOrderAction() {
    }
}
