/*
 * Singleton route with no arguments for adding a new number, its path built from the home graph's
 * route plus the add_new_number segment.
 */
package app.screens3;

import network.RouteSpec;

public final class AddNewNumberScreen extends ScreenRoute {
   public static final AddNewNumberScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      instance = new AddNewNumberScreen(new RouteSpec(homeGraph.route.getRoute(), "add_new_number"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof AddNewNumberScreen)?false:true;
      }
   }

   /**
    * The constant hash matches equals, which holds for any two instances.
    */
   public final int hashCode() {
      return -1227058822;
   }

   public final String toString() {
      return "AddNewNumber";
   }

   public AddNewNumberScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
