package app.theme;

import z0.b1_2;
import z0.z0_2;

public abstract class TypographyHolder {
    public static final z0_2 colors;

    static {
        long primary = ColorTokens.primaryTone;
        long accent = ColorTokens.accentTone;
        long neutral = ColorTokens.neutralTone;
        // Neutral fills the second, fourth and fifth slots.
        colors = b1_2.e(primary, neutral, accent, neutral, neutral, -8490);
    }
}
