/*
 * Declares three operations: prepare takes a Function1 block and returns an object, install takes
 * that object with a ClientScope, and getKey returns a PluginKey.
 */
package app.error;

import app.config3.PluginKey;

import client.ClientScope;

import kotlin.jvm.functions.Function1;

public interface PluginInstaller {
    void install(Object plugin, ClientScope scope);

    Object prepare(Function1 block);

    PluginKey getKey();
}
