/*
 * Single-method supplier of an untyped value, which callers must cast.
 */
package app.ads;

public interface ValueSupplier {
    Object getValue();
}
