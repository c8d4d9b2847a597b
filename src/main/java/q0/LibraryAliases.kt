package q0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** foundation's shapes under their R8 names: a CircleShape (or a corner percentage), b RoundedCornerShape(dp as Float). */
object f_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    @JvmStatic fun b(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}

/** RoundedCornerShape under its R8 name (the type, and its constructor from four CornerSizes). */
typealias e_2 = RoundedCornerShape
