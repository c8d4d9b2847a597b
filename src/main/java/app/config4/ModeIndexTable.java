/*
 * Builds a lookup table once, when the class loads. Its length is taken from ArrayUtils.values(3),
 * and positions 1, 0 and 2 map to 1, 2 and 3.
 */
package app.config4;

import app.util.ArrayUtils;

public abstract class ModeIndexTable {
    public static final int[] indexMap;

    static {
        // Any slot not written below stays 0.
        int[] iArr = new int[ArrayUtils.values(3).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        indexMap = iArr;
    }
}
