package app.defaults;

import lambdas.ComposableLambda;

public abstract class SharedDefaults {

  /**
   * Created once when the class loads and shared by every caller.
   */
  public static final ComposableLambda defaultConfig = new ComposableLambda(
          IxviVanNavigation.INSTANCE,
          false,
          -1676178507);
}
