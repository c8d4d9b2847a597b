/*
 * Builds the lambda that a lazy list calls to fill itself with usage items, and holds static
 * routines that turn stored char and byte arrays back into strings. invoke forwards the captured
 * list, lazy value and UI state, plus the scope it receives, to
 * UsageVasComposables.usageVasListContent. decodePairs and decodeChars walk their input through
 * reflective Method calls looked up by integer key. They keep their position in a helper object
 * and return the text in the first slot of an Object array. The three byte-table routines rebuild
 * text as running sums of table deltas.
 */
package work.space.superapp.presentation.activities.user.subscriptions.vas;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import o.BasicSecureTextFieldKtBasicSecureTextField3;
import o.BasicTextFieldDefaults;
import o.LazyStaggeredGridSlots;
import o.getCanUndofoundation_release;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import common.UsageVasComposables;
import common.UsageVasUiState;

// Holds the static helpers that decode obfuscated strings through reflectively resolved methods,
// plus the fields they share.
// Lambda that forwards the lazy list scope, together with the captured values, to the list builder.
public final class UsageVasKt$$ExternalSyntheticLambda0 implements Function1 {
    private static final byte[] emptyBytesA = {};
    private static final int keyF = 253;
    private static final byte[] encodedChunkD = {};
    private static final int keyE = 240;
    private static final byte[] encodedChunkA = {};
    private static final int keyB = 174;
    private static int seedC = -1623188162;
    private static char keyCharA = 0xffad;
    private static char keyCharB = 0xd5b7;
    private static char keyCharE = 0x6496;
    private static char keyCharD = 0xcb7a;

    private static int counterA = 0;
    private static int counterB = 1;
    private static int flagA = 0;
    private static int flagB = 1;

    /**
     * Captured list, passed on unchanged as the first argument to usageVasListContent on every
     * invoke.
     */
    public final List f$0;
    /**
     * Captured Lazy, passed on unchanged as the second argument to usageVasListContent.
     */
    public final Lazy f$1;

