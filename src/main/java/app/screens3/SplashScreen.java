/*
 * Singleton route for the splash step, placed directly under root_graph rather than under the home
 * graph, with no arguments. Equality is by class alone, with a constant hash and the label SPLASH.
 */
package app.screens3;

import network.RouteSpec;

public final class SplashScreen extends ScreenRoute {
   public static final SplashScreen instance;

   static {
      instance = new SplashScreen(new RouteSpec("root_graph", "splash"));
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof SplashScreen)?false:true;
      }
   }

   public final int hashCode() {
      return 1792003507;
   }

   public final String toString() {
      return "SPLASH";
   }

   public SplashScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
