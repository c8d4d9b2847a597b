package app.core3

import app.core3.b_2

abstract class ColorSpace2(
    val name: String,
    /** Packed color model of this space. */
    val model: Long,
    val spaceId: Int,
) {

    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // An id outside -1..63 throws IllegalArgumentException at construction. So does an empty
        // name.
        require(spaceId in -1..63) {
            "The id must be between -1 and 63"
        }
    }

    /**
     * Whether this color space has a wide gamut; false unless a subclass says otherwise.
     */
    open val isWideGamut: Boolean
        get() = false

    /**
     * Returns the lowest value the given component can take.
     */
    abstract fun minValue(component: Int): Float

    /**
     * Returns the highest value the given component can take.
     */
    abstract fun maxValue(component: Int): Float

    abstract fun luminance(r: Float, g: Float, b: Float): Float

    abstract fun pack(r: Float, g: Float, b: Float): Long

    /**
     * Converts the given components plus alpha into [destination], packed into a long.
     */
    abstract fun convertTo(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace2): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares the exact runtime class, so instances of different subclasses are never
        // equal, even when id, name and model match.
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace2

        // The id is checked first, then the name, then the packed model.
        return if (spaceId != other.spaceId) {
            false
        } else if (!name.contentEquals(other.name)) false
        else model == other.model
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // This folds the 64-bit model into an Int by XOR of its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (model xor (model ushr 32)).toInt()
        result = 31 * result + spaceId
        return result
    }

    final override fun toString(): String {
        return "$name (id=${spaceId}, model=${b_2.b(model)})"
    }
}
