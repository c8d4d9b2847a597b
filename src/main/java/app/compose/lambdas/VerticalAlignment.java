/*
 * Computes the vertical offset of content of a given height within the height taken from a packed
 * size, keeping a margin at both ends. Content that does not fit between the margins is centered.
 * Otherwise the alignment's result is passed to Z with the bounds margin and height minus margin
 * minus content. Equality and hashing cover both the alignment and the margin.
 */
package app.compose.lambdas;

import app.util.helpers.AppUtils;
import ui.density.IntRect;

public final class VerticalAlignment implements VerticalOffsetProvider {

    /**
     * Fully qualified because this class has the same simple name as the alignment type.
     */
    public final app.rewards.model.VerticalAlignment alignment;

    public final int margin;

    public VerticalAlignment(
            app.rewards.model.VerticalAlignment alignment,
            int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    public final int computeOffset(IntRect anchorBounds, long j, int i11) {
        // The int cast keeps the low 32 bits of the packed size, which is the available height.
        int k10 = (int) (j & 0xFFFFFFFF);
        int i12 = this.margin;

        float horBias;

        // Height 100, margin 10 and content 85: 85 >= 80, so the result is round(7.5) = 8.
        if (i11 >= k10 - i12 * 2) {
            // Does not fit between the margins: center it.
            horBias = (k10 - i11) / 2.0f;
            return Math.round((0.0f + 1) * horBias);
        } else {
            return kotlin.ranges.a_2.Z(this.alignment.align(i11, k10), i12, (k10 - i12) - i11);
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerticalAlignment) {
                VerticalAlignment verticalAlignment = (VerticalAlignment) obj;
                return this.alignment.equals(verticalAlignment.alignment) && this.margin == verticalAlignment.margin;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (Float.floatToIntBits(this.alignment.bias) * 31) + this.margin;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Vertical(alignment=");
        sb2.append(this.alignment);
        sb2.append(", margin=");
        return AppUtils.appendIntAndChar(sb2, this.margin, ')');
    }
}
