/*
 * Stores four float bounds plus a kind tag that selects how toString prints them. expand and
 * unionWith only ever grow the bounds, while isEmpty, width and height read them.
 */
package geometry

import util.AppUtils
import kotlin.math.max
import kotlin.math.min

class FloatRect {

    /**
     * 1 gives the MutableRect format, 2 the bracketed format, and any other value the default
     * Object text.
     */
    val kind: Int

    var maxX: Float = 0.0f

    var minX: Float = 0.0f

    var maxY: Float = 0.0f

    var minY: Float = 0.0f

    /**
     * Both coordinate constructors set kind 2 and take arguments in the order maxX, maxY, minX,
     * minY.
     */
    constructor(maxX: Float, maxY: Float, minX: Float, minY: Float) : this(kind = 2) {
        this.maxX = maxX
        this.maxY = maxY
        this.minX = minX
        this.minY = minY
    }

    constructor(other: FloatRect) : this(kind = 2) {
        this.maxX = other.maxX
        this.maxY = other.maxY
        this.minX = other.minX
        this.minY = other.minY
    }

    fun expand(maxX: Float, maxY: Float, minX: Float, minY: Float) {
        this.maxX = max(maxX, this.maxX)
        this.maxY = max(maxY, this.maxY)
        this.minX = min(minX, this.minX)
        this.minY = min(minY, this.minY)
    }

    /**
     * True when either extent is zero or negative; for example, maxX 3 and minX 3 give an empty
     * rect even if the Y range is positive.
     */
    fun isEmpty(): Boolean {
        return (this.maxX <= this.minX) or (this.maxY <= this.minY)
    }

    fun width(): Float {
        return this.maxX - this.minX
    }

    fun height(): Float {
        return this.maxY - this.minY
    }

    fun unionWith(other: FloatRect) {
        this.maxX = max(this.maxX, other.maxX)
        this.maxY = max(this.maxY, other.maxY)
        this.minX = min(this.minX, other.minX)
        this.minY = min(this.minY, other.minY)
    }

    override fun toString(): String {
        return when (this.kind) {
            1 -> "MutableRect(" + AppUtils.formatFloat(this.maxX) + ", " + AppUtils.formatFloat(this.maxY) + ", " + AppUtils.formatFloat(this.minX) + ", " + AppUtils.formatFloat(this.minY) + ")"
            2 -> "[" + this.maxX + " " + this.maxY + " " + this.minX + " " + this.minY + "]"
            else -> super.toString()
        }
    }

    constructor(kind: Int) : super() {
        this.kind = kind
    }
}
