package app.screens3;

import network.RouteSpec;

public final class VoucherPackagesDetailsScreen extends ScreenRoute {
    public static final VoucherPackagesDetailsScreen instance = new VoucherPackagesDetailsScreen(
            new RouteSpec(HomeGraph.instance.route.getRoute(), "voucher_packages_details")
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoucherPackagesDetailsScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant satisfies the hashCode contract because equals treats every instance of
        // this class as equal.
        return 1283250035;
    }

    @Override
    public final String toString() {
        return "VoucherPackagesDetailsScreen";
    }

    public VoucherPackagesDetailsScreen(RouteSpec route) {
        super(route);
    }
}
