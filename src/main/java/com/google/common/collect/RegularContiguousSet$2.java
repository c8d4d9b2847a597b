package com.google.common.collect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Random;

import javax.annotation.CheckForNull;

import o.SecureTextFieldModifier;
import o.LazyStaggeredGridSlots;
import o.CipherPairState;

import work.space.superapp.presentation.activities.user.payments.body.webviewscreen.WebviewContainerKt$$ExternalSyntheticLambda5;

public class RegularContiguousSet$2 extends AbstractSequentialIterator {
    private static final byte[] PAYLOAD;
    private static final int KEY = 0x99;
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    private static char[] keyChars;
    private static char keyChar;
    private static long keyLong;
    private static int keyInt;
    private static char keyChar2;
    final RegularContiguousSet this$0;
    final Comparable first;

    RegularContiguousSet$2(RegularContiguousSet set, Comparable comparable) {
        super(comparable);
        this.this$0 = set;
        this.first = set.first();
    }

    @Override
    @CheckForNull
    protected Object computeNext(Object previous) {
        int zero = 2 % 2;
        int step = stateB + 47;
        stateA = step % 128;
        int parity = step % 2;
        Comparable comparable = computeNext((Comparable) previous);
        int step2 = stateB + 65;
        stateA = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return comparable;
    }

    @CheckForNull
    protected Comparable computeNext(Comparable comparable) {
        int zero = 2 % 2;
        int step = stateA + 63;
        stateB = step % 128;
        if (step % 2 == 0) {
            RegularContiguousSet.equalsOrThrow(comparable, first);
            throw null;
        }
        if (RegularContiguousSet.equalsOrThrow(comparable, first)) {
            return null;
        }
        Comparable previous = ((DiscreteDomain) this$0.domain).previous(comparable);
        int step2 = stateB + 49;
        stateA = step2 % 128;
        int parity = step2 % 2;
        return previous;
    }

