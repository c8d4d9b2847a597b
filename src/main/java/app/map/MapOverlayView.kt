/*
 * A ViewGroup that places no children in onLayout and draws nothing, not even its children.
 */
package app.map

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup

class MapOverlayView(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    override fun dispatchDraw(canvas: Canvas) {}
}
