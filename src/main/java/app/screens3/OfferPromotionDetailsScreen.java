/*
 * Singleton, argument-free route for offer promotion details. It sits under the home graph beside
 * OfferPromotionScreen with its own offers_promotion_details_screen segment, and because equality
 * is by class only, the constant hash stays consistent.
 */
package app.screens3;

import network.RouteSpec;

public final class OfferPromotionDetailsScreen extends ScreenRoute {
   public static final OfferPromotionDetailsScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      instance = new OfferPromotionDetailsScreen(new RouteSpec(homeGraph.route.getRoute(), "offers_promotion_details_screen"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof OfferPromotionDetailsScreen)?false:true;
      }
   }

   public final int hashCode() {
      return -199106411;
   }

   public final String toString() {
      return "OfferPromotionDetailsScreen";
   }

   public OfferPromotionDetailsScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
