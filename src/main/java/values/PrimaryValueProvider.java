/*
 * Singleton whose readValue returns the result of b2_2.a() on each call.
 */
package values;

import o4.b2_2;

public final class PrimaryValueProvider {
    public static final PrimaryValueProvider INSTANCE = new PrimaryValueProvider();

    public final int readValue() {
        return b2_2.a();
    }
}
