/*
 * The class does two jobs. As a two-argument function it holds one Lazy, and on each invoke it
 * passes that Lazy with the composer and change flags to a static method in
 * UpgradeCreditLimitScreenLambdas. Its static side turns a char array into a string through
 * reflectively resolved per-char methods. It then uses that string as a field name on RuntimeHook
 * and calls a fixed no-argument method on the object found there.
 */
package work.space.superapp.presentation.activities.user.settings.caltetia.upgradecreditlimit;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.compose.runtime.Composer;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shared.DecodeState;
import shared.MethodResolver;
import shared.RuntimeHook;
import shared.UpgradeCreditLimitScreenLambdas;

import work.space.superapp.presentation.base.BaseActivity;

public final class UpgradeCreditLimitScreenKt$$ExternalSyntheticLambda3 implements Function2 {
    /**
     * decodeSeed and decodeParity only feed each other. No output of decodeString depends on them.
     */
    private static int decodeParity;
    private static int decodeSeed = 1;
    private static long decodeKey = -3514414103474436124L;
    /**
     * invokeSeed is private and never reassigned, so it stays 1. The branches that test it in
     * invoke and runReflectiveCall therefore always go the same way.
     */
    private static int invokeSeed = 1;
    private static int invokeParity;
    public final Lazy f$0;

    // Decodes an obfuscated char array and stores the resulting string in out[0].
    private static void decodeString(char[] encoded, int variant, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = DecodeState.prepareChars(decodeKey
                    ^ 0x1d5922d6952202cbL, encoded, variant);
            // Decoding starts at index 4 because chars[0..3] are never written. Each later char is
            // XORed with chars[position % 4], so position 9, for example, pairs with chars[1].
            // state.index counts from 0 at position 4.
            state.position = 4;
            int step = decodeSeed + 19;
            decodeParity = step % 128;
            int stepParity = step % 2;
            while (state.position < chars.length) {
                int loopStep = decodeParity + 41;
                decodeSeed = loopStep % 128;
                int loopParity = loopStep % 2;
                state.index = state.position - 4;
                int current = state.position;
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long index = state.index;
                long key = decodeKey;
                Throwable error;
                decode: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = MethodResolver.getCached(566926161);
                        if (method == null) {
                            method = MethodResolver.invoke((char) (TextUtils.indexOf("", "", 0) + 7646),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 44, Color.blue(0) + 9625, -1396334141,
                                    false, "g", new Class[]{long.class, long.class, long.class});
                        }
                        // The resolved method is called statically with (mixed, index, key) and
                        // must return a Character. Any other result fails at the cast.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    chars[current] = decoded;
                    try {
                        Object[] args = {state, state};
                        // Nothing else in the loop moves state.position. This call on the shared
                        // state must advance it, or the while loop never ends.
                        Object method = MethodResolver.getCached(369303055);
                        if (method == null) {
                            method = MethodResolver.invoke((char) KeyEvent.normalizeMetaState(0),
                                    55 - ImageFormat.getBitsPerPixel(0), 28531 - Color.blue(0), -1693703011, false, "m",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Reflection wraps exceptions thrown by the target, so the underlying cause is
                // rethrown when one is present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four-char prefix is dropped, so an array of length n yields a string of n - 4
            // chars.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reads a static field of RuntimeHook whose name is decoded at runtime and calls a method on it reflectively.
    public static void runReflectiveCall(long first, long second) {
        try {
            int zero = 2 % 2;
            int step = invokeSeed + 117;
            invokeParity = step % 128;
            Object fieldName;
            // With invokeSeed at 1, step is 118, which is even, so only the else branch runs. The
            // two branches differ only in how variant is computed.
            if (step % 2 != 0) {
                // The field value is discarded. The read only succeeds or throws, for example
                // NoSuchFieldException if BaseActivity has no such public field.
                BaseActivity.class.getField("CarouselViewKtExternalSyntheticLambda2").get(null);
                char[] encoded = {'\u838c', '\u9fc4', '\uad5d', '\ueaec', '\u83c5', '\u1aa5', '\ua750', '\u6535', '\u9771',
                        '\u0661', '\ub204', '\u4ee0'};
                int variant = 1 / (ViewConfiguration.getTouchSlop() * 90);
                Object[] out = new Object[1];
                decodeString(encoded, variant, out);
                fieldName = out[0];
            } else {
                BaseActivity.class.getField("CarouselViewKtExternalSyntheticLambda2").get(null);
                char[] encoded = {'\u838c', '\u9fc4', '\uad5d', '\ueaec', '\u83c5', '\u1aa5', '\ua750', '\u6535', '\u9771',
                        '\u0661', '\ub204', '\u4ee0'};
                // (touch slop >> 8) + 1 equals 1 for any slop under 256.
                int variant = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                Object[] out = new Object[1];
                decodeString(encoded, variant, out);
                fieldName = out[0];
            }
            // The decoded name must denote a public static field of RuntimeHook. get(null) reads
            // it without an instance.
            Object target = RuntimeHook.class.getField((String) fieldName).get(null);
            try {
                // A null parameter-type array selects the no-argument method, which is then run on
                // the object read from the field.
                Method method = RuntimeHook.class.getMethod("r8lambdaJpVxmJk4gqsXqq1wJarL8HFc6T4", null);
                method.setAccessible(true);
                method.invoke(target, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int next = invokeSeed + 125;
            invokeParity = next % 128;
            int nextParity = next % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int zero = 2 % 2;
        int step = invokeSeed + 65;
        invokeParity = step % 128;
        int stepParity = step % 2;
        // The Lazy is passed as it is, so whether and when it is evaluated is up to the target
        // method.
        Unit unit = UpgradeCreditLimitScreenLambdas.$r8$lambda$OG7W7UfLjSKwrEQ0XyIkDKIpsXA(this.f$0, (Composer) composer, (Integer) changed);
        int next = invokeSeed + 69;
        invokeParity = next % 128;
        // next is 1 + 69 = 70, which is even, so this branch is not taken and the Unit is
        // returned.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    public UpgradeCreditLimitScreenKt$$ExternalSyntheticLambda3(Lazy lazy) {
        this.f$0 = lazy;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so any throwable, checked or not, propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
