/*
 * Singleton navigation route for the add-new-number OTP step. It is nested under the home graph's
 * route and carries one argument, OTPScreenTransferData. All instances compare equal and share one
 * constant hash.
 */
package app.screens3;

import network.RouteSpec;

public final class AddNewNumberOtpScreen extends ScreenRoute {
   public static final AddNewNumberOtpScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      // Reading HomeGraph.instance runs HomeGraph's class initialisation first, so its route is
      // ready here.
      RouteSpec routeSpec = new RouteSpec(homeGraph.route.getRoute(), "add_new_number_otp");
      routeSpec.addArgument("OTPScreenTransferData");
      instance = new AddNewNumberOtpScreen(routeSpec);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof AddNewNumberOtpScreen)?false:true;
      }
   }

   public final int hashCode() {
      return -842631343;
   }

   public final String toString() {
      return "AddNewNumberOTP";
   }

   public AddNewNumberOtpScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
