/*
 * Singleton whose readValue returns the result of b2_2.g() on each call, uncached.
 */
package values;

import o4.b2_2;

public final class SecondaryValueProvider {
    public static final SecondaryValueProvider INSTANCE = new SecondaryValueProvider();

    public final int readValue() {
        return b2_2.g();
    }
}
