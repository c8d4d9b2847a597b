/*
 * Singleton route for the offer promotion list, built from the home graph's route plus
 * offers_promotion_screen, with no arguments. Every instance equals every other, matching its
 * fixed hash and label.
 */
package app.screens3;

import network.RouteSpec;

public final class OfferPromotionScreen extends ScreenRoute {
   public static final OfferPromotionScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      instance = new OfferPromotionScreen(new RouteSpec(homeGraph.route.getRoute(), "offers_promotion_screen"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof OfferPromotionScreen)?false:true;
      }
   }

   public final int hashCode() {
      return -2023467259;
   }

   public final String toString() {
      return "OfferPromotionScreen";
   }

   public OfferPromotionScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
