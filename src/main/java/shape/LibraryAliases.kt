package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

// foundation's RoundedCornerShape under the names these callers import. As in the library, an Int is a percent of
// the shorter side and a Float a size in dp (the value a Dp holds in compiled code).

open class RoundedCornerForms {
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    fun roundedShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    fun roundedShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    fun roundedCorner(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    fun roundedCorner(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    fun roundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    fun roundedPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    fun roundedCornerPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}

object DimensionKt : RoundedCornerForms()
object RoundedShapes : RoundedCornerForms()
object RoundedCornerShapes : RoundedCornerForms()
