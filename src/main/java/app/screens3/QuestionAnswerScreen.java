/*
 * Builds the "question_answer_screen" destination under the authentication graph, adding two
 * parameters to its spec before creating the shared static instance.
 */
package app.screens3;

import network.RouteSpec;

public final class QuestionAnswerScreen extends ScreenRoute {
    public static final QuestionAnswerScreen instance;

    static {
        RouteSpec route = new RouteSpec(AuthenticationGraph.instance.route.getRoute(), "question_answer_screen");
        // The first parameter name is the same one UpdateContactDetailsScreen adds, so a change to
        // it in one place must be matched in the other.
        route.addParam("OTPScreenTransferDataForContactDetails");
        route.addParam("questionAnswer");
        instance = new QuestionAnswerScreen(route);
    }

    public QuestionAnswerScreen(final RouteSpec route) {
        super(route);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof QuestionAnswerScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1518992602;
    }

    @Override
    public final String toString() {
        return "QuestionAnswerScreen";
    }
}
