package app.screens3;

import network.RouteSpec;

/**
 * Singleton route under the home graph carrying a "title" argument.
 */
public final class InAppWebViewScreen extends ScreenRoute {
   public static final InAppWebViewScreen instance;

   static {
      // Touching HomeGraph.instance initializes HomeGraph first, so its parent route exists here.
      HomeGraph homeGraph = HomeGraph.instance;
      RouteSpec routeSpec = new RouteSpec(homeGraph.route.getRoute(), "ptcl_in_app_web_view_screen");
      routeSpec.addArgument("title");
      instance = new InAppWebViewScreen(routeSpec);
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof InAppWebViewScreen)?false:true;
      }
   }

   public final int hashCode() {
      return 1234097318;
   }

   public final String toString() {
      return "PtclWebViewScreen";
   }

   public InAppWebViewScreen(RouteSpec routeSpec) {
      super(routeSpec);
   }
}
