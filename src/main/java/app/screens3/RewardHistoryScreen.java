/*
 * Singleton, argument-free route for the reward history list, built from the home graph's route
 * and reward_history_screen. Any two instances are equal, which the fixed hash keeps consistent.
 */
package app.screens3;

import network.RouteSpec;

public final class RewardHistoryScreen extends ScreenRoute {
   public static final RewardHistoryScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      instance = new RewardHistoryScreen(new RouteSpec(homeGraph.route.getRoute(), "reward_history_screen"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof RewardHistoryScreen)?false:true;
      }
   }

   public final int hashCode() {
      return 793162463;
   }

   public final String toString() {
      return "RewardHistoryScreen";
   }

   public RewardHistoryScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
