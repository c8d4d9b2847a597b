/*
 * Configuration holder with an insertion-ordered set and map, both empty at first, and a charset
 * taken from Charsets.b.
 */
package app.error;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.text.Charsets;

public final class PluginConfig {
    public final LinkedHashSet allowedSet = new LinkedHashSet();
    public final LinkedHashMap allowedMap = new LinkedHashMap();
    public final Charset charset = Charsets.b;
}