    // Falls back to a randomized result when the context is missing or any reflective step fails.
    public static Object[] checkContext(Context context, int key, int seed) {
        int zero = 2 % 2;
        Object[] result;
        fallback: {
            if (context != null) {
                int stateSnapshot = RegularContiguousSet$2.stateB;
                int step3 = (stateSnapshot & 0xf) + (stateSnapshot | 0xf);
                RegularContiguousSet$2.stateA = step3 % 128;
                int parity4 = step3 % 2;
                failed: {
                    int offsetAfter;
                    int noise;
                    Throwable error;
                    try {
                        offsetAfter = TextUtils.getOffsetAfter("", 0);
                        noise = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int mix5 = offsetAfter * -716;
                    int step6 = RegularContiguousSet$2.stateA + 55;
                    int step7 = step6 % 128;
                    RegularContiguousSet$2.stateB = step7;
                    int mix8;
                    int mix9;
                    if (step6 % 2 == 0) {
                        try {
                            int mix10 = mix5 % 44485;
                            int mix11 = ~offsetAfter;
                            mix8 = mix10 % (-1434 / (mix11 & 0x1f | mix11 ^ 0x1f));
                            mix9 = ~noise | 0x1f;
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    } else {
                        int mix10 = mix5 - -44485;
                        int mix11 = (~offsetAfter | 0x1f) * -1434;
                        mix8 = ((mix10 | mix11) << 1) - (mix10 ^ mix11);
                        int mix12 = ~noise;
                        mix9 = mix12 & 0x1f | mix12 ^ 0x1f;
                    }
                    int mix10 = ~mix9;
                    step7 += 35;
                    int step11 = step7 % 128;
                    RegularContiguousSet$2.stateA = step11;
                    int parity12 = step7 % 2;
                    int mix13 = offsetAfter ^ 0x1f | offsetAfter & 0x1f;
                    int mix14 = ~mix13;
                    int mix15 = mix10 & mix14 | mix10 ^ mix14;
                    int mix16 = ~offsetAfter;
                    int mix17 = ~(mix16 & ~0x1f | mix16 ^ 0xffffffe0 | noise);
                    int mix18 = ~offsetAfter | 0xffffffe0;
                    int mix19 = ~noise;
                    int mix20 = ~(mix18 & mix19 | mix18 ^ mix19);
                    int mix21 = ~mix13;
                    int mix22 = mix20 & mix21 | mix20 ^ mix21;
                    int mix23 = ~(noise | 0x1f);
                    int mix24 = mix8 + 717 * (mix15 & mix17 | mix15 ^ mix17) + (mix22 & mix23 | mix22 ^ mix23) * 717;
                    int step25 = (step11 ^ 0x7b) + ((step11 & 0x7b) << 1);
                    RegularContiguousSet$2.stateB = step25 % 128;
                    int parity26 = step25 % 2;
                    int pressedStateDuration;
                    try {
                        pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int mix27 = -(pressedStateDuration >> 16);
                    int mix28 = mix27 * 46;
                    int step29 = RegularContiguousSet$2.stateB + 9;
                    RegularContiguousSet$2.stateA = step29 % 128;
                    int parity30 = step29 % 2;
                    int notKey;
                    int invertedKey;
                    String argument;
                    try {
                        int mix33 = mix28 + 5290;
                        notKey = ~key;
                        int mix34 = ~(~0x73 & notKey | 0xffffff8c ^ notKey);
                        int mix35 = (mix34 & mix27 | mix27 ^ mix34) * -90;
                        int mix36 = ((mix33 | mix35) << 1) - (mix33 ^ mix35);
                        int mix37 = ~(0xffffff8c | key);
                        int mix38 = ~(mix27 ^ 0x73 | mix27 & 0x73);
                        int mix39 = (mix37 & mix38 | mix37 ^ mix38) * -45;
                        int mix40 = ~mix27;
                        int mix41 = ~(mix40 & key | mix40 ^ key);
                        invertedKey = ~key;
                        char[] chars = {};
                        Object[] out = new Object[1];
                        decodeName(mix24, (byte) ((mix36 ^ mix39) + ((mix39 & mix36) << 1)
                                - ~((~(mix27 | invertedKey) | (~0x73 & mix41 | 0xffffff8c ^ mix41)) * 45) - 1), chars, out);
                        argument = (String) out[0];
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int stateSnapshot2 = RegularContiguousSet$2.stateA;
                    int step33 = ((stateSnapshot2 | 0x47) << 1)
                            - (stateSnapshot2 ^ 0x47);
                    RegularContiguousSet$2.stateB = step33 % 128;
                    int parity34 = step33 % 2;
                    Object expectedFirst;
                    try {
                        Object[] args = {argument};
                        int mix35 = -(KeyEvent.getMaxKeyCode() >> 16);
                        int mix36 = mix35 * -501 + 19114;
                        int mix37 = (~(0xffffffd9 | key) | ~(mix35 | 0x26)) * -502;
                        int mix38 = ((mix36 | mix37) << 1) - (mix36 ^ mix37);
                        int mix39 = 0xffffffd9 ^ notKey | ~0x26 & notKey;
                        int mix40 = ~(mix39 & mix35 | mix39 ^ mix35) * -502;
                        int mix41 = ~(~mix35 | key);
                        int mix42 = ((mix38 | mix40) << 1) - (mix40 ^ mix38) + (mix41 & ~0x26 | 0xffffffd9 ^ mix41) * 502;
                        int mix43 = ViewConfiguration.getJumpTapTimeout() >> 16;
                        int noise1 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                        int mix44 = mix43 * 46;
                        int mix45 = ((mix44 | 0x12de) << 1) - (mix44 ^ 0x12de);
                        int mix46 = ~noise1;
                        int mix47 = ~(0xffffff96 ^ mix46 | ~0x69 & mix46);
                        int mix48 = (mix43 ^ mix47 | mix47 & mix43) * -90;
                        int mix49 = ~mix43;
                        int mix50 = ~(mix49 & noise1 | mix49 ^ noise1);
                        int mix51 = mix50 & ~0x69 | 0xffffff96 ^ mix50;
                        int mix52 = ~(mix43 & mix46 | mix46 ^ mix43);
                        char[] chars = {};
                        Object[] out = new Object[1];
                        decodeName(mix42, (byte) ((mix45 ^ mix48) + ((mix48 & mix45) << 1)
                                + (~(0xffffff96 ^ noise1 | ~0x69 & noise1) | ~(mix43 ^ 0x69 | mix43 & 0x69)) * -45
                                - ~((mix51 & mix52 | mix51 ^ mix52) * 45) - 1), chars, out);
                        expectedFirst = Class.forName((String) out[0]).getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable caught) {
                        try {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        } catch (Throwable rethrown) {
                            error = rethrown;
                            break failed;
                        }
                    }
                    String secondArgument;
                    try {
                        int mix35 = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        byte shift = (byte) (92 - ~-(quartSec > 0.0 ? 1
                                : quartSec == 0.0 ? 0 : -1));
                        char[] chars = {};
                        Object[] out = new Object[1];
                        decodeName((mix35 ^ 0x1f) + ((mix35 & 0x1f) << 1), shift, chars, out);
                        secondArgument = (String) out[0];
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int stateSnapshot3 = RegularContiguousSet$2.stateB;
                    int step35 = (stateSnapshot3 ^ 0x1f)
                            + ((stateSnapshot3 & 0x1f) << 1);
                    RegularContiguousSet$2.stateA = step35 % 128;
                    int parity36 = step35 % 2;
                    Throwable lookupError;
                    lookupFailed: {
                        Object[] args;
                        int size;
                        int mix37;
                        int noise1;
                        try {
                            if (parity36 != 0) {
                                args = new Object[1];
                                args[1] = secondArgument;
                                size = View.MeasureSpec.getSize(1);
                                mix37 = 39;
                            } else {
                                args = new Object[]{secondArgument};
                                size = View.MeasureSpec.getSize(0);
                                mix37 = 38;
                            }
                            noise1 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                        } catch (Throwable caught) {
                            lookupError = caught;
                            break lookupFailed;
                        }
                        int mix38 = size * -445;
                        int mix39 = mix37 * -445;
                        int mix40 = ~size;
                        int mix41 = ~mix37;
                        int mix42 = mix40 ^ mix41 | mix40 & mix41;
                        int mix43 = ~mix42;
                        int mix44 = ~noise1;
                        int stateSnapshot4 = RegularContiguousSet$2.stateB;
                        int step45 = (stateSnapshot4 ^ 0x23)
                                + ((stateSnapshot4 & 0x23) << 1);
                        RegularContiguousSet$2.stateA = step45 % 128;
                        int parity46 = step45 % 2;
                        int mix47 = ~(mix41 ^ mix44 | mix44 & mix41);
                        int mix48 = ((mix38 | mix39) << 1) - (mix38 ^ mix39) + 446 * (mix43 & mix47 | mix43 ^ mix47);
                        int mix49 = ~size;
                        int mix50 = ~(mix49 & mix37 | mix49 ^ mix37);
                        int step51 = stateSnapshot4 + 69;
                        RegularContiguousSet$2.stateA = step51 % 128;
                        int parity52 = step51 % 2;
                        Object expectedSecond;
                        try {
                            int mix53 = ~mix37 | size;
                            int mix54 = ~(mix53 & noise1 | mix53 ^ noise1);
                            int mix55 = 446 * (mix50 & mix54 | mix50 ^ mix54);
                            int mix56 = (mix48 & mix55) + (mix48 | mix55);
                            int mix57 = -(-(~mix42 * 446));
                            int mix58 = -ExpandableListView.getPackedPositionType(0L);
                            char[] chars = {};
                            Object[] out = new Object[1];
                            decodeName((mix56 & mix57) + (mix56 | mix57), (byte) ((mix58 ^ 0x69) + ((mix58 & 0x69) << 1)), chars, out);
                            expectedSecond = Class.forName((String) out[0]).getDeclaredConstructor(String.class).newInstance(args);
                        } catch (Throwable caught) {
                            lookupError = caught;
                            break lookupFailed;
                        }
                        int step53 = RegularContiguousSet$2.stateA + 107;
                        RegularContiguousSet$2.stateB = step53 % 128;
                        int parity54 = step53 % 2;
                        Object target;
                        try {
                            int mix55 = 23 - View.combineMeasuredStates(0, 0);
                            int indexOf = TextUtils.indexOf("", '0', 0, 0);
                            int mix56 = indexOf * 567;
                            int mix57 = (mix56 & ~0x4d3e) + (mix56 | 0xffffb2c1);
                            int mix58 = ~indexOf;
                            int mix59 = ~(mix58 & 0x23 | mix58 ^ 0x23);
                            int mix60 = ~indexOf;
                            int mix61 = ~(mix60 ^ key | mix60 & key);
                            int mix62 = -(-((mix59 & mix61 | mix59 ^ mix61) * -566));
                            int mix63 = (mix57 & mix62) + (mix62 | mix57);
                            int mix64 = -(-(~(~0x23 & indexOf | 0xffffffdc ^ indexOf) * 566));
                            int mix65 = (mix63 & mix64) + (mix64 | mix63);
                            int mix66 = mix60 ^ 0xffffffdc | mix60 & ~0x23;
                            int mix67 = -(-(~(mix66 & key | mix66 ^ key) * 566));
                            char[] classChars = {};
                            Object[] classOut = new Object[1];
                            decodeName(mix55, (byte) (((mix65 | mix67) << 1) - (mix67 ^ mix65)), classChars, classOut);
                            Class<?> contextClass = Class.forName((String) classOut[0]);
                            int mix68 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                            int noise2 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                            int mix69 = mix68 * -103;
                            int mix70 = (mix69 ^ 0xfffff929) + ((mix69 & ~0x6d6) << 1);
                            int mix71 = ~mix68;
                            int mix72 = (~(mix71 & ~0x11 | mix71 ^ 0xffffffee) | ~(0xffffffee ^ noise2 | ~0x11 & noise2))
                                    * 104;
                            int mix73 = ~noise2;
                            int mix74 = mix73 & mix68 | mix73 ^ mix68;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int mix75 = -(-(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            char[] memberChars = {};
                            Object[] memberOut = new Object[1];
                            decodeName((mix70 ^ mix72) + ((mix72 & mix70) << 1) + ~(mix74 & 0x11 | mix74 ^ 0x11) * -104
                                    + (mix68 | noise2) * 104, (byte) (((mix75 | 0x6e) << 1) - (mix75 ^ 0x6e)), memberChars, memberOut);
                            target = contextClass.getMethod((String) memberOut[0], null).invoke(context, null);
                        } catch (Throwable caught) {
                            try {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            } catch (Throwable rethrown) {
                                error = rethrown;
                                break failed;
                            }
                        }
                        int stateSnapshot5 = RegularContiguousSet$2.stateA;
                        int step55 = (stateSnapshot5 ^ 0x13)
                                + ((stateSnapshot5 & 0x13) << 1);
                        RegularContiguousSet$2.stateB = step55 % 128;
                        int parity56 = step55 % 2;
                        Object contextValue;
                        try {
                            int mix57 = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int noise2 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                            int mix58 = mix57 * -167;
                            int mix59 = ~mix57;
                            int mix60 = ~(mix59 & ~0x17 | mix59 ^ 0xffffffe8);
                            int mix61 = ~(0xffffffe8 ^ noise2 | ~0x17 & noise2);
                            int mix62 = (mix58 & ~0xf00) + (mix58 | 0xfffff0ff) - ~((mix60 & mix61 | mix60 ^ mix61) * 336) - 1;
                            int mix63 = ~(mix57 ^ 0x17 | mix57 & 0x17);
                            int mix64 = ~(mix57 ^ noise2 | mix57 & noise2);
                            int mix65 = (mix63 & mix64 | mix63 ^ mix64) * -168;
                            int mix66 = ~noise2;
                            int mix67 = ~(mix57 & mix66 | mix66 ^ mix57);
                            int mix68 = (mix62 ^ mix65) + ((mix65 & mix62) << 1) + (mix67 & ~0x17 | 0xffffffe8 ^ mix67) * 168;
                            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                            int noise3 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                            int mix69 = ~absoluteGravity;
                            int mix70 = ~noise3;
                            int mix71 = ~(mix69 ^ mix70 | mix69 & mix70);
                            int mix72 = ~noise3;
                            int mix73 = ~(0xffffffdd ^ mix72 | ~0x22 & mix72);
                            int mix74 = absoluteGravity * 868 + 29512 + (mix71 ^ mix73 | mix71 & mix73) * -867;
                            int mix75 = ~(mix69 ^ 0xffffffdd | mix69 & ~0x22);
                            int mix76 = ~(mix69 ^ noise3 | mix69 & noise3);
                            int mix77 = mix75 ^ mix76 | mix75 & mix76;
                            int mix78 = ~(0xffffffdd ^ noise3 | ~0x22 & noise3);
                            int mix79 = (mix77 ^ mix78 | mix77 & mix78) * -1734;
                            int mix80 = mix69 | 0xffffffdd;
                            int mix81 = ~(mix80 & mix70 | mix80 ^ mix70);
                            int mix82 = mix69 ^ 0x22 | mix69 & 0x22;
                            int mix83 = ~(mix82 & noise3 | mix82 ^ noise3);
                            int mix84 = mix81 & mix83 | mix81 ^ mix83;
                            int mix85 = ~0x22 & absoluteGravity | 0xffffffdd ^ absoluteGravity;
                            int mix86 = ~(noise3 & mix85 | mix85 ^ noise3);
                            char[] classChars = {};
                            Object[] classOut = new Object[1];
                            decodeName(mix68, (byte) (((mix74 | mix79) << 1) - (mix79 ^ mix74) - ~((mix86 & mix84 | mix84 ^ mix86) * 867) - 1), classChars,
                                    classOut);
                            Class<?> contextClass = Class.forName((String) classOut[0]);
                            int mix87 = 14 - Color.blue(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            byte shift = (byte) (16
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            char[] memberChars = {};
                            Object[] memberOut = new Object[1];
                            decodeName(mix87, shift, memberChars, memberOut);
                            contextValue = contextClass.getMethod((String) memberOut[0], null).invoke(context, null);
                        } catch (Throwable caught) {
                            try {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            } catch (Throwable rethrown) {
                                error = rethrown;
                                break failed;
                            }
                        }
                        Throwable queryError;
                        queryFailed: {
                            Object[] queryArgs;
                            Class targetType;
                            int maxKeyCode;
                            try {
                                queryArgs = new Object[2];
                                queryArgs[1] = 64;
                                queryArgs[0] = contextValue;
                                int mix57 = -android.os.Process.getGidForName("");
                                int mix58 = mix57 * 615;
                                int mix59 = ~mix57;
                                int mix60 = ~(mix59 ^ 0x20 | mix59 & 0x20);
                                int mix61 = ~mix57;
                                int mix62 = ~(mix61 ^ invertedKey | mix61 & invertedKey);
                                int mix63 = ~(mix59 | 0x20);
                                int mix64 = mix61 ^ 0xffffffdf | mix61 & ~0x20;
                                int mix65 = ~(mix64 & invertedKey | mix64 ^ invertedKey);
                                int mix66 = mix57 & invertedKey | invertedKey ^ mix57;
                                int mix67 = ~(mix66 & 0x20 | mix66 ^ 0x20);
                                byte shift = (byte) (124 - ~-(ViewConfiguration.getFadingEdgeLength() >> 16));
                                char[] chars = {};
                                Object[] out = new Object[1];
                                decodeName((mix58 ^ 0xffffb360) + ((mix58 & ~0x4c9f) << 1)
                                        + (mix60 & key | key ^ mix60 | ~(0xffffffdf ^ mix57 | ~0x20 & mix57)) * 614
                                        - ~-(-((mix63 & mix62 | mix62 ^ mix63 | ~(invertedKey ^ 0x20 | invertedKey & 0x20)) * -1228)) - 1
                                        - ~((mix67 & mix65 | mix65 ^ mix67) * 614) - 1, shift, chars, out);
                                targetType = Class.forName((String) out[0]);
                                maxKeyCode = KeyEvent.getMaxKeyCode();
                            } catch (Throwable caught) {
                                queryError = caught;
                                break queryFailed;
                            }
                            int mix57 = maxKeyCode >> 16;
                            int stateSnapshot6 = RegularContiguousSet$2.stateB;
                            int step58 = ((stateSnapshot6 | 0x65) << 1)
                                    - (stateSnapshot6 ^ 0x65);
                            RegularContiguousSet$2.stateA = step58 % 128;
                            int parity59 = step58 % 2;
                            int mix60 = mix57 * 477;
                            int mix61 = ~mix57;
                            int mix62 = ~(mix61 & 0x7aa6 | mix61 ^ 0x7aa6);
                            int mix63 = ~0x7aa6 & mix57 | 0xffff8559 ^ mix57;
                            int mix64 = ~(mix63 & key | mix63 ^ key);
                            int step65 = ((stateSnapshot6 | 0x19) << 1)
                                    - (stateSnapshot6 ^ 0x19);
                            RegularContiguousSet$2.stateA = step65 % 128;
                            int parity66 = step65 % 2;
                            int mix67 = (mix60 & ~0xe39201) + (mix60 | 0xff1c6dfe) + (mix62 & mix64 | mix62 ^ mix64) * -476
                                    - ~(952 * ~(0xffff8559 | mix57 | key)) - 1;
                            int mix68 = -(-(~(mix57 | (~0x7aa6 & notKey | 0xffff8559 ^ notKey)) * 476));
                            char seedChar = (char) (((mix67 | mix68) << 1) - (mix68 ^ mix67));
                            String queryName;
                            Class[] parameterTypes;
                            Class<Integer> intType;
                            try {
                                char[] input = {};
                                char[] keyPart = {};
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int mix69 = -2 - ~(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char[] table = {};
                                Object[] out = new Object[1];
                                decodeString(seedChar, input, keyPart, mix69, table, out);
                                queryName = (String) out[0];
                                parameterTypes = new Class[2];
                                parameterTypes[0] = String.class;
                                intType = int.class;
                            } catch (Throwable caught) {
                                queryError = caught;
                                break queryFailed;
                            }
                            int stateSnapshot7 = RegularContiguousSet$2.stateB;
                            int step69 = ((stateSnapshot7 | 0x23) << 1)
                                    - (stateSnapshot7 ^ 0x23);
                            RegularContiguousSet$2.stateA = step69 % 128;
                            int parity70 = step69 % 2;
                            Object info;
                            try {
                                parameterTypes[1] = intType;
                                info = targetType.getMethod(queryName, parameterTypes).invoke(target, queryArgs);
                            } catch (Throwable caught) {
                                queryError = caught;
                                break queryFailed;
                            }
                            Object[] entries;
                            int length;
                            try {
                                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                                int mix71 = indexOf * -665;
                                int mix72 = (mix71 & 0xd3f9de) + (mix71 | 0xd3f9de);
                                int mix73 = ~indexOf;
                                int mix74 = -(-(mix73 * -333));
                                int mix75 = (mix72 ^ mix74) + ((mix74 & mix72) << 1);
                                int mix76 = -(-((~(mix73 ^ notKey | mix73 & notKey) | ~(key ^ 0xa279 | key & 0xa279)) * 333));
                                int mix77 = (mix75 & mix76) + (mix76 | mix75);
                                int mix78 = ~(mix73 & key | mix73 ^ key);
                                int mix79 = ~(invertedKey ^ 0xa279 | invertedKey & 0xa279);
                                int mix80 = (mix78 & mix79 | mix78 ^ mix79) * 333;
                                char[] classInput = {};
                                char[] classKey = {};
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                char[] classTable = {};
                                Object[] classOut = new Object[1];
                                decodeString((char) ((mix77 & mix80) + (mix80 | mix77)), classInput, classKey, absoluteGravity, classTable, classOut);
                                Class<?> infoClass = Class.forName((String) classOut[0]);
                                char fieldSeed = (char) TextUtils.getOffsetAfter("", 0);
                                char[] fieldInput = {};
                                char[] fieldKey = {};
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int mix81 = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char[] fieldTable = {};
                                Object[] fieldOut = new Object[1];
                                decodeString(fieldSeed, fieldInput, fieldKey, (mix81 ^ 1) + ((mix81 & 1) << 1), fieldTable, fieldOut);
                                entries = (Object[]) infoClass.getField((String) fieldOut[0]).get(info);
                                length = entries.length;
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            int step71 = RegularContiguousSet$2.stateA + 113;
                            RegularContiguousSet$2.stateB = step71 % 128;
                            if (step71 % 2 == 0) {
                                int one = 5 / 5;
                            }
                            int entryIndex = 0;
                            while (entryIndex < length) {
                                Throwable parseError;
                                parseFailed: {
                                    Object factory;
                                    Object[] parseArgs;
                                    int edgeSlop;
                                    try {
                                        Object element = entries[entryIndex];
                                        int mix73 = -TextUtils.getOffsetBefore("", 0);
                                        byte shift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 19);
                                        char[] chars = {};
                                        Object[] out = new Object[1];
                                        decodeName((mix73 ^ 5) + ((mix73 & 5) << 1), shift, chars, out);
                                        String factoryArgument = (String) out[0];
                                        try {
                                            Object[] factoryArgs = {factoryArgument};
                                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int mix74 = -(quartSec > 0.0 ? 1
                                                    : quartSec == 0.0 ? 0 : -1);
                                            int mix75 = mix74 * -109;
                                            int mix76 = (mix75 ^ 0x100b) + ((mix75 & 0x100b) << 1);
                                            int mix77 = ~mix74;
                                            int mix78 = ~(key ^ 0x25 | key & 0x25);
                                            int mix79 = (mix77 ^ mix78 | mix77 & mix78) * -220;
                                            int mix80 = ~(mix74 ^ 0x25 | mix74 & 0x25);
                                            int mix81 = (mix76 & mix79) + (mix79 | mix76) + (mix80 & mix78 | mix80 ^ mix78) * 220;
                                            int mix82 = -(-((~(mix77 ^ 0x25 | mix77 & 0x25) | ~(mix74 | 0xffffffda)) * 110));
                                            byte classShift = (byte) (Drawable.resolveOpacity(0, 0) + 121);
                                            char[] classChars = {};
                                            Object[] classOut = new Object[1];
                                            decodeName((mix81 & mix82) + (mix81 | mix82), classShift, classChars, classOut);
                                            Class<?> factoryClass = Class.forName((String) classOut[0]);
                                            char memberSeed = (char) TextUtils.indexOf("", "");
                                            char[] memberInput = {};
                                            char[] memberKey = {};
                                            int mix83 = -View.MeasureSpec.getSize(0);
                                            int noise2 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                                            int mix84 = mix83 * 530;
                                            int mix85 = (mix84 & 0x422) + (mix84 | 0x422);
                                            int mix86 = (mix85 & 0xd8c55626) + (0xd8c55626 | mix85);
                                            int mix87 = ~(~noise2 | mix83);
                                            int mix88 = ~(0x64e07e3b | mix83);
                                            int mix89 = -(-((mix87 ^ mix88 | mix87 & mix88) * 529));
                                            int mix90 = (mix86 & mix89) + (mix86 | mix89);
                                            int mix91 = ~(mix83 ^ noise2 | mix83 & noise2);
                                            int mix92 = (mix91 & 0x9b1f81c4 | 0x9b1f81c4 ^ mix91) * 529;
                                            char[] memberTable = {};
                                            Object[] memberOut = new Object[1];
                                            decodeString(memberSeed, memberInput, memberKey, (mix90 ^ mix92) + ((mix92 & mix90) << 1), memberTable, memberOut);
                                            factory = factoryClass.getMethod((String) memberOut[0], String.class).invoke(null, factoryArgs);
                                        } catch (Throwable caught) {
                                            Throwable cause = caught.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw caught;
                                        }
                                        byte[] encodedEntry;
                                        try {
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            int mix74 = -(currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1);
                                            char[] classInput = {};
                                            char[] classKey = {};
                                            int mix75 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                            char[] classTable = {};
                                            Object[] classOut = new Object[1];
                                            decodeString((char) (((mix74 | 0x6517) << 1) - (mix74 ^ 0x6517)), classInput, classKey, mix75, classTable, classOut);
                                            Class<?> elementClass = Class.forName((String) classOut[0]);
                                            int mix76 = -TextUtils.indexOf("", '0', 0, 0);
                                            int mix77 = -MotionEvent.axisFromString("");
                                            char[] memberChars = {};
                                            Object[] memberOut = new Object[1];
                                            decodeName(((mix76 | 0xa) << 1) - (mix76 ^ 0xa),
                                                    (byte) (((mix77 | 0x71) << 1) - (mix77 ^ 0x71)), memberChars, memberOut);
                                            encodedEntry = (byte[]) elementClass.getMethod((String) memberOut[0], null).invoke(element, null);
                                        } catch (Throwable caught) {
                                            Throwable cause = caught.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw caught;
                                        }
                                        ByteArrayInputStream stream = new ByteArrayInputStream(encodedEntry);
                                        try {
                                            parseArgs = new Object[]{stream};
                                            edgeSlop = ViewConfiguration.getEdgeSlop();
                                        } catch (Throwable caught) {
                                            parseError = caught;
                                            break parseFailed;
                                        }
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break failed;
                                    }
                                    int stateSnapshot8 = RegularContiguousSet$2.stateA;
                                    int step73 = ((stateSnapshot8 | 0x4f) << 1)
                                            - (stateSnapshot8 ^ 0x4f);
                                    RegularContiguousSet$2.stateB = step73 % 128;
                                    int parity74 = step73 % 2;
                                    Class parserClass;
                                    try {
                                        int classLength;
                                        int shiftValue;
                                        if (parity74 == 0) {
                                            classLength = 37 >>> (edgeSlop >> 72);
                                            shiftValue = 48 >>> ViewConfiguration.getPressedStateDuration() / 37;
                                        } else {
                                            int mix77 = -(edgeSlop >> 16);
                                            classLength = ((mix77 & 0x25) << 1) + (mix77 ^ 0x25);
                                            int mix78 = -(ViewConfiguration.getPressedStateDuration() >> 16);
                                            shiftValue = ((mix78 | 0x79) << 1) - (mix78 ^ 0x79);
                                        }
                                        byte shift = (byte) shiftValue;
                                        char[] chars = {};
                                        Object[] out = new Object[1];
                                        decodeName(classLength, shift, chars, out);
                                        parserClass = Class.forName((String) out[0]);
                                    } catch (Throwable caught) {
                                        parseError = caught;
                                        break parseFailed;
                                    }
                                    int noise2 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                                    int mix75 = ~(0x72ef4280 | noise2);
                                    int mix76 = 707043298 - ~((mix75 & 0xc009d34 | 0xc009d34 ^ mix75) * 992);
                                    int mix77 = ~(0x72ef4280 & noise2 | 0x72ef4280 ^ noise2);
                                    int mix78 = ~noise2;
                                    int mix79 = mix78 & 0x8d10bd7f | mix78 ^ 0x8d10bd7f;
                                    int mix80 = (mix77 & 0xc009d34 | 0xc009d34 ^ mix77
                                            | ~(mix79 & 0x2c839d34 | mix79 ^ 0x2c839d34)) * -496;
                                    int mix81 = ((mix76 | mix80) << 1) - (mix80 ^ mix76);
                                    int mix82 = (noise2 | 0x2c839d34) * 496;
                                    int mix83 = ((mix81 | mix82) << 1) - (mix82 ^ mix81);
                                    int noise3 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                                    Object parsed;
                                    try {
                                        int mix84 = ~noise3;
                                        int mix85 = mix84 & 0x48accea3 | 0x48accea3 ^ mix84;
                                        int mix86 = -(-(~(mix85 & 0x489ea610 | mix85 ^ 0x489ea610) * 433));
                                        int mix87 = ~(noise3 & 0x48accea3 | 0x48accea3 ^ noise3);
                                        char methodSeed;
                                        char[] methodInput;
                                        char[] methodKey;
                                        if (mix83 > ((0xc0923be0 | mix86) << 1) - (mix86 ^ 0xc0923be0) - ~-(-((~(0xb76159ef
                                                & noise3 | 0xb76159ef ^ noise3) | 0x48accea3) * -433)) - 1
                                                + (mix87 & 0x2048a3 | mix87 ^ 0x2048a3) * 433) {
                                            methodSeed = (char) (17463 << Drawable.resolveOpacity(1, 0));
                                            methodInput = new char[]{};
                                            methodKey = new char[]{};
                                        } else {
                                            methodSeed = (char) (Drawable.resolveOpacity(0, 0) + 17463);
                                            methodInput = new char[]{};
                                            methodKey = new char[]{};
                                        }
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        int mix88 = (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 708918517;
                                        char[] methodTable = {};
                                        Object[] out = new Object[1];
                                        decodeString(methodSeed, methodInput, methodKey, mix88, methodTable, out);
                                        parsed = parserClass.getMethod((String) out[0], InputStream.class).invoke(factory, parseArgs);
                                    } catch (Throwable caught) {
                                        parseError = caught;
                                        break parseFailed;
                                    }
                                    int stateSnapshot9 = RegularContiguousSet$2.stateA;
                                    int step84 = (stateSnapshot9 ^ 0x55)
                                            + ((stateSnapshot9 & 0x55) << 1);
                                    RegularContiguousSet$2.stateB = step84 % 128;
                                    int parity85 = step84 % 2;
                                    Throwable compareError;
                                    compareFailed: {
                                        Class parsedClass;
                                        int blue;
                                        try {
                                            char classSeed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                            char[] classInput = {};
                                            char[] classKey = {};
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            int mix86 = -(globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1);
                                            int noise4 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                                            int mix87 = mix86 * -501;
                                            int mix88 = ~(0xfffffffe | noise4);
                                            int mix89 = ~(mix86 ^ 1 | mix86 & 1);
                                            int mix90 = ~noise4;
                                            int mix91 = 0xfffffffe ^ mix90 | mix90 & ~1;
                                            int mix92 = (mix87 ^ 0x1f7) + ((mix87 & 0x1f7) << 1)
                                                    + (mix88 ^ mix89 | mix88 & mix89) * -502 + ~(mix91 & mix86 | mix91 ^ mix86) * -502;
                                            int mix93 = ~(~mix86 | noise4);
                                            int mix94 = (mix93 & ~1 | 0xfffffffe ^ mix93) * 502;
                                            char[] classTable = {};
                                            Object[] classOut = new Object[1];
                                            decodeString(classSeed, classInput, classKey, ((mix92 | mix94) << 1) - (mix94 ^ mix92), classTable, classOut);
                                            parsedClass = Class.forName((String) classOut[0]);
                                            blue = Color.blue(0);
                                        } catch (Throwable caught) {
                                            compareError = caught;
                                            break compareFailed;
                                        }
                                        int mix86 = -blue;
                                        int step87 = RegularContiguousSet$2.stateA + 85;
                                        int step88 = step87 % 128;
                                        RegularContiguousSet$2.stateB = step88;
                                        int mix89;
                                        int mix90;
                                        int mix91;
                                        if (step87 % 2 == 0) {
                                            int mix92 = -mix86;
                                            mix89 = (((mix92 | 0x35c) << 1) - (mix92 ^ 0x35c) + 19734)
                                                    * ((mix86 ^ key | mix86 & key) * -859);
                                            mix90 = invertedKey ^ mix86;
                                            mix91 = invertedKey & mix86;
                                        } else {
                                            int mix92 = mix86 * 860;
                                            mix89 = (mix92 ^ 0xffffb2ea) + ((mix92 & ~0x4d15) << 1)
                                                    + (mix86 ^ key | mix86 & key) * -859;
                                            mix90 = notKey ^ mix86;
                                            mix91 = notKey & mix86;
                                        }
                                        int mix92 = ~mix86;
                                        int mix93 = mix92 & ~0x17 | mix92 ^ 0xffffffe8;
                                        int mix94 = mix89 - ~-(-(859 * (~(mix90 | mix91) | ~(mix93 & key | mix93 ^ key)))) - 1;
                                        int mix95 = (~(0xffffffe8 ^ mix86 | mix86 & ~0x17) | ~(0xffffffe8 ^ notKey | ~0x17 & notKey))
                                                * 859;
                                        int mix96 = ((mix94 | mix95) << 1) - (mix95 ^ mix94);
                                        int step97 = (step88 & 0x63) + (step88 | 0x63);
                                        RegularContiguousSet$2.stateA = step97 % 128;
                                        int parity98 = step97 % 2;
                                        int capsMode;
                                        try {
                                            capsMode = TextUtils.getCapsMode("", 0, 0);
                                        } catch (Throwable caught) {
                                            compareError = caught;
                                            break compareFailed;
                                        }
                                        int mix99 = capsMode * -949 - 41756;
                                        int mix100 = ~(0xffffffd3 | invertedKey);
                                        int mix101 = ~capsMode;
                                        int mix102 = ~(mix101 ^ key | mix101 & key);
                                        int mix103 = -(-((mix100 ^ mix102 | mix102 & mix100) * 1900));
                                        int mix104 = (mix99 & mix103) + (mix99 | mix103);
                                        int mix105 = ~(invertedKey ^ capsMode | invertedKey & capsMode);
                                        int mix106 = ~(key ^ 0x2c | key & 0x2c);
                                        int mix107 = (mix105 ^ mix106 | mix105 & mix106) * -950;
                                        int mix108 = (mix104 & mix107) + (mix107 | mix104);
                                        int stateSnapshot10 = RegularContiguousSet$2.stateB;
                                        int step109 = (stateSnapshot10 & 0xf)
                                                + (stateSnapshot10 | 0xf);
                                        RegularContiguousSet$2.stateA = step109 % 128;
                                        int parity110 = step109 % 2;
                                        int mix111 = -(-(950 * (~(invertedKey | 0x2c) | ~(capsMode & key | capsMode ^ key))));
                                        byte shift = (byte) (((mix108 | mix111) << 1) - (mix111 ^ mix108));
                                        Object actualFirst;
                                        try {
                                            char[] chars = {};
                                            Object[] out = new Object[1];
                                            decodeName(mix96, shift, chars, out);
                                            actualFirst = parsedClass.getMethod((String) out[0], null).invoke(parsed, null);
                                        } catch (Throwable caught) {
                                            compareError = caught;
                                            break compareFailed;
                                        }
                                        int keyFlag;
                                        try {
                                            if (!expectedFirst.equals(actualFirst)) {
                                                Object actualSecond;
                                                try {
                                                    char classSeed = (char) ExpandableListView.getPackedPositionGroup(0L);
                                                    char[] classInput = {};
                                                    char[] classKey = {};
                                                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                                                    int noise4 = WebviewContainerKt$$ExternalSyntheticLambda5.invoke();
                                                    int mix113 = lastIndexOf * 960 - 1917;
                                                    int mix114 = ~noise4;
                                                    int mix115 = ~(0xfffffffe ^ mix114 | ~1 & mix114);
                                                    int mix116 = ~(lastIndexOf ^ noise4 | lastIndexOf & noise4);
                                                    int mix117 = -(-((mix115 ^ mix116 | mix116 & mix115) * 959));
                                                    int mix118 = (mix113 ^ mix117) + ((mix117 & mix113) << 1);
                                                    int mix119 = (mix118 & 0x77e) + (mix118 | 0x77e);
                                                    int mix120 = (~(~1 & noise4 | 0xfffffffe ^ noise4)
                                                            | ~(lastIndexOf & mix114 | mix114 ^ lastIndexOf)) * 959;
                                                    char[] classTable = {};
                                                    Object[] classOut = new Object[1];
                                                    decodeString(classSeed, classInput, classKey, ((mix119 | mix120) << 1) - (mix119 ^ mix120), classTable, classOut);
                                                    Class<?> secondClass = Class.forName((String) classOut[0]);
                                                    int mix121 = 23 - ExpandableListView.getPackedPositionGroup(0L);
                                                    long uptimeMillis = SystemClock.uptimeMillis();
                                                    int mix122 = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                                    char[] memberChars = {};
                                                    Object[] memberOut = new Object[1];
                                                    decodeName(mix121, (byte) ((mix122 ^ 0x2d) + ((mix122 & 0x2d) << 1)), memberChars, memberOut);
                                                    actualSecond = secondClass.getMethod((String) memberOut[0], null).invoke(parsed, null);
                                                } catch (Throwable caught) {
                                                    Throwable cause = caught.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw caught;
                                                }
                                                if (!expectedSecond.equals(actualSecond)) {
                                                    entryIndex = (entryIndex & 1) + (entryIndex | 1);
                                                    continue;
                                                }
                                            }
                                            keyFlag = key & ~1 | invertedKey & 1;
                                            result = new Object[4];
                                        } catch (Throwable caught) {
                                            error = caught;
                                            break failed;
                                        }
                                        int stateSnapshot11 = RegularContiguousSet$2.stateB;
                                        int step113 = (stateSnapshot11 & 0x6d)
                                                + (stateSnapshot11 | 0x6d);
                                        int step114 = step113 % 128;
                                        RegularContiguousSet$2.stateA = step114;
                                        int parity115 = step113 % 2;
                                        try {
                                            if (parity115 != 0) {
                                                result[1] = new int[0];
                                                result[5] = new int[1];
                                                result[2] = new int[1];
                                            } else {
                                                result[1] = new int[1];
                                                result[2] = new int[1];
                                                result[3] = new int[1];
                                            }
                                            ((int[]) result[2])[0] = key;
                                        } catch (Throwable caught) {
                                            error = caught;
                                            break failed;
                                        }
                                        int step116 = ((step114 | 0xf) << 1) - (step114 ^ 0xf);
                                        RegularContiguousSet$2.stateB = step116 % 128;
                                        int parity117 = step116 % 2;
                                        try {
                                            ((int[]) result[3])[0] = keyFlag;
                                            result[0] = null;
                                        } catch (Throwable caught) {
                                            error = caught;
                                            break failed;
                                        }
                                        int mix118 = -743205452 + (~(0xde6a5be9 | invertedKey) | 0xfe63d740) * -602
                                                + (~(0xde6a5be9 | key) | 0x20018400 | ~(0xfff7f756 | invertedKey)) * -301
                                                + ~(invertedKey | 0xfe63d740) * 301;
                                        int step119 = ((step114 | 0x37) << 1) - (step114 ^ 0x37);
                                        RegularContiguousSet$2.stateB = step119 % 128;
                                        int parity120 = step119 % 2;
                                        try {
                                            int mix121 = -(-((mix118 & 0x10) + (mix118 | 0x10)));
                                            int mix122 = (seed ^ mix121) + ((seed & mix121) << 1);
                                            int mix123 = mix122 << 13;
                                            int mix124 = (mix123 | mix122) & ~(mix122 & mix123);
                                            int mix125 = mix124 >>> 17;
                                            int mix126 = (mix124 | mix125) & ~(mix124 & mix125);
                                            int mix127 = mix126 << 5;
                                            ((int[]) result[1])[0] = ~mix126 & mix127 | ~mix127 & mix126;
                                            return result;
                                        } catch (Throwable caught) {
                                            error = caught;
                                            break failed;
                                        }
                                    }
                                    try {
                                        Throwable cause = compareError.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw compareError;
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break failed;
                                    }
                                }
                                try {
                                    Throwable cause = parseError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw parseError;
                                } catch (Throwable caught) {
                                    error = caught;
                                    break failed;
                                }
                            }
                            int stateSnapshot12 = RegularContiguousSet$2.stateB;
                            int step73 = (stateSnapshot12 & 0x65)
                                    + (stateSnapshot12 | 0x65);
                            RegularContiguousSet$2.stateA = step73 % 128;
                            int parity74 = step73 % 2;
                            break fallback;
                        }
                        try {
                            Throwable cause = queryError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw queryError;
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    try {
                        Throwable cause = lookupError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupError;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
            }
        }
        result = new Object[4];
        result[1] = new int[1];
        int[] keyHolder = (int[]) (result[2] = new int[1]);
        int[] flagHolder = (int[]) (result[3] = new int[1]);
        keyHolder[0] = key;
        flagHolder[0] = key;
        result[0] = null;
        int nextInt = new Random().nextInt(1380769551);
        int mix3 = ~nextInt;
        int mix4 = 1413449846 + (~(mix3 | 0x35025568) | (~(0x1508da11 | mix3) | 0xcaf52086)) * 464
                + (0xdffdfa97 | nextInt) * -464 + (~(nextInt | 0x35025568) | 0xcaf52086) * 464;
        int mix5 = -(-(mix4 * 263));
        int mix6 = (mix5 << 1) - mix5;
        int mix7 = ~(0xffffffff ^ mix4 | mix4);
        int mix8 = ~mix4;
        int mix9 = ~mix8;
        int mix10 = mix7 & mix9 | mix7 ^ mix9;
        int mix11 = ~(mix8 ^ key | mix8 & key);
        int mix12 = (mix10 & mix11 | mix10 ^ mix11) * 262;
        int mix13 = (mix6 & mix12) + (mix12 | mix6);
        int mix14 = ~mix4;
        int mix15 = -(-(~mix14 * -786));
        int mix16 = ((mix13 | mix15) << 1) - (mix15 ^ mix13);
        int mix17 = ~key;
        int mix18 = (~mix14 | (~(mix17 & mix8 | mix8 ^ mix17) | ~(0xffffffff ^ mix4 | mix4))) * 262;
        int mix19 = -(-((mix16 ^ mix18) + ((mix18 & mix16) << 1)));
        int mix20 = (seed & mix19) + (seed | mix19);
        int mix21 = mix20 << 13;
        int mix22 = (mix21 | mix20) & ~(mix20 & mix21);
        int mix23 = mix22 >>> 17;
        int mix24 = (mix22 | mix23) & ~(mix22 & mix23);
        int mix25 = mix24 << 5;
        ((int[]) result[1])[0] = ~mix24 & mix25 | ~mix25 & mix24;
        return result;
    }

    private static String unscramble(byte lengthByte, byte offsetByte, int base) {
        int offset = offsetByte + 4;
        int scaled = lengthByte * 4;
        byte[] source = PAYLOAD;
        int current = base + 66;
        byte[] decoded = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            index = 0;
            current = offset + current;
        } else {
            index = 0;
        }
        while (true) {
            offset++;
            decoded[index] = (byte) current;
            if (index == last) {
                return new String(decoded, 0);
            }
            index++;
            current = source[offset] + current;
        }
    }

    static {
        PAYLOAD = new byte[]{};
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        keyChars = new char[]{};
        keyChar = (char)17679;
        keyLong = 4619455163420021881L;
        keyInt = 125736057;
        keyChar2 = (char)46819;
    }

    private static void decodeString(char seed, char[] input, char[] key, int shift, char[] table, Object[] out) {
        try {
            int zero = 2 % 2;
            SecureTextFieldModifier state = new SecureTextFieldModifier();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int inputLength = input.length;
            char[] decoded = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                int step = counterA + 85;
                counterB = step % 128;
                int parity = step % 2;
                int firstIndex;
                try {
                    Object[] args = {state};
                    Object method = LazyStaggeredGridSlots.findMethod(-237194475);
                    if (method == null) {
                        method = LazyStaggeredGridSlots.invoke((char) (39060
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 25, 8804 - Color.blue(0), 2094238087, false,
                                "", new Class[]{Object.class});
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = LazyStaggeredGridSlots.findMethod(-1248713806);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = LazyStaggeredGridSlots.invoke((char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                View.resolveSizeAndState(0, 0, 0) + 28, 3805 - Color.blue(0), 949819680, false, "",
                                new Class[]{Object.class});
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
                int product = keyCopy[state.index % 4] * 32718;
                char tableChar = tableCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = product;
                    args[0] = state;
                    Object method = LazyStaggeredGridSlots.findMethod(1850230710);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = LazyStaggeredGridSlots.invoke((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                - 1), 81 - View.MeasureSpec.getMode(0), 6282 - Color.argb(0, 0, 0, 0), -481854172,
                                false, "", new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
                int product2 = keyCopy[secondIndex] * 32718;
                char tableChar2 = tableCopy[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = product2;
                    Object method = LazyStaggeredGridSlots.findMethod(1940147420);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = LazyStaggeredGridSlots.invoke((char) (61509
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                View.MeasureSpec.getMode(0) + 70, View.MeasureSpec.getMode(0) + 2868, -22317490, false,
                                "", new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
                tableCopy[secondIndex] = mixed;
                keyCopy[secondIndex] = state.carry;
                int position = state.index;
                char inputChar = input[state.index];
                decoded[position] = (char) (int) (keyCopy[secondIndex] ^ inputChar ^ (keyLong ^ 0x401b99ff077e9479L)
                        ^ (int) (keyInt ^ 0x401b99ff077e9479L) ^ (char) (int) (keyChar2 ^ 0x401b99ff077e9479L));
                state.index++;
                int endStep = counterA + 31;
                counterB = endStep % 128;
                int endParity = endStep % 2;
            }
            out[0] = new String(decoded);
            int finalStep = counterA + 119;
            counterB = finalStep % 128;
            if (finalStep % 2 == 0) {
                int trap = 7 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodeName(int length, byte shift, char[] input, Object[] out) {
        try {
            int zero = 2 % 2;
            CipherPairState pair = new CipherPairState();
            char[] alphabet = keyChars;
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] mapped = new char[alphabetLength];
                for (int index = 0; index < alphabetLength; index++) {
                    char raw = alphabet[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) raw};
                        Object method = LazyStaggeredGridSlots.findMethod(-1795427664);
                        if (method == null) {
                            char seedChar = (char) (48667 - (ViewConfiguration.getScrollBarSize() >> 8));
                            int offset = 44 - (android.os.Process.myPid() >> 22);
                            int base = (ViewConfiguration.getScrollBarSize() >> 8) + 49826;
                            byte low = (byte) 0;
                            byte high = (byte) (low - 1);
                            method = LazyStaggeredGridSlots.invoke(seedChar, offset, base, 435472418, false, unscramble(low, high, (byte) -high),
                                    new Class[]{int.class});
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    mapped[index] = mappedChar;
                }
                alphabet = mapped;
            }
            char sizeSeed = keyChar;
            Throwable error;
            failed: {
                char gridSize;
                try {
                    Object[] args = {(int) sizeSeed};
                    Object method = LazyStaggeredGridSlots.findMethod(-1795427664);
                    if (method == null) {
                        char seedChar = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 48667);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 43;
                        int base = TextUtils.getOffsetAfter("", 0) + 49826;
                        byte low = (byte) 0;
                        byte high = (byte) (low - 1);
                        method = LazyStaggeredGridSlots.invoke(seedChar, offset, base, 435472418, false, unscramble(low, high, (byte) -high),
                                new Class[]{int.class});
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                char[] decoded = new char[length];
                int evenLength;
                if (length % 2 != 0) {
                    int step = counterB + 101;
                    counterA = step % 128;
                    int parity = step % 2;
                    evenLength = length - 1;
                    decoded[evenLength] = (char) (input[evenLength] - shift);
                } else {
                    evenLength = length;
                }
                if (evenLength > 1) {
                    pair.index = 0;
                    while (pair.index < evenLength) {
                        pair.first = input[pair.index];
                        pair.second = input[pair.index + 1];
                        if (pair.first == pair.second) {
                            decoded[pair.index] = (char) (pair.first - shift);
                            decoded[pair.index + 1] = (char) (pair.second - shift);
                        } else {
                            int lookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) gridSize;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) gridSize;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) gridSize;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) gridSize;
                                args[1] = pair;
                                args[0] = pair;
                                Object method = LazyStaggeredGridSlots.findMethod(985776577);
                                if (method == null) {
                                    char seedChar = (char) Drawable.resolveOpacity(0, 0);
                                    int offset = TextUtils.indexOf("", '0', 0, 0) + 41;
                                    int base = 53326 - KeyEvent.getDeadChar(0, 0);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low - 1);
                                    method = LazyStaggeredGridSlots.invoke(seedChar, offset, base, -1211172013, false,
                                            unscramble(low, high, (byte) (high + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            if (lookup == pair.secondColumn) {
                                int cell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) gridSize;
                                    args[8] = pair;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = LazyStaggeredGridSlots.findMethod(791722535);
                                    if (method == null) {
                                        method = LazyStaggeredGridSlots.invoke((char) (10651
                                                - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                                58 - TextUtils.indexOf("", "", 0, 0),
                                                TextUtils.indexOf("", "", 0) + 26087, -1572896587, false, "",
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    cell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break failed;
                                }
                                int otherCell = pair.secondRow * gridSize + pair.secondColumn;
                                decoded[pair.index] = alphabet[cell];
                                decoded[pair.index + 1] = alphabet[otherCell];
                            } else if (pair.firstRow == pair.secondRow) {
                                int step = counterB + 99;
                                counterA = step % 128;
                                int parity = step % 2;
                                pair.firstColumn = (pair.firstColumn + gridSize - 1) % gridSize;
                                pair.secondColumn = (pair.secondColumn + gridSize - 1) % gridSize;
                                int firstCell = pair.firstRow * gridSize + pair.firstColumn;
                                int secondCell = pair.secondRow * gridSize + pair.secondColumn;
                                decoded[pair.index] = alphabet[firstCell];
                                decoded[pair.index + 1] = alphabet[secondCell];
                            } else {
                                int firstCell = pair.firstRow * gridSize + pair.secondColumn;
                                int secondCell = pair.secondRow * gridSize + pair.firstColumn;
                                decoded[pair.index] = alphabet[firstCell];
                                decoded[pair.index + 1] = alphabet[secondCell];
                            }
                        }
                        pair.index += 2;
                        int step = counterB + 29;
                        counterA = step % 128;
                        int parity = step % 2;
                    }
                }
                int step = counterB + 33;
                counterA = step % 128;
                int parity = step % 2;
                int position = 0;
                while (position < length) {
                    decoded[position] ^= 0x359a;
                    position++;
                    int loopStep = counterA + 65;
                    counterB = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                out[0] = new String(decoded);
                return;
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
