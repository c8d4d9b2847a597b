/*
 * Stores a 4x4 float matrix as a 16-element array and offers static helpers that work directly on
 * raw FloatArray values. multiply, translate and setIdentity change their array in place.
 * transformPacked and mapRect read only indices 0, 1, 3, 4, 5, 7, 12, 13 and 15 to map 2D points
 * with a perspective divide. Points act as row vectors multiplied on the left: x' = m[0]x + m[4]y
 * + m[12], with translation in indices 12 and 13. Every helper returns early, leaving its inputs
 * unchanged, when an array has fewer than 16 elements.
 */
package graphics.matrix

import geometry.FloatRect
import kotlin.math.max
import kotlin.math.min

/**
 * A 32-bit float, 4x4 Matrix.
 */
class Matrix4(val elements: FloatArray) {

    /**
     * Matrices count as equal only when they share the same array instance, so separate arrays
     * with identical contents compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Matrix4 -> false
            elements !== other.elements -> false
            else -> true
        }
    }

    /**
     * Hashes by content, so two Matrix4 objects sharing one array always hash alike.
     */
    override fun hashCode(): Int = elements.contentHashCode()

    override fun toString(): String {

        // Prints four lines of four elements in index order; trimMargin strips the indentation and
        // leading bar, but each trailing bar stays.
        return """
            |${elements[0]} ${elements[1]} ${elements[2]} ${elements[3]}|
            |${elements[4]} ${elements[5]} ${elements[6]} ${elements[7]}|
            |${elements[8]} ${elements[9]} ${elements[10]} ${elements[11]}|
            |${elements[12]} ${elements[13]} ${elements[14]} ${elements[15]}|
        """.trimMargin()
    }

