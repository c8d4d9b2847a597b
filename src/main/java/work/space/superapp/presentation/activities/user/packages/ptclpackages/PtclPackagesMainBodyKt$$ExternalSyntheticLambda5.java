package work.space.superapp.presentation.activities.user.packages.ptclpackages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o.BasicTextFieldDefaults;
import o.LazyStaggeredGridSlots;
import o.TextFieldCoreModifierKt;
import o.TextFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5;

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity;

public final class PtclPackagesMainBodyKt$$ExternalSyntheticLambda5 implements Function0 {
    private static final byte[] emptyTable1 = {};
    private static final int limitedCapacityId;
    private static int decodeCounter;
    private static int decodeParity;
    private static final byte[] stringTable;
    private static final int stringTableSize;
    private static int stepCounter;
    private static int stepParity;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    public final TextFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5 f$0;
    public final OfferInnerItemEntity f$1;

    static {
        limitedCapacityId = 199;
        decodeCounter = 0;
        decodeParity = 1;
        stringTable = new byte[]{};
        stringTableSize = 66;
        stepCounter = 0;
        stepParity = 1;
        keyA = '\u2fc2';
        keyB = '\u0545';
        keyC = '\ub8d7';
        keyD = '\u5b48';
    }

    private static void decodeIntoArray(short s, short s1, int i, Object[] os) {
        int i1 = s + 4;
        byte[] bs = stringTable;
        int i2 = i + 105;
        byte[] bs1 = new byte[s1 + 3];
        int i3 = s1 + 2;
        int i4;
        if (bs == null) {
            int i5 = i1;
            i5++;
            i4 = 0;
            i2 = i3 + i1 + 3;
            i1 = i5;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i2;
            if (i4 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i4++;
            byte b = bs[i1];
            i1++;
            i2 = i2 + b + 3;
        }
    }

    private static String decodeName(byte b, short s, int i) {
        int i1 = 4 - i * 4;
        int i2 = 1 - b * 3;
        byte[] bs = emptyTable1;
        int i3 = 101 - s * 3;
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
            i1++;
            i3 += i2;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i3;
            if (i5 == i2) {
                return new String(bs1, 0);
            }
            byte b1 = bs[i1];
            i1++;
            i3 += b1;
            i4 = i5;
        }
    }

