/*
 * Holds the key and definition for the request lifecycle plugin. The definition is named
 * RequestLifecycle and built from a WarmupTask created with 10 and a ClientConfigLambda created
 * with 19.
 */
package app.error;

import clientplugin.PluginDefinition;

import format.StringFormatter;

import keys.NamedKey;
import keys.NamedKeys;

import app.ui.screens.ClientConfigLambda;

import app.toggle.WarmupTask;

public abstract class RequestLifecycleHolder {
    public static final NamedKey key = NamedKeys.create("io.ktor.client.plugins.HttpRequestLifecycle");
    public static final PluginDefinition plugin = StringFormatter.createPlugin("RequestLifecycle", new WarmupTask(10), new ClientConfigLambda(19));
}
