/*
 * Singleton route for the add-new-number profile step under the home graph. It declares the
 * arguments newTelmeTo and newTelmeToUseCase in that order.
 */
package app.screens3;

import network.RouteSpec;

public final class AddNewNumberProfileScreen extends ScreenRoute {
   public static final AddNewNumberProfileScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      RouteSpec routeSpec = new RouteSpec(homeGraph.route.getRoute(), "add_new_number_profile");
      routeSpec.addArgument("newTelmeTo");
      routeSpec.addArgument("newTelmeToUseCase");
      instance = new AddNewNumberProfileScreen(routeSpec);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof AddNewNumberProfileScreen)?false:true;
      }
   }

   /**
    * equals treats every instance of this class as equal, so a fixed hash keeps the equals and
    * hashCode contract.
    */
   public final int hashCode() {
      return 1982124751;
   }

   public final String toString() {
      return "AddNewNumberProfile";
   }

   public AddNewNumberProfileScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
