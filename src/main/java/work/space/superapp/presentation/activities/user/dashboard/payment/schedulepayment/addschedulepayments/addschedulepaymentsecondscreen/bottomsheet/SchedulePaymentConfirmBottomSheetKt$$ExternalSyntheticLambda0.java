/*
 * Acts as a no-argument function returning a MutableState fetched from a static method on
 * AndroidTextInputSession_androidKtplatformSpecificTextInputSession33textInputSession1, and
 * carries static helpers that recover member names at run time and call them through reflection.
 * decode turns char pairs into a String, running each pair through sixteen rounds whose update
 * step is itself a reflectively resolved method named via buildName. logCombinedValue calls decode
 * for every StringBuilder, Log and field member name it uses. Failures leave through rethrow after
 * reflection wrappers are removed.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.schedulepayment.addschedulepayments.addschedulepaymentsecondscreen.bottomsheet;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.compose.runtime.MutableState;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import o.AndroidTextInputSession_androidKtplatformSpecificTextInputSession33textInputSession1;
import o.BasicTextFieldDefaults;
import o.LazyStaggeredGridSlots;
import o.updateScrollStatetIlFzwE;

import work.space.superapp.presentation.base.BaseActivity;

public final class SchedulePaymentConfirmBottomSheetKt$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Source for buildName's later bytes; with the count of 0 passed by every caller here, no
     * element is read.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Each counter is rewritten as another counter plus a constant, mod 128, so all stay within 0
     * to 127; only invoke branches on them.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int invokeCounter;
    private static int invokeCounterNext;
    private static char secondKeyLow;
    private static char secondKeyHigh;
    private static char firstKeyLow;
    private static char firstKeyHigh;

    static {
        NAME_SEED = 27;
        decodeCounter = 0;
        decodeCounterNext = 1;
        invokeCounter = 0;
        invokeCounterNext = 1;
        secondKeyLow = '\uaf01';
        secondKeyHigh = '\uc9c6';
        firstKeyLow = '\ue945';
        firstKeyHigh = '\u0297';
    }

    // Decodes char pairs with a 16-round block cipher whose half-round step is resolved reflectively.
    private static void decode(char[] encoded, int length, Object[] result) {
        // encoded is read in pairs from index 2, so its length must be even and at least 2; the
        // output has two fewer chars, and each pass fills decoded[position.a - 2] and
        // decoded[position.a - 1].
        try {
            int zero = 2 % 2;
            BasicTextFieldDefaults position = new BasicTextFieldDefaults();
            char[] decoded = new char[encoded.length - 2];
            position.a = 2;
            char[] block = new char[2];
            int step = decodeCounterNext + 17;
            decodeCounter = step % 128;
            int parity = step % 2;
            while (position.a < encoded.length) {
                block[0] = encoded[position.a];
                block[1] = encoded[position.a + 1];
                // sum restarts at 58224 for every pair and drops by 40503 after each round,
                // passing into negative ints: rounds 0, 1 and 2 use 58224, 17721 and -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    roundBlock: {
                        if (round < 16) {
                            int roundStep = decodeCounterNext + 109;
                            decodeCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // Java binds + tighter than ^, so this is (left + sum) XOR ((left <<
                            // 4) + key char); the reflective call then receives the old right
                            // half, this value, left >>> 5 and firstKeyHigh and yields the new
                            // right half.
                            int firstMixed = left + sum ^ (left << 4) + (char) (int) (firstKeyLow ^ 0x4ddc7fe53f08f0c9L);
                            int firstShifted = left >>> 5;
                            char firstKey = firstKeyHigh;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = firstShifted;
                                args[1] = firstMixed;
                                args[0] = (int) right;
                                // The Method is requested by integer key and built through
                                // LazyStaggeredGridSlots.invoke, from a buildName result and four
                                // int parameter types, only when that request returns null; it is
                                // then invoked statically.
                                Object cached = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-239997580);
                                if (cached == null) {
                                    char lookupChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                    int lookupStart = 40 - Color.red(0);
                                    int lookupLength = View.getDefaultSize(0, 0) + 53326;
                                    byte zeroByte = (byte) 0;
                                    byte minusOne = (byte) (zeroByte - 1);
                                    cached = LazyStaggeredGridSlots.invoke(lookupChar, lookupStart, lookupLength, 2092881894, false,
                                            buildName(zeroByte, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The result is cast to Character and unboxed, so the resolved
                                // method must return a char; any throw is kept in error and
                                // handled after the labeled block.
                                newRight = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundBlock;
                            }
                            block[1] = newRight;
                            char currentLeft = block[0];
                            // The freshly computed right half, not the original, drives the new
                            // left half, with the second key pair and the same sum.
                            int secondMixed = newRight + sum ^ (newRight << 4) + (char) (int) (secondKeyLow ^ 0x4ddc7fe53f08f0c9L);
                            int secondShifted = newRight >>> 5;
                            char secondKey = secondKeyHigh;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = secondShifted;
                                args[1] = secondMixed;
                                args[0] = (int) currentLeft;
                                Object cached = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-239997580);
                                if (cached == null) {
                                    char lookupChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    int lookupStart = 39 - MotionEvent.axisFromString("");
                                    int lookupLength = 53326 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    byte zeroByte = (byte) 0;
                                    byte minusOne = (byte) (zeroByte - 1);
                                    cached = LazyStaggeredGridSlots.invoke(lookupChar, lookupStart, lookupLength, 2092881894, false,
                                            buildName(zeroByte, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundBlock;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            int nextStep = decodeCounter + 19;
                            decodeCounterNext = nextStep % 128;
                            int nextParity = nextStep % 2;
                            continue;
                        }
                        // Each output char is the round result XOR the encoded char two positions
                        // back, so the first pair mixes with encoded[0] and encoded[1], which
                        // never appear in the output themselves.
                        int offset = position.a - 2;
                        char left = block[0];
                        decoded[offset] = (char) (encoded[position.a - 2] ^ left);
                        decoded[position.a - 1] = (char) (block[1] ^ encoded[position.a - 1]);
                        try {
                            // position.a is changed nowhere else in this loop, so moving to the
                            // next pair depends on this call receiving position; the break ends
                            // the pair only after it returns normally.
                            Object[] args = {position, position};
                            Object cached = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-704746265);
                            if (cached == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char lookupChar = (char) (41080
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                int lookupStart = 40 - Color.alpha(0);
                                int lookupLength = TextUtils.indexOf("", "") + 50659;
                                byte zeroByte = (byte) 0;
                                byte minusOne = (byte) (zeroByte - 1);
                                cached = LazyStaggeredGridSlots.invoke(lookupChar, lookupStart, lookupLength, 1492211317, false,
                                        buildName(zeroByte, minusOne, (byte) -minusOne), new Class[]{Object.class, Object.class});
                            }
                            ((Method) cached).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Reflective calls wrap the callee's exception in InvocationTargetException,
                    // so its cause is thrown when present to surface the original failure;
                    // otherwise the caught Throwable itself is thrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length may be shorter than decoded, trimming trailing chars; a length above
            // encoded.length - 2 makes the String constructor throw.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Logs the combined value through reflectively resolved StringBuilder and Log methods,
    // then invokes a method on a static field of updateScrollStatetIlFzwE.
    public static void logCombinedValue(long low, long high) {
        try {
            int zero = 2 % 2;
            int step = invokeCounter + 95;
            invokeCounterNext = step % 128;
            int parity = step % 2;
            // Shift binds tighter than ^, so high lands in the upper 32 bits: low 5 and high 1
            // give 4294967301. A negative low is sign-extended, so its upper bits flip those of
            // high, e.g. low -1 and high 0 give -1.
            long combined = low ^ high << 32;
            // The field's value is discarded; the read still throws if BaseActivity has no such
            // public field, before any logging happens.
            BaseActivity.class.getField("CarouselViewKtExternalSyntheticLambda2").get(null);
            char[] prefixChars = {};
            int prefixLength = TextUtils.getCapsMode("", 0, 0) + 21;
            Object[] prefixResult = new Object[1];
            decode(prefixChars, prefixLength, prefixResult);
            String prefix = (String) prefixResult[0];
            int nextStep = invokeCounter + 109;
            invokeCounterNext = nextStep % 128;
            int nextParity = nextStep % 2;
            Throwable error;
            // Each of the three reflective stages stores its failure in error and breaks out of
            // this labeled block, so all share the cause-unwrapping throw below; only a normal
            // return from the last stage skips it.
            failure: {
                Object builder;
                try {
                    Object[] constructorArgs = {prefix};
                    Constructor<StringBuilder> declaredConstructor = StringBuilder.class
                            .getDeclaredConstructor(String.class);
                    declaredConstructor.setAccessible(true);
                    builder = declaredConstructor.newInstance(constructorArgs);
                    Object[] valueArgs = {combined};
                    char[] nameChars = {};
                    int nameLength = (android.os.Process.myTid() >> 22) + 6;
                    Object[] nameResult = new Object[1];
                    decode(nameChars, nameLength, nameResult);
                    Method method = StringBuilder.class.getMethod((String) nameResult[0], long.class);
                    method.setAccessible(true);
                    method.invoke(builder, valueArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                // The tag is decoded outside any try, so a decode failure here reaches the outer
                // catch directly rather than the unwrapping path.
                char[] tagChars = {};
                int tagLength = 10 - Color.red(0);
                Object[] tagResult = new Object[1];
                decode(tagChars, tagLength, tagResult);
                String tag = (String) tagResult[0];
                try {
                    char[] nameChars = {};
                    int nameLength = 8 - View.MeasureSpec.getMode(0);
                    Object[] nameResult = new Object[1];
                    decode(nameChars, nameLength, nameResult);
                    Method method = StringBuilder.class.getMethod((String) nameResult[0], null);
                    method.setAccessible(true);
                    // The builder's no-argument method result becomes the message, and the Log
                    // method named by decode must take two Strings and return an int, since its
                    // result is cast to Integer.
                    Object[] logArgs = {tag, method.invoke(builder, null)};
                    char[] logNameChars = {};
                    int logNameLength = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] logNameResult = new Object[1];
                    decode(logNameChars, logNameLength, logNameResult);
                    Method logMethod = Log.class.getMethod((String) logNameResult[0], String.class, String.class);
                    logMethod.setAccessible(true);
                    Integer logResult = (Integer) logMethod.invoke(null, logArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                char[] fieldChars = {};
                int fieldLength = TextUtils.lastIndexOf("", '0', 0) + 9;
                Object[] fieldResult = new Object[1];
                decode(fieldChars, fieldLength, fieldResult);
                // target is a static field of updateScrollStatetIlFzwE found by a decoded name;
                // the method then invoked on it takes no arguments.
                Object target = updateScrollStatetIlFzwE.class.getField((String) fieldResult[0]).get(null);
                try {
                    Method method = updateScrollStatetIlFzwE.class
                            .getMethod("", null);
                    method.setAccessible(true);
                    method.invoke(target, null);
                    return;
                } catch (Throwable thrown) {
                    error = thrown;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int zero = 2 % 2;
        // invokeCounterNext starts at 1 and only ever receives an even invokeCounter plus 95, 109
        // or 105, mod 128, which is odd, so step is always even: the first call gives step 2 and
        // stores invokeCounter 2.
        int step = invokeCounterNext + 1;
        invokeCounter = step % 128;
        if (step % 2 != 0) {
            AndroidTextInputSession_androidKtplatformSpecificTextInputSession33textInputSession1.$r8$lambda$sODv61oJvFv2Dzh2lw6oCrV24_U();
            throw null;
        }
        MutableState state = AndroidTextInputSession_androidKtplatformSpecificTextInputSession33textInputSession1.$r8$lambda$sODv61oJvFv2Dzh2lw6oCrV24_U();
        // An even invokeCounter plus 105 is odd, so execution reaches the return of state; the
        // first call stores 107, the second gives step 108 and then 213 % 128 = 85.
        int nextStep = invokeCounter + 105;
        invokeCounterNext = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return state;
    }

    // Builds a method name from NAME_BYTES.
    private static String buildName(int count, int index, byte seed) {
        // The output holds 1 - 3 * count bytes: the first is 101 - 3 * seed and each later one
        // adds the next source byte, from index index + 5, to the previous value; the count of 0
        // used by every caller yields one byte and reads no source.
        int position = index + 4;
        int value = 101 - seed * 3;
        int scaled = count * 3;
        byte[] source = NAME_BYTES;
        byte[] name = new byte[1 - scaled];
        int last = 0 - scaled;
        int written;
        if (source == null) {
            written = 0;
            value = position + last;
        } else {
            written = 0;
        }
        while (true) {
            name[written] = (byte) value;
            if (written == last) {
                // This String constructor sets each char's high byte to 0, so every char takes its
                // byte's unsigned value.
                return new String(name, 0);
            }
            position++;
            byte next = source[position];
            written++;
            value = next + value;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged, and the
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler treats
     * the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
