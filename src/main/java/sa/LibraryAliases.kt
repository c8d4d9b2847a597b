package sa

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.scottyab.rootbeer.util.QLog

/**
 * Library calls R8 merged into one class (sa): m = Modifier.border(width, color, shape), n = Modifier.border(width,
 * brush, shape) (width in dp as a number or a Dp, colour as Compose's packed Long or a Color); T / v = rootbeer's
 * QLog.v / QLog.e.
 */
object f_2 {
    @JvmStatic fun m(modifier: Modifier, width: Any, color: Any, shape: Shape): Modifier =
        modifier.border(dp(width), color as? Color ?: Color((color as Long).toULong()), shape)

    @JvmStatic fun n(modifier: Modifier, width: Any, brush: Brush, shape: Shape): Modifier =
        modifier.border(dp(width), brush, shape)

    @JvmStatic fun T(message: Any?) = QLog.v(message)
    @JvmStatic fun v(message: Any?) = QLog.e(message)

    private fun dp(width: Any): Dp = width as? Dp ?: Dp((width as Number).toFloat())
}
