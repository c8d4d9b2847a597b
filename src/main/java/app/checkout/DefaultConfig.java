/*
 * Holds one shared composable lambda, built once when the class loads, that wraps a CacheConfig
 * created with argument 3.
 */
package app.checkout;

import app.coverage2.CacheConfig;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultConfig
{
    public static final ComposableLambdaImpl DEFAULT_OPTIONS;
    
    static {
        final CacheConfig config = new CacheConfig(3);
        DEFAULT_OPTIONS = new ComposableLambdaImpl(-796795117, false, config);
    }
}
