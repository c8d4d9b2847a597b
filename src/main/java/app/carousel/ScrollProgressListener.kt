/*
 * Turns the lazy list's scroll position into a progress value and writes it to a shared float
 * state each time it is called with fresh layout coordinates. The kind value selects one of three
 * branches, and every branch runs the same calculation.
 */
package app.carousel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

// Stores how much of the first list item is still visible (1 = fully, 0 = scrolled past it).
class ScrollProgressListener(
    private val progressState: MutableFloatState,
    private val scrollState: LazyListState,
    private val kind: Int
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        when (kind) {
            0 -> {
                // Progress falls as the first item's scroll offset grows against the parent's
                // width. For example, an offset of 120 px in a 480 px wide parent gives 1 -
                // 120/480 = 0.75, and once the first visible index passes 0 the value is 0. The
                // result is not clamped, so an offset wider than the parent gives a negative
                // number.
                val progress = if (scrollState.firstVisibleItemIndex == 0) {
                    val left = scrollState.firstVisibleItemScrollOffset.toFloat()
                    val parent = coordinates.parentLayoutCoordinates
                    // Without a parent the divisor is 1, so the offset is used in raw pixels.
                    val width = if (parent != null) parent.size.width else 1
                    1.0f - (left / width)
                } else {
                    0.0f
                }
                progressState.floatValue = progress
            }
            1 -> {
                val progress2 = if (scrollState.firstVisibleItemIndex == 0) {
                    val left = scrollState.firstVisibleItemScrollOffset.toFloat()
                    val parent = coordinates.parentLayoutCoordinates
                    val width = if (parent != null) parent.size.width else 1
                    1.0f - (left / width)
                } else {
                    0.0f
                }
                progressState.floatValue = progress2
            }
            else -> {
                val progress = if (scrollState.firstVisibleItemIndex == 0) {
                    val left = scrollState.firstVisibleItemScrollOffset.toFloat()
                    val parent = coordinates.parentLayoutCoordinates
                    val width = if (parent != null) parent.size.width else 1
                    1.0f - (left / width)
                } else {
                    0.0f
                }
                progressState.floatValue = progress
            }
        }
    }
}
