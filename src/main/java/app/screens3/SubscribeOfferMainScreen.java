/*
 * Singleton route for the subscribe-offer main step under the home graph. It declares three
 * arguments, showCreditCard, isCallNormalOffer and isFromDashboardIxveZo, in that order.
 */
package app.screens3;

import network.RouteSpec;

public final class SubscribeOfferMainScreen extends ScreenRoute {
   public static final SubscribeOfferMainScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      RouteSpec routeSpec = new RouteSpec(homeGraph.route.getRoute(), "subscribe_offer_main_screen");
      // Each addArgument call registers one more argument on the same RouteSpec before it is
      // wrapped, so all three exist once the singleton is published.
      routeSpec.addArgument("showCreditCard");
      routeSpec.addArgument("isCallNormalOffer");
      routeSpec.addArgument("isFromDashboardIxveZo");
      instance = new SubscribeOfferMainScreen(routeSpec);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof SubscribeOfferMainScreen)?false:true;
      }
   }

   public final int hashCode() {
      return 1745573225;
   }

   public final String toString() {
      return "SubscribeOfferMainScreen";
   }

   public SubscribeOfferMainScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
