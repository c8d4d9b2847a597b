package o;

/**
 * Method lookup of BuildConfig's hidden-string decoder. The decoding steps are not provided: nothing is cached, and
 * a lookup fails.
 */
public final class LazyStaggeredGridSlots {
    public static Object r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(int id) {
        return null;
    }

    public static Object invoke(char key, int lookup, int seed, int id, boolean flag, String name, Class<?>[] types) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
