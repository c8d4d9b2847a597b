/*
 * Key2 wrapper around a required non-null object. Its disk cache key bytes come from the object's
 * toString, encoded in Key2.CHARSET, while equals and hashCode delegate to the wrapped object.
 */
package app.key;

import app.screens.AbstractTaggedDecoder;

import glide.options.Key2;

import java.security.MessageDigest;

public final class ObjectKey implements Key2 {

    public final Object value;

    public ObjectKey(Object obj) {
        AbstractTaggedDecoder.requireNonNullWithMessage(obj, "Argument must not be null");
        this.value = obj;
    }

    @Override // glide.options.Key2
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two values with equal toString text feed identical bytes to the digest, even if their
        // equals says they differ.
        messageDigest.update(this.value.toString().getBytes(Key2.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.value + '}';
    }
}
