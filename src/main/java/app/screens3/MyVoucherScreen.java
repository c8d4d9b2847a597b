package app.screens3;

import network.RouteSpec;

public final class MyVoucherScreen extends ScreenRoute {
    public static final MyVoucherScreen instance = new MyVoucherScreen(new RouteSpec(HomeGraph.instance.route.getRoute(), "my_voucher_screen"));

    public MyVoucherScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MyVoucherScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 490697294;
    }

    @Override
    public final String toString() {
        return "MyVoucherScreen";
    }
}
