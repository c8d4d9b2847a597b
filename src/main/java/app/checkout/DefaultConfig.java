package app.checkout;

import app.coverage2.CacheConfig;

import composition.ComposableLambda;

public abstract class DefaultConfig
{
    public static final ComposableLambda DEFAULT_OPTIONS;
    
    static {
        // Built once at class load, so every user shares this single lambda instance.
        final CacheConfig config = new CacheConfig(3);
        DEFAULT_OPTIONS = new ComposableLambda(config, false, -796795117);
    }
}
