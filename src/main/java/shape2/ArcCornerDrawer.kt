package shape2

import android.graphics.Path
import android.graphics.RectF

object ArcCornerDrawer : CornerDrawer {
    private val arcBounds = RectF()
    override fun drawCorner(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        corner: Corner,
        path: Path
    ) {
        // Android angles run clockwise. TopLeft with (0,10),(10,0) gets bounds 0,0,20,20 and
        // sweeps from 180 to 270, ending at (10,0).
        val sweepAngle = 90f
        val startAngle: Float
        when (corner) {
            Corner.TopLeft -> {
                // Arc bounds centred on (x2, y1).
                arcBounds.set(x1, y2, x2 * 2 - x1, y1 * 2 - y2)
                startAngle = 180f
            }
            Corner.BottomLeft -> {
                // Arc bounds centred on (x1, y2).
                arcBounds.set(x1 * 2 - x2, y1, x2, y2 * 2 - y1)
                startAngle = 270f
            }
            Corner.BottomRight -> {
                // Arc bounds centred on (x2, y1).
                arcBounds.set(x2 * 2 - x1, y1 * 2 - y2, x1, y2)
                startAngle = 0f
            }
            Corner.TopRight -> {
                // Arc bounds centred on (x1, y2).
                arcBounds.set(x2, y2 * 2 - y1, x1 * 2 - x2, y1)
                startAngle = 90f
            }
        }

        path.arcTo(arcBounds, startAngle, sweepAngle)
    }

}
