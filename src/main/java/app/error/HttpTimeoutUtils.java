/*
 * Defines the timeout plugin's key and definition, and converts long timeout values to ints.
 */
package app.error;

import clientplugin.PluginDefinition;

import format.StringFormatter;

import keys.NamedKey;
import keys.NamedKeys;

import app.ui.screens.ClientConfigLambda;

public abstract class HttpTimeoutUtils {
    public static final NamedKey TimeoutKey = NamedKeys.create("io.ktor.client.plugins.HttpTimeout");
    public static final PluginDefinition TimeoutPlugin = StringFormatter.createPlugin("HttpTimeout", TimeoutConfigLambda.INSTANCE, new ClientConfigLambda(20));

    // Long.MAX_VALUE maps to 0; other values are clamped to the int range
    public static final int toIntTimeout(long j5) {
        // Long.MAX_VALUE is tested before the clamps, so it yields 0 rather than
        // Integer.MAX_VALUE. For example, 3000000000 becomes Integer.MAX_VALUE and -5 stays -5.
        return j5 == Long.MAX_VALUE ? 0 : j5 < -2147483648L ? Integer.MIN_VALUE : j5 > 2147483647L ? Integer.MAX_VALUE : (int) j5;
    }
}
