/*
 * Adds a cut corner to a path: STRAIGHT draws lines to (x1, y1) then (x2, y2), and STEPPED draws
 * one line to (x1, y2) or (x2, y1), chosen by the corner.
 */
package shape2

import android.graphics.Path

class CornerCutDrawer(private val style: Int) : CornerDrawer {
  override fun drawCorner(x1: Float, y1: Float, x2: Float, y2: Float, corner: Corner, path: Path) {
    // Only style 0 takes the straight branch; any other value is drawn stepped.
    when(style) {
      Straight -> {
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
      }
      else -> {
        when(corner) {
          Corner.TopLeft, Corner.BottomRight -> {
            path.lineTo(x1, y2)
          }
          Corner.TopRight, Corner.BottomLeft -> {
            path.lineTo(x2, y1)
          }
        }
      }
    }
  }

  companion object {
    val STRAIGHT = CornerCutDrawer(Straight)
    val STEPPED = CornerCutDrawer(Stepped)

    private const val Straight = 0
    private const val Stepped = 1
  }
}