    /**
     * The helpers take plain FloatArray rather than Matrix4, so they work on a Matrix4's elements
     * or on any buffer of at least 16 floats.
     */
    companion object {

        /**
         * Create a new identity matrix.
         */
        @JvmStatic
        fun identity() = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        /**
         * Reset [matrix] to the identity matrix.
         */
        @JvmStatic
        fun setIdentity(matrix: FloatArray) {
            // Arrays shorter than 16 are left untouched; in longer arrays, elements past index 15
            // are kept.
            if (matrix.size < 16) return
            matrix[0] = 1f
            matrix[1] = 0f
            matrix[2] = 0f
            matrix[3] = 0f
            matrix[4] = 0f
            matrix[5] = 1f
            matrix[6] = 0f
            matrix[7] = 0f
            matrix[8] = 0f
            matrix[9] = 0f
            matrix[10] = 1f
            matrix[11] = 0f
            matrix[12] = 0f
            matrix[13] = 0f
            matrix[14] = 0f
            matrix[15] = 1f
        }

        /**
         * Multiply a 4x4 matrix by a  4x4 matrix and store the result in [left].
         * [left] = [left] * [right]
         */
        @JvmStatic
        fun multiply(left: FloatArray, right: FloatArray) {
            // If either array is short, left is returned unchanged.
            if (left.size < 16 || right.size < 16) return

            // All values are copied out before any write, because each output reads a whole row of
            // the old left. This also keeps the result correct when left and right are the same
            // array.
            val m00 = left[0]
            val m01 = left[1]
            val m02 = left[2]
            val m03 = left[3]
            val m10 = left[4]
            val m11 = left[5]
            val m12 = left[6]
            val m13 = left[7]
            val m20 = left[8]
            val m21 = left[9]
            val m22 = left[10]
            val m23 = left[11]
            val m30 = left[12]
            val m31 = left[13]
            val m32 = left[14]
            val m33 = left[15]

            val n00 = right[0]
            val n01 = right[1]
            val n02 = right[2]
            val n03 = right[3]
            val n10 = right[4]
            val n11 = right[5]
            val n12 = right[6]
            val n13 = right[7]
            val n20 = right[8]
            val n21 = right[9]
            val n22 = right[10]
            val n23 = right[11]
            val n30 = right[12]
            val n31 = right[13]
            val n32 = right[14]
            val n33 = right[15]

            // Entry (i, j) is row i of left times column j of right; with left as identity,
            // left[1] becomes n01, so left turns into a copy of right.
            left[0] = m00 * n00 + m01 * n10 + m02 * n20 + m03 * n30
            left[1] = m00 * n01 + m01 * n11 + m02 * n21 + m03 * n31
            left[2] = m00 * n02 + m01 * n12 + m02 * n22 + m03 * n32
            left[3] = m00 * n03 + m01 * n13 + m02 * n23 + m03 * n33

            left[4] = m10 * n00 + m11 * n10 + m12 * n20 + m13 * n30
            left[5] = m10 * n01 + m11 * n11 + m12 * n21 + m13 * n31
            left[6] = m10 * n02 + m11 * n12 + m12 * n22 + m13 * n32
            left[7] = m10 * n03 + m11 * n13 + m12 * n23 + m13 * n33

            left[8] = m20 * n00 + m21 * n10 + m22 * n20 + m23 * n30
            left[9] = m20 * n01 + m21 * n11 + m22 * n21 + m23 * n31
            left[10] = m20 * n02 + m21 * n12 + m22 * n22 + m23 * n32
            left[11] = m20 * n03 + m21 * n13 + m22 * n23 + m23 * n33

            left[12] = m30 * n00 + m31 * n10 + m32 * n20 + m33 * n30
            left[13] = m30 * n01 + m31 * n11 + m32 * n21 + m33 * n31
            left[14] = m30 * n02 + m31 * n12 + m32 * n22 + m33 * n32
            left[15] = m30 * n03 + m31 * n13 + m32 * n23 + m33 * n33

        }

        /**
         * Transform the x and y [Float]s packed into [packed] by [m] and return them packed the same way.
         */
        @JvmStatic
        fun transformPacked(packed: Long, m: FloatArray): Long {

            // A short matrix returns packed unchanged.
            if (m.size < 16) return packed

            val m00 = m[0]
            val m01 = m[1]

            val m03 = m[3]
            val m10 = m[4]
            val m11 = m[5]

            val m13 = m[7]

            val m30 = m[12]
            val m31 = m[13]

            val m33 = m[15]

            // x sits in the high 32 bits and y in the low 32, each as raw Float bits.
            val x = Float.fromBits((packed ushr 32).toInt())
            val y = Float.fromBits((packed and 0xFFFFFFFF).toInt())

            // An infinite or NaN inverse becomes 0.
            var inverse = 1 / (m03 * x + m13 * y + m33)
            // With the sign bit masked off, bit patterns below 0x7F800000 are finite floats;
            // infinity and NaN become 0. So a point whose w is 0 maps to the origin when the other
            // terms are finite.
            inverse = if ((inverse.toRawBits() and 0x7FFFFFFF) < 0x7F800000) inverse else 0f

            // Example: with m00=2, m11=3, m30=5, m33=1 and every other entry 0, the point (1,1)
            // gives w=1, x'=2+5=7 and y'=3.
            val transformedX = ((m00 * x) + (m10 * y) + m30) * inverse
            val transformedY = ((m01 * x) + (m11 * y) + m31) * inverse

            val px = transformedX.toRawBits().toLong()
            val py = transformedY.toRawBits().toLong()

            // py is masked because toLong sign-extends a negative Int, which would otherwise
            // overwrite x in the high half.
            return px shl 32 or (py and 0xFFFFFFFF)
        }


        /**
         * Transform a rectangle by the given matrix and store the result in rect.
         */
        @JvmStatic
        fun mapRect(m: FloatArray, rect: FloatRect) {

            if (m.size < 16) return

            val m00 = m[0]
            val m01 = m[1]

            val m03 = m[3]
            val m10 = m[4]
            val m11 = m[5]

            val m13 = m[7]

            val m30 = m[12]
            val m31 = m[13]

            val m33 = m[15]

            // minX/minY act as left/top and maxX/maxY as right/bottom; all four are read before
            // rect is overwritten.
            val rectRight = rect.maxX
            val rectBot = rect.maxY
            val rectLeft = rect.minX
            val rectTop = rect.minY

            // Each corner gets its own perspective divide, with the same infinite-or-NaN guard as
            // transformPacked.
            var inverse: Float

            // Bottom right
            inverse = 1 / ((m03 * rectRight) + (m13 * rectBot) + m33)
            inverse = if ((inverse.toRawBits() and 0x7FFFFFFF) < 0x7F800000) inverse else 0f
            val x0 = ((m00 * rectRight) + (m10 * rectBot) + m30) * inverse
            val y0 = ((m01 * rectRight) + (m11 * rectBot) + m31) * inverse

            // Top right
            inverse = 1 / ((m03 * rectRight) + (m13 * rectTop) + m33)
            inverse = if ((inverse.toRawBits() and 0x7FFFFFFF) < 0x7F800000) inverse else 0f
            val x1 = ((m00 * rectRight) + (m10 * rectTop) + m30) * inverse
            val y1 = ((m01 * rectRight) + (m11 * rectTop) + m31) * inverse

            // Bottom left
            inverse = 1 / ((m03 * rectLeft) + (m13 * rectBot) + m33)
            inverse = if ((inverse.toRawBits() and 0x7FFFFFFF) < 0x7F800000) inverse else 0f
            val x2 = ((m00 * rectLeft) + (m10 * rectBot) + m30) * inverse
            val y2 = ((m01 * rectLeft) + (m11 * rectBot) + m31) * inverse

            // Top left
            inverse = 1 / ((m03 * rectLeft) + (m13 * rectTop) + m33)
            inverse = if ((inverse.toRawBits() and 0x7FFFFFFF) < 0x7F800000) inverse else 0f
            val x3 = ((m00 * rectLeft) + (m10 * rectTop) + m30) * inverse
            val y3 = ((m01 * rectLeft) + (m11 * rectTop) + m31) * inverse

            // The result is the axis-aligned bounds of the four mapped corners, so flips come out
            // ordered. For example, scaling x by -1 turns (1,0)-(3,2) into minX=-3, maxX=-1.
            rect.minX = min(x0, min(x1, min(x2, x3)))
            rect.minY = min(y0, min(y1, min(y2, y3)))
            rect.maxX = max(x0, max(x1, max(x2, x3)))
            rect.maxY = max(y0, max(y1, max(y2, y3)))
        }

        /**
         * Translate [m] by [x] and [y] in place.
         */
        @JvmStatic
        fun translate(m: FloatArray, x: Float, y: Float) {
            if (m.size < 16) return

            // v aliases m, but each write to index 12 to 15 reads only its own index from that
            // range, so the write order does not matter.
            val v = m
            // Adds x times row 0 and y times row 1 to the translation row, pre-multiplying by a
            // translation. For example, identity translated by (3,4) gets m[12]=3 and m[13]=4. The
            // v[8..11] * 0f terms add zero for finite entries.
            m[12] = v[0] * x + v[4] * y + v[8] * 0f + v[12]
            m[13] = v[1] * x + v[5] * y + v[9] * 0f + v[13]
            m[14] = v[2] * x + v[6] * y + v[10] * 0f + v[14]
            m[15] = v[3] * x + v[7] * y + v[11] * 0f + v[15]
        }


    }

}
