/*
 * Builds one material3 ColorScheme at class load by passing the primary, accent and neutral tones
 * from ColorTokens to b1_2.e. The neutral tone fills three of its slots.
 */
package app.theme;

import z0.b1_2;
import androidx.compose.material3.ColorScheme;

public abstract class TypographyHolder {
    public static final ColorScheme colors;

    static {
        long primary = ColorTokens.INSTANCE.getPrimaryTone();
        long accent = ColorTokens.INSTANCE.getAccentTone();
        long neutral = ColorTokens.INSTANCE.getNeutralTone();
        colors = b1_2.e(primary, neutral, accent, neutral, neutral, -8490);
    }
}
