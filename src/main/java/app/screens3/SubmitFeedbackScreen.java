/*
 * Singleton, argument-free route for submitting feedback, built from the home graph's route and
 * the submit_feedback_screen segment. Equality is by class alone, and toString returns a fixed
 * label that does not depend on the route.
 */
package app.screens3;

import network.RouteSpec;

public final class SubmitFeedbackScreen extends ScreenRoute {
   public static final SubmitFeedbackScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      instance = new SubmitFeedbackScreen(new RouteSpec(homeGraph.route.getRoute(), "submit_feedback_screen"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof SubmitFeedbackScreen)?false:true;
      }
   }

   public final int hashCode() {
      return -1102128965;
   }

   public final String toString() {
      return "SubmitFeedBackScreen";
   }

   public SubmitFeedbackScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
