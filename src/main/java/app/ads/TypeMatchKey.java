/*
 * Every TypeMatchKey equals every other and hashes by its class, so the shared instance and any
 * new one act as the same key.
 */
package app.ads;

public final class TypeMatchKey extends MatchKey {
    public static final TypeMatchKey instance = new TypeMatchKey();

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeMatchKey;
    }

    @Override
    public final int hashCode() {
        return TypeMatchKey.class.hashCode();
    }
}
