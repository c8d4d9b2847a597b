/*
 * Value type for a line chart that holds a list of lines. Equality, hash and text depend on that
 * list, and the spacing stays at the constant 32.
 */
package chart;

import ui.density.DpUtils;

import java.util.ArrayList;

public final class LineChartData {

    public final ArrayList lines;

    public LineChartData(ArrayList arrayList) {
        this.lines = arrayList;
    }

    // the spacing is fixed at 32
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineChartData)) {
            return false;
        }
        LineChartData lineChartData = (LineChartData) obj;
        // The spacing check compares 32 with itself, so two instances with equal lists compare
        // equal.
        return this.lines.equals(lineChartData.lines) && DpUtils.areEqual(32.0f, 32.0f);
    }

    public final int hashCode() {
        // Multiplies the list hash by 31 and adds the bits of 32f. This stays consistent with
        // equals because the spacing never varies.
        return Float.floatToIntBits(32.0f) + (this.lines.hashCode() * 31);
    }

    public final String toString() {
        return "LineChart(lines=" + this.lines + ", spacing=" + DpUtils.format(32.0f) + ")";
    }
}
