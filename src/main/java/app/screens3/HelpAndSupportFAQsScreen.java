/*
 * Builds the "help_and_support_FAQs" destination under the home graph, adding two parameters to
 * its spec before creating the shared static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class HelpAndSupportFAQsScreen extends ScreenRoute {
    public static final HelpAndSupportFAQsScreen instance;

    static {
        RouteSpec route = new RouteSpec(HomeGraph.instance.route.getRoute(), "help_and_support_FAQs");
        // Both addParam calls act on the same spec, in this order, before the constructor runs, so
        // the shared instance carries "FAQ_TOOLBAR" and "faqAppIdentifier".
        route.addParam("FAQ_TOOLBAR");
        route.addParam("faqAppIdentifier");
        instance = new HelpAndSupportFAQsScreen(route);
    }

    public HelpAndSupportFAQsScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof HelpAndSupportFAQsScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1278838344;
    }

    @Override
    public final String toString() {
        return "HelPAndSupportFAQs";
    }
}
