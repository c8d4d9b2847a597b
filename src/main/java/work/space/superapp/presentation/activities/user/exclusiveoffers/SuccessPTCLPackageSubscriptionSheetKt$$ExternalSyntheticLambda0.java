package work.space.superapp.presentation.activities.user.exclusiveoffers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.compose.material3.SheetValue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ContextAwareKt;

import runtime.BasicSecureTextFieldKtBasicSecureTextField5;
import runtime.ImeEditCommand_androidKtcommitText1;
import o.LazyStaggeredGridSlots;

public final class SuccessPTCLPackageSubscriptionSheetKt$$ExternalSyntheticLambda0 implements Function1 {
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeToggle;
    private static final byte[] methodNameBytes;
    private static final int methodNameSeed;
    private static int checkCounter;
    private static int checkToggle;
    private static char[] cipherTable;
    private static int cipherKey;
    private static boolean useCharInput;
    private static boolean useByteInput;
    public final boolean f$0;

    static {
        nameSeed = 24;
        decodeCounter = 0;
        decodeToggle = 1;
        methodNameBytes = new byte[]{};
        methodNameSeed = 146;
        checkCounter = 0;
        checkToggle = 1;
        cipherTable = new char[]{};
        cipherKey = -210777340;
        useCharInput = true;
        useByteInput = true;
    }

