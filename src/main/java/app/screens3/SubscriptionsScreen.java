/*
 * Singleton route for subscriptions under the home graph, taking one argument, selectedTab.
 * Instances compare equal by class alone and return one constant hash.
 */
package app.screens3;

import network.RouteSpec;

public final class SubscriptionsScreen extends ScreenRoute {
   public static final SubscriptionsScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      RouteSpec routeSpec = new RouteSpec(homeGraph.route.getRoute(), "subscriptions");
      // The argument is registered before the spec reaches the constructor, so the published
      // instance already carries it.
      routeSpec.addArgument("selectedTab");
      instance = new SubscriptionsScreen(routeSpec);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof SubscriptionsScreen)?false:true;
      }
   }

   public final int hashCode() {
      return -305970908;
   }

   public final String toString() {
      return "Subscriptions";
   }

   public SubscriptionsScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
