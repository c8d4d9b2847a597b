/*
 * Holds three maps passed to the constructor, plus two statics: a Lazy2 built once when the class
 * loads and an instance slot.
 */
package app.config4;

import app.core2.Lazy2;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {

    public static final Lazy2 cache;
    public static ConfigStore instance;
    public final Map mapA;
    public final Map mapB;
    public final Map mapC;

    static {
        cache = new Lazy2(27);
    }

    public ConfigStore(final HashMap mapA, final HashMap mapB, final HashMap mapC, final String s, final String s2, final String s3) {
        // The maps are stored by reference, not copied, so any later change the caller makes shows
        // through these fields.
        this.mapA = mapA;
        this.mapB = mapB;
        this.mapC = mapC;
    }
}
