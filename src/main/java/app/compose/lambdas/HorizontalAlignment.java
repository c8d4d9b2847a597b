/*
 * Computes the horizontal offset of content of a given width inside an available width taken from
 * a packed size. Content at least as wide as the space is centered, which can give a negative
 * offset. Otherwise the LoginResultMapper's aligned offset is passed to Z with the bounds 0 and
 * width minus content.
 */
package app.compose.lambdas;

import app.rewards.model.LoginResultMapper;
import ui.density.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalAlignment implements HorizontalOffsetProvider {

    public final LoginResultMapper alignment;

    public HorizontalAlignment(LoginResultMapper alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int computeOffset(IntRect density, long j, int i10, LayoutDirection layoutDirection) {
        // The available width is the high 32 bits of the packed size.
        int width = (int) (j >> 32);
        if (i10 >= width) {
            // Does not fit the available width: center it.
            return Math.round((1 + (layoutDirection != LayoutDirection.Ltr ? 0.0f * -1 : 0.0f)) * ((width - i10) / 2.0f));
        }
        return kotlin.ranges.a_2.Z(this.alignment.align(i10, width, layoutDirection), 0, width - i10);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HorizontalAlignment) && this.alignment.equals(((HorizontalAlignment) obj).alignment);
    }

    /**
     * Only the alignment's bias feeds the hash.
     */
    public final int hashCode() {
        return Float.floatToIntBits(this.alignment.bias) * 31;
    }

    public final String toString() {
        // The margin part always prints as 0.
        return "Horizontal(alignment=" + this.alignment + ", margin=" + ((int) (0 >> 32)) + ')';
    }
}
