/*
 * Singleton, argument-free route for the device checkout detail form, placed under the home
 * graph's route. Equality is by class alone, with a constant hash and a fixed toString label.
 */
package app.screens3;

import network.RouteSpec;

public final class DevicesCheckOutDetailFormScreen extends ScreenRoute {
   public static final DevicesCheckOutDetailFormScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      instance = new DevicesCheckOutDetailFormScreen(new RouteSpec(homeGraph.route.getRoute(), "devices_checkout_detail_form"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof DevicesCheckOutDetailFormScreen)?false:true;
      }
   }

   public final int hashCode() {
      return 1948675942;
   }

   public final String toString() {
      return "DevicesCheckOutDetailForm";
   }

   public DevicesCheckOutDetailFormScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
