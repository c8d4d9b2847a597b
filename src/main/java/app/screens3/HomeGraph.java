/*
 * Singleton route for the home graph, placed directly under root_graph with segment home_graph.
 * The other home screens here read its route to build their own path prefix.
 */
package app.screens3;

import network.RouteSpec;

public final class HomeGraph extends ScreenRoute {
   public static final HomeGraph instance;

   static {
      instance = new HomeGraph(new RouteSpec("root_graph", "home_graph"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof HomeGraph)?false:true;
      }
   }

   public final int hashCode() {
      return 1476394795;
   }

   public final String toString() {
      return "HOME";
   }

   public HomeGraph(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
