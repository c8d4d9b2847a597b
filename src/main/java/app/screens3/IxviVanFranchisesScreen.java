/*
 * Singleton route under the home graph whose path segment is duplicate_sim_franchises_screen,
 * which differs from the class name. The segment, not the class name, is what goes into the
 * RouteSpec, and no arguments are declared.
 */
package app.screens3;

import network.RouteSpec;

public final class IxviVanFranchisesScreen extends ScreenRoute {
   public static final IxviVanFranchisesScreen instance;

   static {
      HomeGraph homeGraph = HomeGraph.instance;
      instance = new IxviVanFranchisesScreen(new RouteSpec(homeGraph.route.getRoute(), "duplicate_sim_franchises_screen"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof IxviVanFranchisesScreen)?false:true;
      }
   }

   public final int hashCode() {
      return -57186176;
   }

   public final String toString() {
      return "IxviVanFranchisesScreen";
   }

   public IxviVanFranchisesScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