    // Decodes an obfuscated string through the cipher table and stores it in os[0].
    private static void decodeString(int[] is, char[] cs, byte[] bs, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            BasicSecureTextFieldKtBasicSecureTextField5 field = new BasicSecureTextFieldKtBasicSecureTextField5();
            char[] cs1 = cipherTable;
            Throwable e;
            l1: {
                if (cs1 != null) {
                    int i2 = decodeCounter + 107;
                    decodeToggle = i2 % 128;
                    int length;
                    char[] cs2;
                    int i3;
                    if (i2 % 2 == 0) {
                        length = cs1.length;
                        cs2 = new char[length];
                        i3 = 1;
                    } else {
                        length = cs1.length;
                        cs2 = new char[length];
                        i3 = 0;
                    }
                    while (i3 < length) {
                        int i4 = decodeToggle + 27;
                        decodeCounter = i4 % 128;
                        int i5 = i4 % 2;
                        char c = cs1[i3];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o1 = LazyStaggeredGridSlots.getCachedMember(-1697327257);
                            if (o1 == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                float length1 = PointF.length(0.0F, 0.0F);
                                float maxVolume = AudioTrack.getMaxVolume();
                                o1 = LazyStaggeredGridSlots.invoke((char) (1107
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        21 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                        38557 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 400289269, false,
                                        "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs2[i3] = charValue;
                        i3++;
                        int i6 = decodeToggle + 119;
                        decodeCounter = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    cs1 = cs2;
                }
                int i2 = cipherKey;
                int intValue;
                try {
                    Object[] os1 = {i2};
                    Object o1 = LazyStaggeredGridSlots.getCachedMember(1009299677);
                    if (o1 == null) {
                        char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int i3 = AndroidCharacter.getMirror('0') - 2;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i4 = 52069 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        byte b = (byte) (nameBytes[1] - 1);
                        byte b1 = (byte) b;
                        o1 = LazyStaggeredGridSlots.invoke(c, i3, i4, -1322808753, false, decodeName(b, b1, (byte) b1),
                                new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                if (useByteInput) {
                    field.length = bs.length;
                    char[] cs2 = new char[field.length];
                    field.index = 0;
                    while (field.index < field.length) {
                        cs2[field.index] = (char) (cs1[bs[field.length - 1 - field.index] + i] - intValue);
                        try {
                            Object[] os1 = {field, field};
                            Object o1 = LazyStaggeredGridSlots.getCachedMember(930959759);
                            if (o1 == null) {
                                o1 = LazyStaggeredGridSlots.invoke((char) (TextUtils.lastIndexOf("", '0') + 1),
                                        120 - AndroidCharacter.getMirror('0'), 38089 + ImageFormat.getBitsPerPixel(0),
                                        -1166906595, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    os[0] = new String(cs2);
                    return;
                }
                if (useCharInput) {
                    field.length = cs.length;
                    char[] cs2 = new char[field.length];
                    field.index = 0;
                    while (field.index < field.length) {
                        cs2[field.index] = (char) (cs1[cs[field.length - 1 - field.index] - i] - intValue);
                        try {
                            Object[] os1 = {field, field};
                            Object o1 = LazyStaggeredGridSlots.getCachedMember(930959759);
                            if (o1 == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                o1 = LazyStaggeredGridSlots.invoke((char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1), 72 - Color.blue(0),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 38088, -1166906595, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    os[0] = new String(cs2);
                    return;
                }
                field.length = is.length;
                char[] cs2 = new char[field.length];
                field.index = 0;
                while (field.index < field.length) {
                    cs2[field.index] = (char) (cs1[is[field.length - 1 - field.index] - i] - intValue);
                    field.index++;
                    int i3 = decodeCounter + 25;
                    decodeToggle = i3 % 128;
                    int i4 = i3 % 2;
                }
                os[0] = new String(cs2);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Computes check values from the context's application state and the device, returned as int holders.
    public static Object[] invoke(Context context, int i, int i1, int i2) {
        try {
            int i3 = 2 % 2;
            int toggle = checkToggle;
            int i4 = (toggle ^ 0x7d) + ((toggle & 0x7d) << 1);
            checkCounter = i4 % 128;
            int i5 = i4 % 2;
            int i6;
            l1: {
                if (context != null) {
                    int i7 = toggle + 119;
                    checkCounter = i7 % 128;
                    int i8 = i7 % 2;
                    toggle += 51;
                    checkCounter = toggle % 128;
                    int i9 = toggle % 2;
                    Throwable e;
                    l2: {
                        byte[] bs;
                        try {
                            bs = new byte[23];
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        bs[0] = -119;
                        bs[1] = -116;
                        bs[2] = -118;
                        bs[3] = -119;
                        bs[4] = -126;
                        bs[5] = -123;
                        bs[6] = -117;
                        bs[7] = -121;
                        bs[8] = -119;
                        bs[9] = -126;
                        bs[10] = -118;
                        bs[11] = -119;
                        bs[12] = -126;
                        bs[13] = -123;
                        bs[14] = -120;
                        bs[15] = -121;
                        bs[16] = -125;
                        bs[17] = -122;
                        bs[18] = -123;
                        bs[19] = -124;
                        bs[20] = -125;
                        bs[21] = -126;
                        bs[22] = -127;
                        Class c;
                        byte[] bs1;
                        try {
                            int i10 = -TextUtils.indexOf("", "");
                            Object[] os = new Object[1];
                            decodeString(null, null, bs, (i10 & 0x7f) + (i10 | 0x7f), os);
                            c = Class.forName((String) os[0]);
                            bs1 = new byte[18];
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        bs1[0] = -123;
                        bs1[1] = -110;
                        bs1[2] = -126;
                        bs1[3] = -111;
                        bs1[4] = -126;
                        bs1[5] = -123;
                        bs1[6] = -122;
                        bs1[7] = -119;
                        bs1[8] = -127;
                        bs1[9] = -120;
                        bs1[10] = -122;
                        bs1[11] = -112;
                        bs1[12] = -113;
                        bs1[13] = -113;
                        bs1[14] = -114;
                        bs1[15] = -119;
                        bs1[16] = -118;
                        bs1[17] = -115;
                        int axisFromString;
                        try {
                            axisFromString = MotionEvent.axisFromString("");
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int toggle1 = checkToggle;
                        int i10 = (toggle1 ^ 0x4d) + ((toggle1 & 0x4d) << 1);
                        int i11 = i10 % 128;
                        checkCounter = i11;
                        int i12;
                        if (i10 % 2 != 0) {
                            i12 = (141 >>> axisFromString << -279) - ~(140 >>> (i ^ 0x80 | i & 0x80)) - 1;
                        } else {
                            int i13 = axisFromString * 141;
                            i12 = ((i13 | 0xffff7480) << 1) - (i13 ^ 0xffff7480) - ~((i | 0x80) * 140) - 1;
                        }
                        int i13 = 128;
                        int i14 = ~(~axisFromString | 0x80);
                        int i15 = ~i;
                        int i16 = ~(i15 ^ 0x80 | i15 & 0x80);
                        int i17 = i12 + -280 * (i16 & i14 | i14 ^ i16);
                        int i18 = ~(~0x80 & axisFromString | 0xffffff7f ^ axisFromString);
                        int i19 = ~i;
                        i11 += 113;
                        checkToggle = i11 % 128;
                        int i20 = i11 % 2;
                        int i21 = ~(i19 | axisFromString);
                        int i22 = i18 & i21 | i18 ^ i21;
                        int i23 = ~axisFromString;
                        int i24 = i23 & 0x80 | i23 ^ 0x80;
                        int i25 = ~(i24 & i | i24 ^ i);
                        int i26 = i17 - ~(140 * (i22 & i25 | i22 ^ i25)) - 1;
                        Object o1;
                        try {
                            Object[] os = new Object[1];
                            decodeString(null, null, bs1, i26, os);
                            o1 = c.getMethod((String) os[0], null).invoke(context, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int i27 = checkToggle + 39;
                        checkCounter = i27 % 128;
                        Class c1;
                        byte[] bs2;
                        long currentThreadTimeMillis;
                        if (i27 % 2 != 0) {
                            byte[] bs3 = {};
                            int i28 = 1464 >>> TextUtils.indexOf("", 'v', 0, 0);
                            Object[] os = new Object[1];
                            decodeString(null, null, bs3, i28, os);
                            c1 = Class.forName((String) os[0]);
                            bs2 = new byte[]{};
                            currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            i13 = 15243;
                        } else {
                            byte[] bs3 = {};
                            int i28 = 127 - ~-(-TextUtils.indexOf("", '0', 0, 0));
                            Object[] os = new Object[1];
                            decodeString(null, null, bs3, i28, os);
                            c1 = Class.forName((String) os[0]);
                            bs2 = new byte[]{};
                            currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        }
                        int i28 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int i29 = ((i13 | i28) << 1) - (i28 ^ i13);
                        Object[] os = new Object[1];
                        decodeString(null, null, bs2, i29, os);
                        int i30 = c1.getField((String) os[0]).getInt(o1) & 2;
                        int i31 = -i30;
                        int i32 = (i30 & i31 | i30 ^ i31) >> 31;
                        int toggle2 = checkToggle;
                        int i33 = toggle2 + 85;
                        checkCounter = i33 % 128;
                        int i34 = i33 % 2;
                        int i35 = ~i32 & i;
                        int i36 = i32 & (~(i & 1) & (i | 1));
                        int i37 = i36 & i35 | i35 ^ i36;
                        int i38 = i ^ i;
                        int i39 = toggle2 + 63;
                        checkCounter = i39 % 128;
                        int i40;
                        if (i39 % 2 != 0) {
                            int i41 = -i38;
                            i40 = (i38 & i41 | i38 ^ i41) / 43;
                        } else {
                            int i41 = -i38;
                            i40 = (i38 & i41 | i38 ^ i41) >> 31;
                        }
                        int i41 = i37 & ~i40;
                        int i42 = i40 & i;
                        i6 = i41 & i42 | i41 ^ i42;
                        int i43 = (toggle2 ^ 0x43) + ((toggle2 & 0x43) << 1);
                        checkCounter = i43 % 128;
                        int i44 = i43 % 2;
                        break l1;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                i6 = i;
            }
            Set set;
            try {
                Object o1 = LazyStaggeredGridSlots.getCachedMember(-552994222);
                if (o1 == null) {
                    char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int i7 = 39 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int i8 = 51954 + View.resolveSizeAndState(0, 0, 0);
                    byte[] bs = methodNameBytes;
                    byte b = (byte) bs[14];
                    byte b1 = (byte) -bs[6];
                    byte b2 = (byte) -bs[29];
                    Object[] os = new Object[1];
                    decodeMethodName(b, b1, b2, os);
                    o1 = LazyStaggeredGridSlots.invoke(c, i7, i8, 1376174272, false, (String) os[0], new Class[0]);
                }
                set = (Set) ((Method) o1).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object o1 = LazyStaggeredGridSlots.getCachedMember(-425174505);
            if (o1 == null) {
                char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int i7 = Color.green(0) + 38;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i8 = 51953 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                byte[] bs = methodNameBytes;
                byte b = (byte) (bs[5] - 1);
                byte b1 = (byte) -bs[14];
                byte b2 = (byte) (bs[19] + 1);
                Object[] os = new Object[1];
                decodeMethodName(b, b1, b2, os);
                o1 = LazyStaggeredGridSlots.invoke(c, i7, i8, 1806131333, false, (String) os[0], null);
            }
            int i7;
            l3: {
                l4: {
                    if (!set.contains(((Field) o1).get(null))) {
                        int i8 = checkCounter;
                        int i9 = (i8 ^ 0x2b) + ((i8 & 0x2b) << 1);
                        checkToggle = i9 % 128;
                        int i10 = i9 % 2;
                        Object o2 = LazyStaggeredGridSlots.getCachedMember(1149089911);
                        if (o2 == null) {
                            char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int i11 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38;
                            int i12 = 51953 - TextUtils.lastIndexOf("", '0', 0, 0);
                            byte[] bs = methodNameBytes;
                            byte b = (byte) bs[14];
                            byte b1 = (byte) -bs[6];
                            byte b2 = (byte) -bs[29];
                            Object[] os = new Object[1];
                            decodeMethodName(b, b1, b2, os);
                            o2 = LazyStaggeredGridSlots.invoke(c, i11, i12, -915242267, false, (String) os[0], null);
                        }
                        if (!set.contains(((Field) o2).get(null))) {
                            break l4;
                        }
                    }
                    if (Build.VERSION.SDK_INT == 30) {
                        int toggle1 = checkToggle;
                        int i8 = (toggle1 & 0x13) + (toggle1 | 0x13);
                        checkCounter = i8 % 128;
                        if (i8 % 2 != 0) {
                            int i9 = 94 / 0;
                        }
                        i7 = i;
                        break l3;
                    }
                }
                int i8;
                l5: {
                    l6: {
                        l7: {
                            byte[] bs;
                            Exception e;
                            l8: {
                                byte[] bs1;
                                int offsetBefore;
                                try {
                                    if (Build.VERSION.SDK_INT > 33) {
                                        bs = new byte[28];
                                        break l8;
                                    }
                                    bs1 = new byte[]{-102};
                                    offsetBefore = TextUtils.getOffsetBefore("", 0);
                                } catch (Exception e1) {
                                    e = e1;
                                    break l7;
                                }
                                int i9 = offsetBefore * 677;
                                int i10 = offsetBefore ^ i | offsetBefore & i;
                                int i11 = ~i;
                                int toggle1 = checkToggle;
                                int i12 = ((toggle1 | 0x73) << 1) - (toggle1 ^ 0x73);
                                int i13 = checkCounter = i12 % 128;
                                int i14 = i12 % 2;
                                int i15 = (i9 ^ 0xfffeb123) + ((i9 & ~0x14edc) << 1)
                                        + (i10 & ~0x7f | i10 ^ 0xffffff80) * -676 + 676
                                        * (~(0xffffff80 ^ offsetBefore | ~0x7f & offsetBefore) | ~(i11 | offsetBefore));
                                int i16 = ~offsetBefore;
                                int i17 = ~(~0x7f & i16 | i16 ^ 0xffffff80);
                                int i18 = i13 + 1;
                                checkToggle = i18 % 128;
                                if (i18 % 2 != 0) {
                                    int i19 = ~(~0x7f & i11 | 0xffffff80 ^ i11);
                                    int i20 = i17 & i19 | i17 ^ i19;
                                    int i21 = ~(offsetBefore | 0x7f | i);
                                    int i22 = -(-(676 * (i21 & i20 | i20 ^ i21)));
                                    int i23 = (i15 & i22) + (i22 | i15);
                                    String s;
                                    byte[] bs2;
                                    try {
                                        Object[] os = new Object[1];
                                        decodeString(null, null, bs1, i23, os);
                                        s = (String) os[0];
                                        bs2 = new byte[13];
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l7;
                                    }
                                    bs2[0] = -118;
                                    bs2[1] = -112;
                                    bs2[2] = -104;
                                    bs2[3] = -127;
                                    bs2[4] = -115;
                                    bs2[5] = -115;
                                    bs2[6] = -103;
                                    bs2[7] = -104;
                                    bs2[8] = -118;
                                    bs2[9] = -125;
                                    bs2[10] = -121;
                                    bs2[11] = -123;
                                    bs2[12] = -124;
                                    String s1;
                                    try {
                                        float minVolume = AudioTrack.getMinVolume();
                                        int i24 = -(-(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                        Object[] os = new Object[1];
                                        decodeString(null, null, bs2, (i24 & 0x7f) + (i24 | 0x7f), os);
                                        s1 = (String) os[0];
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l7;
                                    }
                                    Object o2;
                                    try {
                                        Object[] os = {s1};
                                        Object o3 = LazyStaggeredGridSlots.getCachedMember(-754038273);
                                        if (o3 == null) {
                                            char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int i24 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 40;
                                            int i25 = TextUtils.indexOf("", '0') + 53158;
                                            byte[] bs3 = methodNameBytes;
                                            byte b = (byte) -bs3[35];
                                            byte b1 = (byte) -bs3[14];
                                            byte b2 = (byte) bs3[46];
                                            Object[] os1 = new Object[1];
                                            decodeMethodName(b, b1, b2, os1);
                                            o3 = LazyStaggeredGridSlots.invoke(c, i24, i25, 1577153389, false,
                                                    (String) os1[0], new Class[]{String.class});
                                        }
                                        o2 = ((Method) o3).invoke(null, os);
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
                                        if (!s.equals(o2)) {
                                            break l6;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l7;
                                    }
                                    int toggle2 = checkToggle;
                                    int i24 = (toggle2 & 0xf) + (toggle2 | 0xf);
                                    checkCounter = i24 % 128;
                                    int i25 = i24 % 2;
                                    i8 = 1;
                                    break l5;
                                }
                                try {
                                    try {
                                        ((Object) null).hashCode();
                                        throw null;
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l7;
                                    }
                                } catch (Throwable e1) {
                                    throw e1;
                                }
                            }
                            bs[0] = -120;
                            bs[1] = -124;
                            bs[2] = -121;
                            bs[3] = -118;
                            bs[4] = -112;
                            bs[5] = -104;
                            bs[6] = -127;
                            bs[7] = -115;
                            bs[8] = -115;
                            bs[9] = -103;
                            bs[10] = -104;
                            bs[11] = -118;
                            bs[12] = -125;
                            bs[13] = -105;
                            bs[14] = -125;
                            bs[15] = -106;
                            bs[16] = -112;
                            bs[17] = -112;
                            bs[18] = -107;
                            bs[19] = -119;
                            bs[20] = -122;
                            bs[21] = -126;
                            bs[22] = -122;
                            bs[23] = -107;
                            bs[24] = -120;
                            bs[25] = -119;
                            bs[26] = -118;
                            bs[27] = -107;
                            String s;
                            try {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int i9 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 127;
                                Object[] os = new Object[1];
                                decodeString(null, null, bs, i9, os);
                                s = (String) os[0];
                            } catch (Exception e1) {
                                e = e1;
                                break l7;
                            }
                            long l;
                            int i9;
                            try {
                                Object[] os = {s};
                                Object o2 = LazyStaggeredGridSlots.getCachedMember(416116412);
                                if (o2 == null) {
                                    char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i10 = 46
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    int i11 = MotionEvent.axisFromString("") + 49975;
                                    byte[] bs1 = methodNameBytes;
                                    byte b = (byte) -bs1[21];
                                    byte b1 = (byte) bs1[46];
                                    byte b2 = (byte) -bs1[14];
                                    Object[] os1 = new Object[1];
                                    decodeMethodName(b, b1, b2, os1);
                                    o2 = LazyStaggeredGridSlots.invoke(c, i10, i11, -1782426578, false, (String) os1[0],
                                            new Class[]{String.class});
                                }
                                long longValue = (Long) ((Method) o2).invoke(null, os);
                                long l1 = 534072720;
                                long l2 = -751;
                                long l3 = -1;
                                long l4 = l1 ^ l3;
                                long l5 = longValue ^ l3;
                                long l6 = i;
                                long l7 = l4 | longValue;
                                l = l2 * l1 + l2 * longValue + 1504 * ((l4 | l5) ^ l3 | (l4 | l6) ^ l3)
                                        + -1504 * ((l6 | l7) ^ l3) + 752 * ((l5 | l1) ^ l3 | l7 ^ l3) + -1099985966;
                                i9 = (int) (l >> 32);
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
                            int myTid;
                            try {
                                myTid = android.os.Process.myTid();
                            } catch (Exception e1) {
                                e = e1;
                                break l7;
                            }
                            int i10 = i9 & -1068096550 + (~(0xfe05bf0c | myTid) | 0xac4feb48) * -948
                                    + ~(~myTid | 0xfe4fff4c) * -948 - 318107828;
                            int i11 = checkToggle + 101;
                            checkCounter = i11 % 128;
                            int i12 = i11 % 2;
                            int i13 = ~(~i | 0x8ecc232e);
                            int i14 = (int) l & (0x84442008 | i13) * -970 - 316990807 + (i13 | 0xa880326) * 970;
                            i8 = (int) (long) (i10 & i14 | i10 ^ i14);
                            break l5;
                        }
                    }
                    i8 = 0;
                }
                int i9 = ~(i & 0xa) & (i | 0xa);
                int i10 = -i8;
                int i11 = (i8 & i10 | i8 ^ i10) >> 31;
                int i12 = ~i11 & i;
                int i13 = checkToggle + 121;
                int i14 = i13 % 128;
                checkCounter = i14;
                int i15 = i13 % 2;
                int i16 = i11 & i9;
                int i17 = i16 & i12 | i12 ^ i16;
                int i18;
                if (i15 != 0) {
                    i18 = i1 & 0x7c;
                } else {
                    i18 = i1 & 0x20;
                }
                int i19 = -i18;
                int i20 = (i18 & i19 | i18 ^ i19) >> 31;
                int i21 = (i14 & 0x4b) + (i14 | 0x4b);
                checkToggle = i21 % 128;
                int i22 = i21 % 2;
                int i23 = i17 & ~i20;
                int i24 = i20 & i;
                i7 = i23 & i24 | i23 ^ i24;
            }
            int i8 = ~i6 & i | ~i & i6;
            int i9 = -i8;
            int i10 = (i8 & i9 | i8 ^ i9) >> 31;
            int i11 = i7 & ~i10;
            int i12 = i6 & i10;
            int i13 = i11 & i12 | i11 ^ i12;
            Object[] os = new Object[4];
            os[1] = new int[1];
            int[] is = (int[]) (os[2] = new int[1]);
            int[] is1 = (int[]) (os[3] = new int[1]);
            int i14 = i ^ i13;
            int i15 = (i14 | -i14) >> 31 & 0x10;
            ((int[]) is)[0] = i;
            int[] is2 = (int[]) is1;
            int i16 = checkToggle + 39;
            checkCounter = i16 % 128;
            int i17 = i16 % 2;
            is2[0] = i13;
            os[0] = null;
            int nextInt = new Random().nextInt(2139900093);
            int i18 = ~nextInt;
            int i19 = 1505590478 + (~(0xffeef9f6 | i18) | 0x200a8160) * 220 + (~(i18 | 0xf22ee9e2) | 0x2dca9174) * -440
                    + (nextInt | 0xffeef9f6) * 220;
            int serialSeed = ContextAwareKt.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8();
            int i20 = i15 * 319;
            int i21 = -(-(i19 * -317));
            int i22 = (i20 ^ i21) + ((i20 & i21) << 1);
            int i23 = ~i19;
            int i24 = ~i15;
            int i25 = -(-((~(i24 & serialSeed | i24 ^ serialSeed) | i23)
                    * -318));
            int i26 = ~i19;
            int i27 = ~serialSeed;
            int i28 = i27 & i15 | i27 ^ i15;
            int i29 = ((i22 | i25) << 1) - (i25 ^ i22) - ~((~(i26 & serialSeed
                    | i26 ^ serialSeed) | ~(i28 & i19 | i28 ^ i19)) * 318) - 1;
            int i30 = checkToggle + 115;
            checkCounter = i30 % 128;
            int i31;
            int serialSeed1;
            int i32;
            int i33;
            if (i30 % 2 != 0) {
                int i34 = ~serialSeed;
                int i35 = ~(i23 & i34 | i23 ^ i34 | i15);
                int i36 = i15 ^ i19 | i19 & i15;
                int i37 = ~(serialSeed & i36 | i36 ^ serialSeed);
                i31 = i29 % (318 >>> (i37 & i35 | i35 ^ i37));
                serialSeed1 = ContextAwareKt.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8();
                int i38 = -(-i31);
                int i39 = ((i38 | 0x6ed) << 1) - (i38 ^ 0x6ed);
                int i40 = -(-(-885 / i2));
                i32 = i39 ^ i40;
                i33 = (i40 & i39) << 1;
            } else {
                int i34 = ~serialSeed;
                int i35 = i23 & i34 | i23 ^ i34;
                int i36 = ~(i35 & i15 | i35 ^ i15);
                int i37 = i15 ^ i19 | i19 & i15;
                int i38 = ~(serialSeed & i37 | i37 ^ serialSeed);
                int i39 = (i38 & i36 | i36 ^ i38) * 318;
                i31 = ((i29 | i39) << 1) - (i39 ^ i29);
                serialSeed1 = ContextAwareKt.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8();
                int i40 = i31 * 1773;
                int i41 = i2 * -885;
                i32 = i40 & i41;
                i33 = i40 | i41;
            }
            int i34 = i32 + i33;
            int i35 = ~i31;
            int i36 = ~i2;
            int i37 = ~(i35 & i36 | i35 ^ i36);
            int i38 = ~(~i2 | serialSeed1);
            int i39 = ~serialSeed1;
            int i40 = i39 & i31 | i39 ^ i31;
            int i41 = 886 * (i37 & i38 | i37 ^ i38 | ~(i40 & i2 | i40 ^ i2));
            int i42 = ((i34 | i41) << 1) - (i41 ^ i34);
            int i43 = ~serialSeed1;
            int i44 = ~(i2 & i43 | i43 ^ i2);
            int i45 = checkCounter;
            int i46 = ((i45 | 0x15) << 1) - (i45 ^ 0x15);
            int i47 = i46 % 128;
            checkToggle = i47;
            int i48 = i46 % 2;
            int i49 = -(-((i44 & i31 | i31 ^ i44) * -1772));
            int i50 = ((i42 | i49) << 1) - (i42 ^ i49) + ~(i43 & i31 | i43 ^ i31) * 886;
            int i51 = i50 << 13;
            int i52 = (i51 | i50) & ~(i50 & i51);
            int i53 = i52 >>> 17;
            int i54 = ~i52 & i53 | ~i53 & i52;
            int i55 = i54 << 5;
            ((int[]) os[1])[0] = ~i54 & i55 | ~i55 & i54;
            int i56 = ((i47 | 0x6f) << 1) - (i47 ^ 0x6f);
            checkCounter = i56 % 128;
            if (i56 % 2 != 0) {
                throw null;
            }
            return os;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a member name from nameBytes.
    private static String decodeName(short s, byte b, int i) {
        int i1 = 1 - b * 3;
        int i2 = 100 - i * 2;
        byte[] bs = nameBytes;
        int i3 = 4 - s * 3;
        byte[] bs1 = new byte[i1];
        l1: {
            int i4;
            int i5;
            int i6;
            if (bs == null) {
                i4 = i2;
                i5 = 0;
                i6 = i3;
            } else {
                int i7 = 0;
                i5 = i7 + 1;
                bs1[i7] = (byte) i2;
                if (i5 == i1) {
                    break l1;
                }
                i4 = bs[i3];
                i6 = i3;
                i3 = i2;
            }
            while (true) {
                i6++;
                int i7 = i5;
                i3 += -i4;
                i5 = i7 + 1;
                bs1[i7] = (byte) i3;
                if (i5 == i1) {
                    break;
                }
                i4 = bs[i6];
            }
        }
        return new String(bs1, 0);
    }

    public SuccessPTCLPackageSubscriptionSheetKt$$ExternalSyntheticLambda0(boolean z) {
        f$0 = z;
    }

    // Decodes a member name from methodNameBytes into os[0].
    private static void decodeMethodName(short s, short s1, int i, Object[] os) {
        int i1 = s + 4;
        byte[] bs = methodNameBytes;
        int i2 = 115 - s1;
        byte[] bs1 = new byte[i + 3];
        int i3 = i + 2;
        int i4;
        if (bs == null) {
            i4 = 0;
            i2 = i1 + i2 + 3;
        } else {
            i4 = 0;
        }
        while (true) {
            i1++;
            bs1[i4] = (byte) i2;
            if (i4 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i4++;
            i2 = i2 + bs[i1] + 3;
        }
    }

    @Override
    public final Object invoke(Object o1) {
        int i = 2 % 2;
        int i1 = checkCounter + 19;
        checkToggle = i1 % 128;
        int i2 = i1 % 2;
        Boolean b = ImeEditCommand_androidKtcommitText1.$r8$lambda$RPuVzoIL73b8EtV9OW9XzFa6aHI(f$0, (SheetValue) o1);
        int i3 = checkCounter + 89;
        checkToggle = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return b;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
