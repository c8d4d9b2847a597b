/*
 * Captures two strings, a flag, a callback, a Lazy and an int for the card's top section and
 * forwards them with the column scope, Composer and Integer to CardTopSectionKt.cardTopLambda. A
 * separate static counter caches the current thread id so that most calls to currentThreadId skip
 * the system lookup.
 */
package work.space.superapp.presentation.activities.user.helpandsupportmenu.mainscreen;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import o.CardTopSectionKt;

public final class CardTopSectionKt$$ExternalSyntheticLambda0 implements Function3 {
    /**
     * Starts at 0 and stays 0 until currentThreadId is first called.
     */
    public static int cachedThreadId;
    /**
     * Shared by all instances; an int that wraps to Integer.MIN_VALUE after Integer.MAX_VALUE
     * calls, after which remainders are negative.
     */
    public static int callCount;
    public final Lazy lazy;
    public final int i;
    public final String str2;
    public final boolean z;
    public final String str;
    public final Function1 function1;

    // Refreshes the cached thread id once every 9996048 calls.
    public static int currentThreadId() {
        int count = callCount;
        int i = count % 9996048;
        callCount = count + 1;
        // The first call (count 0) refreshes, calls with counts 1 to 9996047 return the cached
        // value, and count 9996048 refreshes again; after wrapping, count Integer.MIN_VALUE gives
        // remainder -8329376, which also returns the cached value.
        return i == 0 ? cachedThreadId = android.os.Process.myTid() : cachedThreadId;
    }

    public CardTopSectionKt$$ExternalSyntheticLambda0(String str, String str2, boolean z, Function1 function1, Lazy lazy, int i) {
        this.str = str;
        this.str2 = str2;
        this.z = z;
        this.function1 = function1;
        this.lazy = lazy;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the trailing arguments to ColumnScope, Composer and Integer, then passes the
        // captured int i sixth, after the Lazy.
        return CardTopSectionKt.cardTopLambda(this.str, this.str2, this.z, this.function1, this.lazy, this.i, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
