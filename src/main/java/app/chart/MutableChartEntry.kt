/*
 * Accumulates chart bounds over repeated update calls. The x and y ranges only widen to cover
 * every value passed, while spacing and the model take the latest value supplied. The getters
 * report 0f for bounds never set and 1f for unset spacing. lengthY and stepCount are derived from
 * those getters, not from the raw fields.
 */
package app.chart

import app.chartmodel.ChartEntryModel
import kotlin.math.abs
import kotlin.math.ceil

class MutableChartEntry : ChartEntry {
    private var _minX: Float? = null
    private var _maxX: Float? = null
    private var _spacing: Float? = null
    private var _minY: Float? = null
    private var _maxY: Float? = null
    private var model: ChartEntryModel = DefaultChartEntryModel()

    override val maxY: Float
        get() = _maxY ?: 0f

    override val maxX: Float
        get() = _maxX ?: 0f

    override val minY: Float
        get() = _minY ?: 0f

    override val minX: Float
        get() = _minX ?: 0f

    override val lengthY: Float
        get() = maxY - minY

    // Number of x positions between minX and maxX, both ends included.
    override val stepCount: Int
        get() = ceil(
            abs(
                maxX - minX
            ) / spacing + 1
        )
            .toInt()

    /**
     * With minX 0, maxX 10 and spacing 3, stepCount is ceil(10 / 3 + 1) = ceil(4.33) = 5.
     */
    override val spacing: Float
        get() = _spacing ?: 1f

    fun update(
        minX: Float?,
        maxX: Float?,
        minY: Float?,
        maxY: Float?,
        spacing: Float?,
        chartEntryModel: ChartEntryModel,
    ) {
        this._minX = if (this._minX == null) minX else minOf(this.minX, minX!!)
        this._maxX = if (this._maxX == null) maxX else maxOf(this.maxX, maxX!!)
        // A null y bound leaves the stored one as it is, so a call without y data keeps the
        // earlier y range.
        minY?.let {
            this._minY = if (this._minY == null) it else minOf(this.minY, it)
        }
        maxY?.let {
            this._maxY = if (this._maxY == null) it else maxOf(this.maxY, it)
        }
        spacing?.let {
            this._spacing = it
        }
        this.model = chartEntryModel
    }
}
