/*
 * Holds the mutable state a chart reads while measuring: canvas bounds, density, layout direction,
 * a scroll flag and a horizontal layout, plus an SP-to-pixel function and a chart-values provider.
 * Extras storage is delegated to a MapStore. equals, hashCode and toString cover every one of
 * those fields but not the stored extras, so two contexts that differ only in extras compare
 * equal.
 */
package app.chart.measure

import android.graphics.RectF
import app.store.MapStore
import lk.HorizontalLayout
import app.chart.ChartProvider
import app.navhost.MultiActionLambda

/**
 * Mutable [MeasureContext] implementation.
 */
class MutableMeasureContext(
    override val canvasBounds: RectF,
    /** Function to convert SP to pixels. */
    private var spToPx: MultiActionLambda,
    private var chartValuesProvider: ChartProvider
) : MeasureContext, ExtrasStore by MapStore(1) {

    /**
     * Defaults to 0. equals compares it with compareTo, so NaN matches NaN while 0.0 and -0.0
     * differ.
     */
    override var density: Float = 0f
    override var isLtr: Boolean = true
    /**
     * This has no override, so it is not part of MeasureContext, yet equals, hashCode and toString
     * still include it.
     */
    var isHorizontalScrollEnabled = false
    override var horizontalLayout: HorizontalLayout = HorizontalLayout.Default

    /**
     * Calls the constructor's lambda and converts its result to Float.
     */
    override fun spToPx(f: Float): Float = spToPx.invoke(f).toFloat()

    override fun getChartValuesProvider(): ChartProvider {
        return chartValuesProvider
    }

    /**
     * Most compared fields are vars, so a context's equality and hash change when it is mutated.
     * Don't mutate one while it is a key in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableMeasureContext) return false
        if (canvasBounds != other.canvasBounds) return false
        if (density.compareTo(other.density) != 0) return false
        if (isLtr != other.isLtr) return false
        if (isHorizontalScrollEnabled != other.isHorizontalScrollEnabled) return false
        if (horizontalLayout != other.horizontalLayout) return false
        if (spToPx != other.spToPx) return false
        if (chartValuesProvider != other.chartValuesProvider) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks, in the same order, with the 31 multiplier, so
        // equal contexts get equal hashes.
        var result = canvasBounds.hashCode()
        result = result * 31 + density.hashCode()
        result = result * 31 + isLtr.hashCode()
        result = result * 31 + isHorizontalScrollEnabled.hashCode()
        result = result * 31 + horizontalLayout.hashCode()
        result = result * 31 + spToPx.hashCode()
        result = result * 31 + chartValuesProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "MutableMeasureContext(canvasBounds=" + canvasBounds + ", density=" + density + ", isLtr=" + isLtr +
            ", isHorizontalScrollEnabled=" + isHorizontalScrollEnabled + ", horizontalLayout=" + horizontalLayout +
            ", spToPx=" + spToPx + ", chartValuesProvider=" + chartValuesProvider + ")"
    }
}
