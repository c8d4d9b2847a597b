/*
 * A named option with a default value and a KeyUpdater that writes the option into a disk-cache
 * digest. Identity rests on the key string alone, because equals, hashCode and toString read only
 * key. Two options with the same key but different defaults or updaters are therefore equal.
 * keyBytes starts null and is filled lazily by Options.updateDiskCacheKey.
 */
package glide.options;

import android.text.TextUtils;

import handlers.FavoriteItemClickHandler;

import unnamed.RuntimeUtils;

public final class Option {

    public static final FavoriteItemClickHandler EMPTY_UPDATER = new FavoriteItemClickHandler(1);
    public final Object defaultValue;

    public final KeyUpdater updater;
    public final String key;
    public volatile byte[] keyBytes;

    public Option(String str, Object obj, KeyUpdater keyUpdater) {
        // Rejects both null and empty keys, since TextUtils.isEmpty is true for either.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.defaultValue = obj;
        this.updater = keyUpdater;
    }

    public static Option of(Object obj, String str) {
        return new Option(str, obj, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return RuntimeUtils.appendTwoStrings(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
