package app.reorder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A reorderable list: its scroll state and what moves an item from one index to another. */
class ReorderState(val lazyListState: LazyListState, val onMove: (Int, Int) -> Unit)

@Composable
fun rememberReorderState(lazyListState: LazyListState, onMove: (Int, Int) -> Unit): ReorderState =
    remember(lazyListState, onMove) { ReorderState(lazyListState, onMove) }
