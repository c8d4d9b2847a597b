package app.theme;

import z0.b1_2;
import androidx.compose.material3.ColorScheme;

public abstract class TypographyHolder {
    public static final ColorScheme colors;

    static {
        long primary = ColorTokens.primaryTone;
        long accent = ColorTokens.accentTone;
        long neutral = ColorTokens.neutralTone;
        // Neutral fills the second, fourth and fifth slots.
        colors = b1_2.e(primary, neutral, accent, neutral, neutral, -8490);
    }
}