    // Decodes cs two chars at a time through reflectively loaded round functions and stores the first i chars in os[0].
    private static void decipher(char[] cs, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            BasicTextFieldDefaults defaults = new BasicTextFieldDefaults();
            char[] cs1 = new char[cs.length - 2];
            defaults.a = 2;
            char[] cs2 = new char[2];
            while (defaults.a < cs.length) {
                int i2 = decodeCounter + 3;
                decodeParity = i2 % 128;
                int i3 = i2 % 2;
                int i4 = 58224;
                if (i3 == 0) {
                    cs2[0] = cs[defaults.a];
                    cs2[0] = cs[defaults.a + 1];
                } else {
                    cs2[0] = cs[defaults.a];
                    cs2[1] = cs[defaults.a + 1];
                }
                int i5 = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (i5 < 16) {
                            int i6 = decodeCounter + 121;
                            decodeParity = i6 % 128;
                            int i7 = i6 % 2;
                            char c = cs2[1];
                            char c1 = cs2[0];
                            int i8 = c1 + i4 ^ (c1 << 4) + (char) (int) (keyC ^ 0x4ddc7fe53f08f0c9L);
                            int i9 = c1 >>> 5;
                            char c2 = keyD;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c2;
                                os1[2] = i9;
                                os1[1] = i8;
                                os1[0] = (int) c;
                                Object o1 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-239997580);
                                if (o1 == null) {
                                    char c3 = (char) KeyEvent.keyCodeFromString("");
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int i10 = 41 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    int i11 = 53326 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o1 = LazyStaggeredGridSlots.invoke(c3, i10, i11, 2092881894, false,
                                            decodeName(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs2[1] = charValue;
                            char c3 = cs2[0];
                            int i10 = charValue + i4 ^ (charValue << 4) + (char) (int) (keyA ^ 0x4ddc7fe53f08f0c9L);
                            int i11 = charValue >>> 5;
                            char c4 = keyB;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c4;
                                os1[2] = i11;
                                os1[1] = i10;
                                os1[0] = (int) c3;
                                Object o1 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-239997580);
                                if (o1 == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    char c5 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int i12 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39;
                                    int i13 = 53326 - (ViewConfiguration.getTapTimeout() >> 16);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o1 = LazyStaggeredGridSlots.invoke(c5, i12, i13, 2092881894, false,
                                            decodeName(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs2[0] = charValue1;
                            i4 -= 40503;
                            i5++;
                            continue;
                        }
                        int i6 = defaults.a - 2;
                        char c = cs2[0];
                        cs1[i6] = (char) (cs[defaults.a - 2] ^ c);
                        cs1[defaults.a - 1] = (char) (cs2[1] ^ cs[defaults.a - 1]);
                        try {
                            Object[] os1 = {defaults, defaults};
                            Object o1 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-704746265);
                            if (o1 == null) {
                                char c1 = (char) (TextUtils.indexOf("", "", 0, 0) + 41079);
                                int i7 = Color.red(0) + 40;
                                int i8 = 50659 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                o1 = LazyStaggeredGridSlots.invoke(c1, i7, i8, 1492211317, false,
                                        decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            os[0] = new String(cs1, 0, i);
            int i2 = decodeCounter + 85;
            decodeParity = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Runs reflective device checks; slots 1 to 3 of the result each hold a one-element int array.
    public static Object[] probeDevice(Context context, int i, int i1, int i2) {
        try {
            int i3 = 2 % 2;
            int i4 = stepCounter;
            int i5 = (i4 & 0xf) + (i4 | 0xf);
            PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i5 % 128;
            int i6 = i5 % 2;
            int i7;
            l1: {
                if (context != null) {
                    Throwable e;
                    l2: {
                        char[] cs;
                        try {
                            cs = new char[26];
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        cs[0] = '\udb6b';
                        cs[1] = '\u52d3';
                        cs[2] = '\ub54b';
                        cs[3] = '\ubb3e';
                        cs[4] = '\uba10';
                        cs[5] = '\u8abd';
                        cs[6] = '\u3f8f';
                        cs[7] = '\uaf37';
                        cs[8] = '\uf2c1';
                        cs[9] = '\u2c68';
                        cs[10] = '\ub324';
                        cs[11] = '\ubd5f';
                        cs[12] = '\uc12f';
                        cs[13] = '\u5660';
                        cs[14] = '\u56b6';
                        cs[15] = '\u5ed3';
                        cs[16] = '\u359b';
                        cs[17] = '\uef10';
                        cs[18] = '\u997e';
                        cs[19] = '\u1726';
                        cs[20] = '\u0aa1';
                        cs[21] = '\uf31f';
                        cs[22] = '\u6980';
                        cs[23] = '\uc7e3';
                        cs[24] = '\u1011';
                        cs[25] = '\u681c';
                        Class c;
                        char[] cs1;
                        try {
                            int i8 = -ExpandableListView.getPackedPositionType(0L);
                            Object[] os = new Object[1];
                            decipher(cs, ((i8 | 0x17) << 1) - (i8 ^ 0x17), os);
                            c = Class.forName((String) os[0]);
                            cs1 = new char[20];
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        cs1[0] = '\u842c';
                        cs1[1] = '\ube98';
                        cs1[2] = '\ubc3d';
                        cs1[3] = '\uac4f';
                        cs1[4] = '\ub6f6';
                        cs1[5] = '\u3a9a';
                        cs1[6] = '\ue640';
                        cs1[7] = '\ufd3d';
                        cs1[8] = '\u9bed';
                        cs1[9] = '\u49c8';
                        cs1[10] = '\udb38';
                        cs1[11] = '\u1ca3';
                        cs1[12] = '\u192f';
                        cs1[13] = '\u94ef';
                        cs1[14] = '\u3640';
                        cs1[15] = '\uf545';
                        cs1[16] = '\u1eec';
                        cs1[17] = '\ud131';
                        cs1[18] = '\ufd7e';
                        cs1[19] = '\u6581';
                        int lastIndexOf;
                        try {
                            lastIndexOf = TextUtils.lastIndexOf("", '0');
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int i8 = -lastIndexOf;
                        int i9 = i8 * 141 - 2363;
                        int i10 = ~i8;
                        int i11 = ~(i10 ^ 0x11 | i10 & 0x11);
                        int i12 = i10 ^ i | i10 & i;
                        int i13 = ~i12;
                        int i14 = -(-((i11 ^ i13 | i11 & i13) * -280));
                        int i15 = ~i12;
                        int i16 = ~(0xffffffee ^ i | ~0x11 & i);
                        int i17 = (i9 & i14) + (i14 | i9) - ~-(-((i15 ^ i16 | i15 & i16) * 140)) - 1;
                        int i18 = ~(i10 & ~0x11 | i10 ^ 0xffffffee | i);
                        int i19 = ~i8;
                        int i20 = ~i;
                        int i21 = i19 ^ i20 | i19 & i20;
                        int i22 = ~(i21 ^ 0x11 | i21 & 0x11);
                        int i23 = i18 ^ i22 | i18 & i22;
                        int i24 = stepCounter;
                        int i25 = (i24 ^ 0xf) + ((i24 & 0xf) << 1);
                        PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i25 % 128;
                        int i26 = i25 % 2;
                        int i27 = 0xffffffee | i20;
                        int i28 = ~(i27 & i8 | i27 ^ i8);
                        int i29 = -(-(140 * (i23 & i28 | i23 ^ i28)));
                        int i30 = ((i17 | i29) << 1) - (i29 ^ i17);
                        Object o1;
                        try {
                            Object[] os = new Object[1];
                            decipher(cs1, i30, os);
                            o1 = c.getMethod((String) os[0], null).invoke(context, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        char[] cs2 = {};
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i31 = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int i32 = ~(i31 ^ i | i31 & i);
                        int i33 = ~(i20 ^ 0x23 | i20 & 0x23);
                        Object[] os = new Object[1];
                        decipher(cs2, i31 * -55 - 1925 - ~-(-((i32 & 0x23 | i32 ^ 0x23) * 56)) - 1
                                + ~(i31 ^ 0x23 | i31 & 0x23) * -56 + (i31 & i33 | i31 ^ i33) * 56, os);
                        Class<?> c1 = Class.forName((String) os[0]);
                        char[] cs3 = {};
                        int i34 = -(KeyEvent.getMaxKeyCode() >> 16);
                        Object[] os1 = new Object[1];
                        decipher(cs3, (i34 ^ 5) + ((i34 & 5) << 1), os1);
                        int i35 = c1.getField((String) os1[0]).getInt(o1) & 2;
                        int i36 = stepCounter;
                        int i37 = (i36 & 0x21) + (i36 | 0x21);
                        int i38 = i37 % 128;
                        PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i38;
                        int i39;
                        if (i37 % 2 == 0) {
                            int i40 = -i35;
                            int i41 = (i35 & i40 | i35 ^ i40) << 97;
                            int i42 = ~i41 & i;
                            int i43 = i41 & i;
                            i39 = i43 & i42 | i42 ^ i43;
                        } else {
                            int i40 = (i35 | -i35) >> 31;
                            int i41 = ~i40 & i;
                            int i42 = i40 & (i & ~1 | i20 & 1);
                            i39 = i42 & i41 | i41 ^ i42;
                        }
                        int i40 = i ^ i;
                        int i41 = -i40;
                        int i42 = (i40 & i41 | i40 ^ i41) >> 31;
                        int i43 = i39 & ~i42;
                        int i44 = i42 & i;
                        i7 = i43 & i44 | i43 ^ i44;
                        int i45 = ((i38 | 0x3d) << 1) - (i38 ^ 0x3d);
                        stepCounter = i45 % 128;
                        int i46 = i45 % 2;
                        break l1;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                i7 = i;
            }
            Set set;
            try {
                Object o1 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-552994222);
                if (o1 == null) {
                    char c = (char) View.resolveSize(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i8 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 39;
                    int i9 = 51954 - View.MeasureSpec.getMode(0);
                    byte[] bs = stringTable;
                    byte b = bs[46];
                    byte b1 = (byte) -bs[29];
                    Object[] os = new Object[1];
                    decodeIntoArray((byte) b, b1, (byte) b, os);
                    o1 = LazyStaggeredGridSlots.invoke(c, i8, i9, 1376174272, false, (String) os[0], new Class[0]);
                }
                set = (Set) ((Method) o1).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i8 = stepCounter;
            int i9 = (i8 ^ 0x55) + ((i8 & 0x55) << 1);
            PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i9 % 128;
            int i10 = i9 % 2;
            Object o1 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-425174505);
            if (o1 == null) {
                char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                int i11 = 37 - TextUtils.indexOf("", '0', 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i12 = 51954 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte[] bs = stringTable;
                byte b = (byte) bs[5];
                byte b1 = (byte) (bs[19] + 1);
                byte b2 = (byte) bs[12];
                Object[] os = new Object[1];
                decodeIntoArray(b, b1, b2, os);
                o1 = LazyStaggeredGridSlots.invoke(c, i11, i12, 1806131333, false, (String) os[0], null);
            }
            int i11;
            l3: {
                l4: {
                    if (!set.contains(((Field) o1).get(null))) {
                        Object o2 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(1149089911);
                        if (o2 == null) {
                            char c = (char) TextUtils.getOffsetAfter("", 0);
                            int i12 = 38 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int i13 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51953;
                            byte[] bs = stringTable;
                            byte b = bs[46];
                            byte b1 = (byte) -bs[29];
                            Object[] os = new Object[1];
                            decodeIntoArray((byte) b, b1, (byte) b, os);
                            o2 = LazyStaggeredGridSlots.invoke(c, i12, i13, -915242267, false, (String) os[0], null);
                        }
                        if (!set.contains(((Field) o2).get(null))) {
                            break l4;
                        }
                    }
                    if (Build.VERSION.SDK_INT == 30) {
                        int i12 = PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity
                                + 105;
                        stepCounter = i12 % 128;
                        if (i12 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        i11 = i;
                        break l3;
                    }
                }
                int i12;
                l5: {
                    l6: {
                        l7: {
                            char[] cs;
                            Exception e;
                            l8: {
                                char[] cs1;
                                try {
                                    if (Build.VERSION.SDK_INT > 33) {
                                        cs = new char[30];
                                        break l8;
                                    }
                                    cs1 = new char[4];
                                } catch (Exception e1) {
                                    e = e1;
                                    break l7;
                                }
                                cs1[0] = '\uc5d5';
                                cs1[1] = '\u6143';
                                cs1[2] = '\ub8c9';
                                cs1[3] = '\udbaf';
                                int resolveOpacity;
                                try {
                                    resolveOpacity = Drawable.resolveOpacity(0, 0);
                                } catch (Exception e1) {
                                    e = e1;
                                    break l7;
                                }
                                int i13 = -resolveOpacity;
                                int parity = PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity;
                                int i14 = (parity ^ 0x45)
                                        + ((parity & 0x45) << 1);
                                int i15 = i14 % 128;
                                stepCounter = i15;
                                int i16;
                                if (i14 % 2 != 0) {
                                    i16 = 989 - i13 << -494;
                                } else {
                                    i16 = i13 * 989 - 987;
                                }
                                int i17 = ~i;
                                int i18 = ~(i17 & ~1 | 0xfffffffe ^ i17 | i13);
                                i15 += 107;
                                int i19 = PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i15
                                        % 128;
                                int i20 = i15 % 2;
                                int i21 = ~(i13 ^ 1 | i13 & 1 | i);
                                int i22 = 988 * (i21 & i18 | i18 ^ i21);
                                int i23 = i19 + 77;
                                stepCounter = i23 % 128;
                                int i24 = i23 % 2;
                                int i25 = (i16 ^ i22) + ((i16 & i22) << 1) + -988 * (i13 | 0xfffffffe);
                                int i26 = ~i13;
                                int i27 = ~(i26 & ~1 | i26 ^ 0xfffffffe) | ~(0xfffffffe ^ i | ~1 & i);
                                int i28 = ~i;
                                int i29 = i13 & i28 | i28 ^ i13;
                                int i30 = ~(i29 & 1 | i29 ^ 1);
                                int i31 = (i30 & i27 | i27 ^ i30) * 988;
                                int i32 = (i25 ^ i31) + ((i31 & i25) << 1);
                                String s;
                                char[] cs2;
                                try {
                                    Object[] os = new Object[1];
                                    decipher(cs1, i32, os);
                                    s = (String) os[0];
                                    cs2 = new char[16];
                                } catch (Exception e1) {
                                    e = e1;
                                    break l7;
                                }
                                cs2[0] = '\uc8ac';
                                cs2[1] = '\u934f';
                                cs2[2] = '\u9e56';
                                cs2[3] = '\ufa92';
                                cs2[4] = '\uca90';
                                cs2[5] = '\u3e32';
                                cs2[6] = '\ud48d';
                                cs2[7] = '\u40b3';
                                cs2[8] = '\udba6';
                                cs2[9] = '\u8012';
                                cs2[10] = '\uc560';
                                cs2[11] = '\u3ed3';
                                cs2[12] = '\u2afb';
                                cs2[13] = '\ufff6';
                                cs2[14] = '\u38f4';
                                cs2[15] = '\u0f5a';
                                String s1;
                                try {
                                    int i33 = (KeyEvent.getMaxKeyCode() >> 16) + 13;
                                    Object[] os = new Object[1];
                                    decipher(cs2, i33, os);
                                    s1 = (String) os[0];
                                } catch (Exception e1) {
                                    e = e1;
                                    break l7;
                                }
                                l9: {
                                    Object o2;
                                    Exception e1;
                                    try {
                                        Object[] os = {s1};
                                        Object o3 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-754038273);
                                        if (o3 == null) {
                                            char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                            int i33 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40;
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            int i34 = 53157
                                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                            byte[] bs = stringTable;
                                            byte b = (byte) bs[46];
                                            byte b1 = (byte) bs[12];
                                            Object[] os1 = new Object[1];
                                            decodeIntoArray((byte) 42, b, b1, os1);
                                            o3 = LazyStaggeredGridSlots.invoke(c, i33, i34, 1577153389, false,
                                                    (String) os1[0], new Class[]{String.class});
                                        }
                                        o2 = ((Method) o3).invoke(null, os);
                                    } catch (Throwable e2) {
                                        try {
                                            Throwable cause = e2.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e2;
                                        } catch (Exception e3) {
                                            e1 = e3;
                                            break l9;
                                        }
                                    }
                                    try {
                                        if (s.equals(o2)) {
                                            i12 = 1;
                                            break l5;
                                        }
                                    } catch (Exception e2) {
                                        e1 = e2;
                                    }
                                }
                                break l6;
                            }
                            cs[0] = '\uc9a6';
                            cs[1] = '\u5ffa';
                            cs[2] = '\ue77d';
                            cs[3] = '\udb3f';
                            cs[4] = '\ucadc';
                            cs[5] = '\u6a85';
                            cs[6] = '\u113f';
                            cs[7] = '\ub41c';
                            cs[8] = '\u0dff';
                            cs[9] = '\ua83e';
                            cs[10] = '\u8072';
                            cs[11] = '\u481f';
                            cs[12] = '\u2c20';
                            cs[13] = '\ufb41';
                            cs[14] = '\ua688';
                            cs[15] = '\u2673';
                            cs[16] = '\u8a28';
                            cs[17] = '\udc34';
                            cs[18] = '\u1f4e';
                            cs[19] = '\ubab2';
                            cs[20] = '\ua0da';
                            cs[21] = '\u9fe2';
                            cs[22] = '\ub910';
                            cs[23] = '\ue131';
                            cs[24] = '\u163a';
                            cs[25] = '\u4bb7';
                            cs[26] = '\u436b';
                            cs[27] = '\ue3b1';
                            cs[28] = '\u82b7';
                            cs[29] = '\ucc82';
                            String s;
                            try {
                                int i13 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Object[] os = new Object[1];
                                decipher(cs, (i13 & 0x1c) + (i13 | 0x1c), os);
                                s = (String) os[0];
                            } catch (Exception e1) {
                                e = e1;
                                break l7;
                            }
                            int i13 = stepCounter + 29;
                            PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i13
                                    % 128;
                            if (i13 % 2 == 0) {
                                try {
                                    Object[] os = {s};
                                    Object o2 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(416116412);
                                    if (o2 == null) {
                                        char c = (char) TextUtils.indexOf("", "", 0, 0);
                                        int i14 = 45 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        int i15 = View.MeasureSpec.getSize(0) + 49974;
                                        byte[] bs = stringTable;
                                        byte b = (byte) -bs[14];
                                        byte b1 = (byte) -bs[6];
                                        Object[] os1 = new Object[1];
                                        decodeIntoArray((byte) 39, b, b1, os1);
                                        o2 = LazyStaggeredGridSlots.invoke(c, i14, i15, -1782426578, false,
                                                (String) os1[0], new Class[]{String.class});
                                    }
                                    ((Long) ((Method) o2).invoke(null, os)).longValue();
                                } catch (Throwable e1) {
                                    try {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    } catch (Exception e2) {
                                        e = e2;
                                        break l7;
                                    }
                                }
                                try {
                                    try {
                                        throw null;
                                    } catch (Exception e1) {
                                        e = e1;
                                    }
                                } catch (Throwable e1) {
                                    throw e1;
                                }
                            } else {
                                long l;
                                int i14;
                                try {
                                    Object[] os = {s};
                                    Object o2 = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(416116412);
                                    if (o2 == null) {
                                        char c = (char) Color.argb(0, 0, 0, 0);
                                        int i15 = MotionEvent.axisFromString("") + 46;
                                        int i16 = 49974 - ExpandableListView.getPackedPositionGroup(0L);
                                        byte[] bs = stringTable;
                                        byte b = (byte) -bs[14];
                                        byte b1 = (byte) -bs[6];
                                        Object[] os1 = new Object[1];
                                        decodeIntoArray((byte) 39, b, b1, os1);
                                        o2 = LazyStaggeredGridSlots.invoke(c, i15, i16, -1782426578, false,
                                                (String) os1[0], new Class[]{String.class});
                                    }
                                    long longValue = (Long) ((Method) o2).invoke(null, os);
                                    long l1 = 1163381658;
                                    long l2 = -1;
                                    long l3 = l1 ^ l2;
                                    long l4 = 333;
                                    long l5 = i;
                                    long l6 = l5 ^ l2;
                                    l = -665 * l1 + 334 * longValue + -333 * l3
                                            + ((l3 | l6) ^ l2 | (longValue | l5) ^ l2) * l4
                                            + l4 * (l2 ^ (l6 | longValue) | (l3 | l5) ^ l2) + -1729294904;
                                    i14 = (int) (l >> 32);
                                } catch (Throwable e1) {
                                    try {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    } catch (Exception e2) {
                                        e = e2;
                                        break l7;
                                    }
                                }
                                try {
                                    int myUid = android.os.Process.myUid();
                                    int i15 = ~myUid;
                                    int i16 = i14 & 2038856378 + (~(0xfdd57f4f | myUid) | ~(0xfeafeff7 | i15)) * 920
                                            + (~(0xadd03b0d | i15) | 0x22a80b0) * 920 + (~(myUid | 0xfeafeff7)
                                            | (~(0xfdd57f4f | i15) | ~(0xaffabbbd | myUid))) * 920;
                                    int i17 = (int) Runtime.getRuntime().totalMemory();
                                    int i18 = ~i17;
                                    int i19 = ~(i17 | 0xff7ffedf);
                                    int i20 = (int) l & 253163974 + (~(0x828c8120 | i18) | 0x51115489 | i19) * -713
                                            + i19 * 1426 + ~(0xd31dd489 | i18) * 713;
                                    i12 = (int) (long) (i16 & i20 | i16 ^ i20);
                                    break l5;
                                } catch (Exception e1) {
                                    e = e1;
                                }
                            }
                        }
                    }
                    i12 = 0;
                }
                int i13 = i ^ 0xa;
                int i14 = -i12;
                int parity = PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity;
                int i15 = (parity ^ 0x2b)
                        + ((parity & 0x2b) << 1);
                int i16 = i15 % 128;
                stepCounter = i16;
                int i17;
                if (i15 % 2 != 0) {
                    i17 = (i12 & i14 | i12 ^ i14) << 18;
                } else {
                    i17 = (i12 & i14 | i12 ^ i14) >> 31;
                }
                int i18 = ~i17 & i;
                int i19 = i17 & i13;
                int i20 = i19 & i18 | i18 ^ i19;
                i16 += 105;
                int i21 = i16 % 128;
                PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i21;
                int i22 = i16 % 2;
                int i23 = i1 & 0x20;
                int i24 = -i23;
                int i25 = (i21 ^ 0xd) + ((i21 & 0xd) << 1);
                stepCounter = i25 % 128;
                int i26 = i25 % 2;
                int i27 = (i23 & i24 | i23 ^ i24) >> 31;
                int i28 = i20 & ~i27;
                int i29 = i27 & i;
                i11 = i28 & i29 | i28 ^ i29;
            }
            int i12 = ~i;
            int i13 = ~i7 & i | i7 & i12;
            int i14 = -i13;
            int i15 = (i13 & i14 | i13 ^ i14) >> 31;
            int i16 = i11 & ~i15;
            int i17 = i7 & i15;
            int i18 = i16 & i17 | i16 ^ i17;
            Object[] os = new Object[4];
            int[] is = (int[]) (os[1] = new int[1]);
            int[] is1 = (int[]) (os[2] = new int[1]);
            int i19 = stepCounter;
            int i20 = ((i19 | 0x5b) << 1) - (i19 ^ 0x5b);
            PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i20 % 128;
            int i21;
            int i22;
            if (i20 % 2 == 0) {
                os[3] = new int[1];
                int i23 = ~i18 & i | i18 & i12;
                int i24 = -i23;
                i21 = (i23 & i24 | i23 ^ i24) / 49;
                i22 = 79;
            } else {
                os[3] = new int[1];
                int i23 = ~(i & i18) & (i | i18);
                i22 = 16;
                i21 = (i23 | -i23) >> 31;
            }
            int i23 = i21 & i22;
            ((int[]) is1)[0] = i;
            int i24 = i19 + 33;
            int i25 = i24 % 128;
            PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i25;
            int i26 = i24 % 2;
            ((int[]) os[3])[0] = i18;
            os[0] = null;
            int i27 = -1832576490 + (~(0xc358f3a8 | i) | ~(0xe3526eff | i12)) * -1808
                    + (~(0xdffdf3a8 | i) | ~(i12 | 0xfff76eff)) * 904
                    + (~(0x1cad9100 | i) | 0x1ca50000 | ~(0x3ca70c57 | i12)) * 904;
            int i28 = ((i25 | 0x79) << 1) - (i25 ^ 0x79);
            int i29 = i28 % 128;
            stepCounter = i29;
            int i30;
            int i31;
            if (i28 % 2 != 0) {
                i30 = i27 >> i23;
                int i32 = -501 / i30;
                int i33 = -(-(503 >>> i2));
                i31 = ((i32 | i33) << 1) - (i32 ^ i33);
            } else {
                i30 = (i27 & i23) + (i23 | i27);
                i31 = i30 * -501 - ~(i2 * 503) - 1;
            }
            int i32 = ~i2;
            int i33 = ~(i32 & i | i32 ^ i);
            int i34 = ~(i30 ^ i2 | i30 & i2);
            int i35 = -(-(-502 * (i33 & i34 | i33 ^ i34)));
            int i36 = ~i2;
            int i37 = ~i;
            int i38 = (i31 ^ i35) + ((i35 & i31) << 1) + ~(i36 & i37 | i36 ^ i37 | i30) * -502;
            int i39 = ~i2;
            int i40 = ~i30;
            i29 += 41;
            PtclPackagesMainBodyKt$$ExternalSyntheticLambda5.stepParity = i29 % 128;
            int i41 = i29 % 2;
            int i42 = ~(i40 | i);
            int i43 = -(-(502 * (i42 & i39 | i39 ^ i42)));
            int i44 = (i38 & i43) + (i43 | i38);
            int i45 = i44 << 13;
            int i46 = i45 & ~i44 | ~i45 & i44;
            int i47 = i46 >>> 17;
            int i48 = ~i46 & i47 | ~i47 & i46;
            int i49 = i48 << 5;
            ((int[]) is)[0] = (i48 | i49) & ~(i48 & i49);
            return os;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = 2 % 2;
        int i1 = stepParity + 109;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        Unit unit = TextFieldCoreModifierKt.$r8$lambda$3drz5svtiYDIbYu80BaPQIJ0Z4A(this.f$0, this.f$1);
        int i3 = stepParity + 1;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    public PtclPackagesMainBodyKt$$ExternalSyntheticLambda5(TextFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5 textFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5, OfferInnerItemEntity offerInnerItemEntity) {
        this.f$0 = textFieldSelectionState_androidKtcontextMenuBuilder1invokeinlinedTextItem5;
        this.f$1 = offerInnerItemEntity;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
