/*
 * A Paint whose behavior depends on variant. Variant 0 clamps alpha and ignores text locales,
 * while any other variant passes both straight to Paint. The PorterDuff constructor uses flags 1
 * (Paint.ANTI_ALIAS_FLAG) with variant 0 and installs a PorterDuffXfermode for the given mode.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import color.ColorCompat;

public final class AlphaPaint extends Paint {
    /**
     * The no-argument and PorterDuff constructors set 0; the two-argument constructor takes it
     * from the caller.
     */
    public final int variant;

    public AlphaPaint() {
        super();
        this.variant = 0;
    }

    public AlphaPaint(int flags, int variant) {
        super(flags);
        this.variant = variant;
    }

    private final void applyLocales(LocaleList locales) {
    }

    @Override // android.graphics.Paint
    public void setAlpha(int alpha) {
        switch (this.variant) {
            case 0:
                if (Build.VERSION.SDK_INT >= 30) {
                    super.setAlpha(ColorCompat.clampAlpha(alpha));
                } else {
                    // Below API 30 the alpha is written into the color's top byte
                    int color = getColor();
                    // If clampAlpha returns 128 for a color of 0xFF112233, the result is
                    // 0x80112233, since & 0xffffff keeps only the RGB bytes.
                    setColor(ColorCompat.clampAlpha(alpha) << 24 | color & 0xffffff);
                }
                break;
            default:
                super.setAlpha(alpha);
                break;
        }
    }

    @Override // android.graphics.Paint
    public void setTextLocales(LocaleList locales) {
        switch (this.variant) {
            case 0:
                // Variant 0 drops the list, so the paint's text locales stay as they were.
                break;
            default:
                super.setTextLocales(locales);
                break;
        }
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        super(1);
        this.variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }
}
