/*
 * Joins list items into one string, and has a helper that throws UnsupportedOperationException.
 */
package text3;

import java.util.List;

import kotlin.PublishedApi;
import kotlin.jvm.functions.Function1;

public abstract class IterableJoiner {
    /**
     * Mask bits reset parameters to defaults: bit 1 makes the separator a comma and space, bit 32
     * drops the transform; e.g. mask 33 joins [1, 'x', null] as "1, x, null".
     */
    public static String joinToString(List list, String separator, Function1 transform, int mask) {
        try {
            if ((mask & 1) != 0) separator = ", ";
            if ((mask & 32) != 0) transform = null;
            StringBuilder builder = new StringBuilder();

            // Empty prefix
            ((Appendable) builder).append((CharSequence) "");

            int size = list.size();
            int index = 0;
            int cnt = 0;

            while (index < size) {
                Object item = list.get(index);
                // The separator goes before every item but the first, so a one-item list has none
                // and an empty list gives an empty string.
                cnt++;
                if (cnt > 1) {
                    ((Appendable) builder).append((CharSequence) separator);
                }

                // A transform takes precedence over the type checks below; its result is cast to
                // CharSequence, so it must return one.
                if (transform != null) {
                    ((Appendable) builder).append((CharSequence) transform.invoke(item));
                } else if (item == null || (item instanceof CharSequence)) {
                    ((Appendable) builder).append((CharSequence) item);
                } else if (item instanceof Character) {
                    ((Appendable) builder).append(((Character) item).charValue());
                } else {
                    ((Appendable) builder).append((CharSequence) String.valueOf(item));
                }

                index++;
            }

            // Empty postfix
            ((Appendable) builder).append((CharSequence) "");

            return builder.toString();
        } catch (Throwable e) {
            // rethrow passes the original throwable on unchanged, checked or not, instead of
            // wrapping it.
            throw rethrow(e);
        }
    }

    @PublishedApi
    public static final void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th; // Throws the exception unchecked, bypassing compiler checks
    }
}
