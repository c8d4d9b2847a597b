/*
 * Singleton route for the root graph, built from the literal root_graph. HomeGraph and
 * SplashScreen repeat that literal rather than reading this instance, so renaming it means
 * changing all three.
 */
package app.screens3;

import network.RouteSpec;

public final class RootGraph extends ScreenRoute {
   public static final RootGraph instance;

   static {
      instance = new RootGraph(new RouteSpec("root_graph", ""));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof RootGraph)?false:true;
      }
   }

   public final int hashCode() {
      return 1476692782;
   }

   public final String toString() {
      return "ROOT";
   }

   public RootGraph(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
