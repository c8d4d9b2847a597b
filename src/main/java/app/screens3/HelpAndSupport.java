/*
 * Declares a shared, argument-free destination rooted at the authentication graph's route rather
 * than the home graph's.
 */
package app.screens3;

import network.RouteSpec;

public final class HelpAndSupport extends ScreenRoute {
    public static final HelpAndSupport INSTANCE;

    static {
        // AuthenticationGraph.instance is read during class initialization, so it must already be
        // set.
        HelpAndSupport helpAndSupport = new HelpAndSupport(new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "help_and_support"));
        INSTANCE = helpAndSupport;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the class.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpAndSupport)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -492553309;
    }

    @Override
    public final String toString() {
        return "HelpAndSupport";
    }

    public HelpAndSupport(RouteSpec routeSpec) {
        super(routeSpec);
    }
}
