/*
 * Defines the named key and plugin definition for plain text. The definition is named
 * HttpPlainText and built from PlainTextConfigLambda and a ClientConfigLambda created with 17.
 */
package app.error;

import clientplugin.PluginDefinition;

import format.StringFormatter;

import keys.NamedKey;
import keys.NamedKeys;

import app.ui.screens.ClientConfigLambda;

public abstract class PlainTextPlugin {
    public static final NamedKey PlainTextKey = NamedKeys.create("io.ktor.client.plugins.HttpPlainText");
    public static final PluginDefinition PlainTextPlugin = StringFormatter.createPlugin("HttpPlainText", PlainTextConfigLambda.INSTANCE, new ClientConfigLambda(17));
}
