/*
 * Key2 singleton that adds no bytes to a disk cache key, so any digest it is given stays
 * unchanged.
 */
package app.key;

import glide.options.Key2;

import java.security.MessageDigest;

public final class EmptySignature implements Key2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override // glide.options.Key2
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
