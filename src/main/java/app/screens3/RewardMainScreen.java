/*
 * Singleton route for the main reward view, whose segment is simply reward under the home graph's
 * route. It declares no arguments and compares equal to any instance of its class.
 */
package app.screens3;

import network.RouteSpec;

public final class RewardMainScreen extends ScreenRoute {
   public static final RewardMainScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      instance = new RewardMainScreen(new RouteSpec(homeGraph.route.getRoute(), "reward"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof RewardMainScreen)?false:true;
      }
   }

   public final int hashCode() {
      return 1073263398;
   }

   public final String toString() {
      return "RewardMainScreen";
   }

   public RewardMainScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
