/*
 * Builds a modifier that clips its content and then animates size changes with a given or default
 * spec. It also holds a long constant whose two 32-bit halves both equal Integer.MIN_VALUE.
 */
package androidx.compose.animation;

import motion.FiniteAnimSpec;
import motion.SizeAnimSpec;
import motion.SpringSpecs;

import ui.density.PixelSize;

import androidx.compose.ui.Modifier;

import app.rewards.ui.ScreenUtils;

public abstract class c_2 {
    public static final long a;

    static {
        // Integer.MIN_VALUE packed into both 32-bit halves
        long j2 = Integer.MIN_VALUE;
        // The mask keeps sign extension out of the upper half. MIN_VALUE as a long is
        // 0xFFFFFFFF80000000, which masks to 0x80000000 and shifts to 0x8000000000000000, so the
        // OR gives 0x8000000080000000.
        a = (j2 & 4294967295L) | (j2 << 32);
    }

    public static Modifier a(Modifier modifier2, SizeAnimSpec animationSpec, int i2) {
        FiniteAnimSpec finiteSpec = animationSpec;
        // bit 1 set: no spec was passed, use the default spring
        if ((i2 & 1) != 0) {
            long j2 = 1;
            // Packs 1 into both halves the same way as field a, giving 0x0000000100000001.
            finiteSpec = SpringSpecs.spring(400.0f, new PixelSize((j2 & 4294967295L) | (j2 << 32)), 1);
        }
        return ScreenUtils.withClipLayer(modifier2).then(new SizeAnimationModifierElement(finiteSpec));
    }
}
