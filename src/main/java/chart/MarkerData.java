/*
 * Marker value type with no fields. Every size is a constant, so equality rests only on the type
 * check and on comparisons of constants with themselves.
 */
package chart;

import ui.density.DpUtils;

import unnamed.RuntimeUtils;

public final class MarkerData {

    // all sizes are fixed: indicator 36, horizontal padding 8, vertical padding 4
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkerData)) {
            return false;
        }
        MarkerData markerData = (MarkerData) obj;
        markerData.getClass();
        return DpUtils.areEqual(36.0f, 36.0f) && DpUtils.areEqual(8.0f, 8.0f) && DpUtils.areEqual(4.0f, 4.0f);
    }

    public final int hashCode() {
        // Every input is a constant, so every instance has the same hash.
        return Float.floatToIntBits(4.0f) + RuntimeUtils.hashFloatInt(8.0f, Float.floatToIntBits(36.0f) * 31, 31);
    }

    public final String toString() {
        return "Marker(indicatorSize=" + DpUtils.format(36.0f) + ", horizontalPadding=" + DpUtils.format(8.0f) + ", verticalPadding=" + DpUtils.format(4.0f) + ")";
    }
}
