package app.reorder

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * A reorderable list: its scroll state, what moves an item from one index to another, and the row being dragged.
 * Rows of content type [MOVABLE] can be picked up (after a long press); they and rows of type [PLACE] take a dragged
 * row's place, which [onMove] is told with the two list indices.
 */
class ReorderState(val lazyListState: LazyListState, val onMove: (Int, Int) -> Unit) {
    /** The key of the row being dragged, null when none is. */
    var draggingKey by mutableStateOf<Any?>(null)
        private set
    /** The dragged row's index, moved with it at once (the layout catches up a frame later). */
    private var draggingIndex: Int? = null
    private var startOffset = 0
    private var dragged by mutableFloatStateOf(0f)
    private fun info(match: (LazyListItemInfo) -> Boolean) = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull(match)

    /** How far the dragged row is drawn from its place in the list. */
    val draggingItemOffset: Float get() = info { it.key == draggingKey }?.let { startOffset + dragged - it.offset } ?: 0f

    private fun rowAt(y: Float, vararg types: Any) =
        lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { y.toInt() in it.offset..(it.offset + it.size) && it.contentType in types }

    fun onDragStart(offset: Offset) {
        rowAt(offset.y, MOVABLE)?.let { draggingKey = it.key; draggingIndex = it.index; startOffset = it.offset; dragged = 0f }
    }

    fun onDrag(offset: Offset) {
        dragged += offset.y
        val index = draggingIndex ?: return
        val size = info { it.key == draggingKey }?.size ?: return
        val target = rowAt(startOffset + dragged + size / 2f, MOVABLE, PLACE)?.takeIf { it.index != index } ?: return
        onMove(index, target.index)
        draggingIndex = target.index
    }

    fun onDragInterrupted() {
        draggingKey = null
        draggingIndex = null
        dragged = 0f
    }

    companion object {
        const val MOVABLE = "reorder.movable"
        const val PLACE = "reorder.place"
    }
}

@Composable
fun rememberReorderState(lazyListState: LazyListState, onMove: (Int, Int) -> Unit): ReorderState {
    // The screen passes a new lambda on each composition; the state (and a drag under way) is kept.
    val move by rememberUpdatedState(onMove)
    return remember(lazyListState) { ReorderState(lazyListState) { from, to -> move(from, to) } }
}
