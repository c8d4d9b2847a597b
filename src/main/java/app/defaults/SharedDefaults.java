/*
 * Holds one shared composable lambda, built once at class load.
 */
package app.defaults;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SharedDefaults {

  /**
   * The false argument is the tracked flag, the int is a fixed key, and IxviVanNavigation.INSTANCE
   * is the body.
   */
  public static final ComposableLambda defaultConfig = new ComposableLambdaImpl(
          -1676178507, false, IxviVanNavigation.INSTANCE);
}