    /**
     * Decodes src two chars at a time, starting from its second pair, and stores the first
     * pairCount chars of the result in result[0]. src.length needs to be even, since each step
     * reads src[index + 1].
     */
    private static void decodePairs(char[] src, int pairCount, Object[] result) {
        try {
            int unused = 2 % 2;
            BasicTextFieldDefaults prevState = new BasicTextFieldDefaults();
            // Output is two chars shorter than src because the leading pair only acts as the
            // chaining input for the first decoded pair.
            char[] tmp = new char[src.length - 2];
            prevState.index = 2;
            char[] ctl = new char[2];
            // Nothing in this loop body sets prevState.index directly, so the loop can only end
            // through the reflective call after the XOR step.
            while (prevState.index < src.length) {
                ctl[0] = src[prevState.index];
                ctl[1] = src[prevState.index + 1];
                int step = counterB + 49;
                counterA = step % 128;
                if (step % 2 != 0) {
                    int unusedMod = 3 % 5;
                }
                // 16 mixing rounds over the current pair of chars
                int accum = 58224;
                int rounds = 0;
                while (rounds < 16) {
                    char cA = ctl[1];
                    char cC = ctl[0];
                    // Java precedence makes this (cC + accum) XOR ((cC << 4) + key), where the key
                    // keeps only the low 16 bits of keyCharE XOR the long constant through the
                    // char cast.
                    int mix1 = cC + accum ^ (cC << 4) + (char) (int) (keyCharE ^ 0x4ddc7fe53f08f0c9L);
                    int mix2 = cC >>> 5;
                    char keyD = keyCharD;
                    char replaced;
                    try {
                        Object[] args = {(int) cA, mix1, mix2, (int) keyD};
                        // The same key is looked up in both half-rounds; only when getCachedMethod
                        // returns null is the method obtained from LazyStaggeredGridSlots.invoke,
                        // with four int parameter types and a string from decryptString.
                        Object method = LazyStaggeredGridSlots.getCachedMethod(-239997580);
                        if (method == null) {
                            char c3 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                            int i7 = (android.os.Process.myTid() >> 22) + 40;
                            int i8 = 53326 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte b = (byte) 0;
                            method = LazyStaggeredGridSlots.invoke(c3, i7, i8, 2092881894, false,
                                    decryptString(b, (byte) (b | 0x20), b),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The result is cast to Character and unboxed, so a null return would
                        // raise NullPointerException inside the try.
                        replaced = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original failure; a Throwable without a cause is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    ctl[1] = replaced;

                    // The second half-round feeds the freshly replaced second char into the first
                    // one, using keyCharA and keyCharB, so the two halves have to stay in this
                    // order.
                    cC = ctl[0];
                    mix1 = replaced + accum ^ (replaced << 4) + (char) (int) (keyCharA ^ 0x4ddc7fe53f08f0c9L);
                    mix2 = replaced >>> 5;
                    char keyBChar = keyCharB;
                    char mixed;
                    try {
                        Object[] args = {(int) cC, mix1, mix2, (int) keyBChar};
                        Object method = LazyStaggeredGridSlots.getCachedMethod(-239997580);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char c5 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int i9 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40;
                            int i10 = Color.alpha(0) + 53326;
                            byte b = (byte) 0;
                            method = LazyStaggeredGridSlots.invoke(c5, i9, i10, 2092881894, false,
                                    decryptString(b, (byte) (b | 0x20), b),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    ctl[0] = mixed;

                    // accum runs 58224, 17721, -22782 and onward, dropping by 40503 per round, so
                    // each of the 16 rounds uses a different value.
                    accum -= 40503;
                    rounds++;
                    int step2 = counterA + 45;
                    counterB = step2 % 128;
                    int parity = step2 % 2;
                }
                // For index 2 the mixed pair is XORed with src[0] and src[1] into tmp[0] and
                // tmp[1]; each output pair combines the mixed pair at index with the source pair
                // just before it.
                int destIndex = prevState.index - 2;
                char out0 = (char) (src[prevState.index - 2] ^ ctl[0]);
                tmp[destIndex] = out0;
                tmp[prevState.index - 1] = (char) (ctl[1] ^ src[prevState.index - 1]);
                try {
                    Object[] args = {prevState, prevState};
                    // Both arguments are the same prevState object, and this is the only call in
                    // the loop that can move prevState.index forward, so it has to run once per
                    // pair.
                    Object method = LazyStaggeredGridSlots.getCachedMethod(-704746265);
                    if (method == null) {
                        char c1 = (char) (-16736137 - Color.rgb(0, 0, 0));
                        int i6 = 39 - TextUtils.lastIndexOf("", '0');
                        int i7 = (android.os.Process.myPid() >> 22) + 50659;
                        byte b = (byte) 0;
                        method = LazyStaggeredGridSlots.invoke(c1, i6, i7, 1492211317, false,
                                decryptString(b, (byte) (b | 0x1d), b), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // pairCount must not exceed src.length - 2, or the String constructor throws and the
            // catch below passes that on.
            result[0] = new String(tmp, 0, pairCount);
        } catch (Throwable th) {
            // Any failure, checked or not, leaves through rethrow without wrapping, and result[0]
            // stays unset.
            throw rethrow(th);
        }
    }

    /**
     * Shifts each char of src by count and runs it with seedC through a reflective step. It then
     * rotates the buffer left by offset when offset is positive and reverses it when flag is set.
     * The string goes into out[0], and only the first len chars of src are read.
     */
    private static void decodeChars(int offset, int count, char[] src, int len, boolean flag, Object[] out) {
        try {
            int unused = 2 % 2;
            BasicSecureTextFieldKtBasicSecureTextField3 act = new BasicSecureTextFieldKtBasicSecureTextField3();
            char[] buf = new char[len];
            act.index = 0;
            while (act.index < len) {
                act.current = src[act.index];
                // The sum is formed as int and cast back to char, so values past 0xFFFF wrap
                // around.
                buf[act.index] = (char) (count + act.current);
                int pos = act.index;
                char current = buf[pos];
                int seed = seedC;
                char decoded;
                try {
                    Object[] args = {(int) current, seed};
                    // Same lookup pattern as in decodePairs, resolving a method with two int
                    // parameter types when getCachedMethod returns null.
                    Object method = LazyStaggeredGridSlots.getCachedMethod(-602592807);
                    if (method == null) {
                        char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 52;
                        int i5 = 52562 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte b1 = (byte) 0;
                        byte b2 = b1;
                        method = LazyStaggeredGridSlots.invoke(c1, i4, i5, 1360663371, false,
                                decryptString(b1, b2, b2), new Class[]{int.class, int.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                buf[pos] = decoded;
                // The act object, passed twice, is the only thing in this loop that can advance
                // act.index, so skipping this call would keep the loop from ending.
                try {
                    Object[] args = {act, act};
                    Object method = LazyStaggeredGridSlots.getCachedMethod(1590139528);
                    if (method == null) {
                        char c1 = (char) View.MeasureSpec.getMode(0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = LazyStaggeredGridSlots.invoke(c1, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34,
                                46165 + KeyEvent.normalizeMetaState(0), -741826534, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Left rotation by offset: with len 5 and offset 2, abcde becomes cdeab, as tmp[0..1]
            // moves to the tail and tmp[2..4] to the front. An offset larger than len makes
            // arraycopy throw.
            if (offset > 0) {
                int step = counterA + 31;
                counterB = step % 128;
                int parity = step % 2;
                act.shift = offset;
                char[] tmp = new char[len];
                System.arraycopy(buf, 0, tmp, 0, len);
                System.arraycopy(tmp, 0, buf, len - act.shift, act.shift);
                System.arraycopy(tmp, act.shift, buf, 0, len - act.shift);
                int step2 = counterB + 81;
                counterA = step2 % 128;
                int parity2 = step2 % 2;
            }
            // Reversal runs after the rotation, so abcde with offset 2 and flag set ends as baedc.
            if (flag) {
                char[] rev = new char[len];
                act.index = 0;
                // As in the first loop, act.index only moves through the reflective call below.
                while (act.index < len) {
                    rev[act.index] = buf[len - act.index - 1];
                    try {
                        Object[] args = {act, act};
                        Object method = LazyStaggeredGridSlots.getCachedMethod(1590139528);
                        if (method == null) {
                            method = LazyStaggeredGridSlots.invoke((char) TextUtils.getOffsetBefore("", 0),
                                    34 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    46117 + AndroidCharacter.getMirror('0'), -741826534, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                buf = rev;
            }
            // The buffer becomes the string only after the shift, rotation and reversal steps.
            out[0] = new String(buf);
            int step = counterB + 57;
            counterA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static final byte[] stringTable = {};
    private static final byte[] arrayTable;
    private static final byte[] negatedTable;
    private static int invokeCounter;
    private static int invokeCounterMod;
    /**
     * Captured UI state, passed as the third argument to usageVasListContent.
     */
    public final UsageVasUiState f$2;

    // Rebuilds a string by accumulating the deltas stored in stringTable.
    private static String decodeString(short lengthSeed, int valueSeed, byte indexSeed) {
        // lengthSeed -1 gives length 4 and 0 gives length 1; with length 1 the single starting
        // byte is returned without reading the table.
        int length = 1 - lengthSeed * 3;
        int index = indexSeed * 3 + 4;
        int value = valueSeed + 69;
        byte[] table = stringTable;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            int step = index;
            index++;
            value += step;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            // Each byte is written before the next delta is read, so the table supplies length - 1
            // deltas starting at indexSeed * 3 + 4.
            out[pos] = (byte) value;
            if (next == length) {
                // The hibyte String constructor with 0 maps each byte to a char between 0 and 255.
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            value = delta + value;
            pos = next;
        }
    }

    /**
     * Stores the three values that invoke later hands unchanged to usageVasListContent.
     */
    public UsageVasKt$$ExternalSyntheticLambda0(List list, Lazy lazy,
            UsageVasUiState uiState) {
        f$0 = list;
        f$1 = lazy;
        f$2 = uiState;
    }

    // Rebuilds a string from arrayTable and stores it in result[0].
    private static void decodeIntoArray(byte lengthSeed, int indexSeed, short valueSeed, Object[] result) {
        byte[] table = arrayTable;
        // length is lengthSeed + 3, so lengthSeed -2 yields a single byte that needs no table
        // read.
        int length = lengthSeed + 3;
        int value = valueSeed + 114;
        int index = 6 - indexSeed * 3;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = index + value - 2;
        } else {
            pos = 0;
        }
        while (true) {
            // index rises before each write, so the first delta comes from 7 - indexSeed * 3, and
            // each delta is reduced by 2 before it is added.
            index++;
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            pos = next;
            value = value + delta - 2;
        }
    }

    // Rebuilds a string from negatedTable, subtracting each delta, and stores it in result[0].
    private static void decodeNegatedIntoArray(int indexSeed, short valueSeed, short lengthSeed, Object[] result) {
        int value = valueSeed + 106;
        // length is 16 - lengthSeed, so lengthSeed has to stay below 16 for out to hold the first
        // byte written.
        int length = 16 - lengthSeed;
        byte[] table = negatedTable;
        int index = 20 - indexSeed;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            value = value + -length + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            index++;
            out[pos] = (byte) value;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            // Deltas are read from 21 - indexSeed onward and subtracted, with 2 added back each
            // time: a delta of 5 lowers the value by 3.
            value = value + -table[index] + 2;
            pos = next;
        }
    }

    /**
     * Called with the LazyListScope of the list being built, and a scope of any other type fails
     * the cast with ClassCastException. Returns the Unit produced by usageVasListContent.
     */
    @Override
    public final Object invoke(Object scope) {
        int unused = 2 % 2;
        int counter = invokeCounter + 73;
        invokeCounterMod = counter % 128;
        int parity = counter % 2;
        Unit unit = UsageVasComposables.usageVasListContent(f$0, f$1, f$2, (LazyListScope) scope);
        int counterAfter = invokeCounter + 119;
        invokeCounterMod = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return unit;
    }

    /**
     * Throws the given Throwable unchecked: the cast to T is erased, so checked exceptions pass
     * without being declared. The declared RuntimeException return type lets a caller write throw
     * in front of the call so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
