/*
 * Holds one named key created from a fixed plugin name.
 */
package app.error;

import keys.NamedKey;
import keys.NamedKeys;

public abstract class DefaultTransformers {
    public static final NamedKey key = NamedKeys.create("io.ktor.client.plugins.defaultTransformers");
}
