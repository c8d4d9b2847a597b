/*
 * A map of option values keyed by Option that also acts as a cache key. updateDiskCacheKey walks
 * the entries by index. For each one it encodes the option key to UTF-8 once, caches the bytes in
 * Option.keyBytes, then lets that option's updater add the key bytes and the value to the digest.
 * getValue falls back to the option's default, and equality and hashing come from the stored
 * values.
 */
package glide.options;

import callbacks.HtmlCallback;

import collections.MutableFlag;

import java.security.MessageDigest;

public final class Options implements Key2 {

    public final HtmlCallback values = new HtmlCallback(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            MutableFlag mutableFlag = this.values;
            if (i < mutableFlag.size) {
                Option option = (Option) mutableFlag.keyAt(i);
                Object valueAt = this.values.valueAt(i);
                KeyUpdater keyUpdater = option.updater;
                // keyBytes is volatile. A thread racing here at worst encodes the same key again
                // before the bytes are shared.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key2.CHARSET);
                }
                keyUpdater.update(option.keyBytes, valueAt, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object getValue(Option option) {
        MutableFlag mutableFlag = this.values;
        // containsKey is tested before get. A key stored with a null value therefore returns null,
        // not the default.
        return mutableFlag.containsKey(option) ? mutableFlag.get(option) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
