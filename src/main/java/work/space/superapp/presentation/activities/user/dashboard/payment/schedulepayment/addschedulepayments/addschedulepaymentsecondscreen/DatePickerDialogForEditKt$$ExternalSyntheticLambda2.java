/*
 * Declares a Function3 implementation with a lazy delegate field and a private routine that builds
 * a string from a run of stored characters. The static initializer sets the counters and fills
 * charTable and charTableKey. The routine reads encodedChars and seed, which must be set before it
 * runs. It walks an index kept in a helper object's position field and passes each character
 * through methods looked up at run time via LazyStaggeredGridSlots. It then assembles the results
 * into the output string, and any failure from a looked-up method is rethrown, preferring its
 * cause.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.schedulepayment.addschedulepayments.addschedulepaymentsecondscreen;

import java.nio.ByteBuffer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;
import shared.BasicSecureTextFieldKtExternalSyntheticLambda0;
import o.LazyStaggeredGridSlots;

public final class DatePickerDialogForEditKt$$ExternalSyntheticLambda2 implements Function3 {
    private static int decodeFlowState;
    private static int decodeFlowStateAlt = 1;
    private static final byte[] lookupBytes = {};
    private static final int lookupBias;
    private static int invoke;
    private static int invokeState;
    private static char[] charTable;
    private static long charTableKey;
    public final Lazy lazyDelegate;

    static {
        try {
            lookupBias = 101;
            invoke = 0;
            invokeState = 1;
            // Character table and key, unpacked from the packed data below.
            char[] cs = new char[2154];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2154);
            charTable = cs;
            charTableKey = 1913645659642549588L;
        } catch (Throwable th) {
            // Any failure while filling the table leaves initialization through rethrow.
            throw rethrow(th);
        }
    }

    private static int unusedCounterTen;
    private static int unusedCounterEleven = 1;
    private static char[] encodedChars;
    private static long seed;

    /**
     * Decodes {@code count} characters of {@link #encodedChars} starting at {@code offset}
     * through reflectively resolved helpers and stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(char salt, int count, int offset, Object[] out) {
        try {
            int parity = 2 % 2;
            // The cursor's position field is the loop index for both passes, and it is advanced
            // only by the looked-up "i" method, which receives the cursor twice; nothing here
            // increments it directly.
            BasicSecureTextFieldKtExternalSyntheticLambda0 cursor = new BasicSecureTextFieldKtExternalSyntheticLambda0();
            // Holds one computed long per output character, indexed like the input run.
            long[] codes = new long[count];
            cursor.position = 0;
            Throwable failure;
            // The first pass fills codes; once position reaches count, the branch below runs the
            // second pass and returns, while every failure leaves the loop with failure set.
            outer: while (true) {
                // The second pass starts with position reset to zero and turns each stored long
                // into a character.
                if (cursor.position >= count) {
                    char[] chars = new char[count];
                    cursor.position = 0;
                    while (cursor.position < count) {
                        // The narrowing cast keeps only the low 16 bits, so a code of 0x10041
                        // becomes 'A' (0x41).
                        chars[cursor.position] = (char) (int) codes[cursor.position];
                        try {
                            Object[] callArgs = {cursor, cursor};
                            // When no Method is cached for the key, one is resolved through
                            // LazyStaggeredGridSlots.invoke. Several of its arguments are sign
                            // comparisons that evaluate to -1, 0 or 1.
                            Object target = LazyStaggeredGridSlots.cachedMethod(-22611593);
                            if (target == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                target = LazyStaggeredGridSlots.invoke((char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1),
                                        77 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        33781 - (ViewConfiguration.getFadingEdgeLength() >> 16), 1940505573, false, "i",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) target).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            // The failure is recorded and the labelled break jumps straight to the
                            // cause-unwrapping after the loop.
                            failure = caught;
                            break outer;
                        }
                        int counterStep = unusedCounterTen + 39;
                        unusedCounterEleven = counterStep % 128;
                        int counterMod = counterStep % 2;
                    }
                    // The string is handed back through out[0], since the method returns void.
                    out[0] = new String(chars);
                    int counterStep = unusedCounterTen + 99;
                    unusedCounterEleven = counterStep % 128;
                    if (counterStep % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                int counterStep = unusedCounterTen + 117;
                unusedCounterEleven = counterStep % 128;
                int counterMod = counterStep % 2;
                int index = cursor.position;
                // Reads at offset plus index, so offset + count must not exceed
                // encodedChars.length; otherwise the index error is caught by the outer handler.
                char encoded = encodedChars[offset + index];
                long decoded;
                try {
                    Object[] callArgs = {(int) encoded};
                    Object target = LazyStaggeredGridSlots.cachedMethod(-1488654917);
                    if (target == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        target = LazyStaggeredGridSlots.invoke((char) (62672
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 61,
                                39870 - AndroidCharacter.getMirror('0'), 709613353, false, "h", new Class[]{int.class});
                    }
                    // The "h" method takes the character as an int and returns a boxed Long, which
                    // is unboxed here.
                    decoded = (Long) ((Method) target).invoke(null, callArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                long indexLong = index;
                long seedLong = seed;
                long mixed;
                try {
                    // The array is filled from the end, but the slots still match the parameter
                    // list long, long, long, int: decoded value, index, seed, then salt as an int.
                    Object[] callArgs = new Object[4];
                    callArgs[3] = (int) salt;
                    callArgs[2] = seedLong;
                    callArgs[1] = indexLong;
                    callArgs[0] = decoded;
                    Object target = LazyStaggeredGridSlots.cachedMethod(-288105172);
                    if (target == null) {
                        char code = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        target = LazyStaggeredGridSlots.invoke(code,
                                75 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 40292,
                                1675421630, false, "j", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) target).invoke(null, callArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                // The mixed value is stored at the current index before the cursor is advanced by
                // the next call.
                codes[index] = mixed;
                try {
                    Object[] callArgs = {cursor, cursor};
                    Object target = LazyStaggeredGridSlots.cachedMethod(-22611593);
                    if (target == null) {
                        char code = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        target = LazyStaggeredGridSlots.invoke(code,
                                77
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                33782 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 1940505573, false, "i",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) target).invoke(null, callArgs);
                    // Restarts the first pass with the position just advanced.
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                // Reached only when the advancing call failed.
                break;
            }
            // Method.invoke wraps exceptions thrown inside the target in
            // InvocationTargetException, so the underlying cause is rethrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, including the rethrown cause, passes through rethrow$ before
            // leaving the method.
            throw rethrow$(thrown);
        }
    }
}
