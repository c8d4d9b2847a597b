package app.navigation

import androidx.compose.foundation.lazy.LazyListState
import runtime.IntRequestState

suspend fun LoadSortLambda(
    sortStore: LazyListState,
    sortState: IntRequestState
) {
    // The index is read once here, so later changes need another call.
    val index = sortState.intValue
    // The scroll runs at default priority, snapping to the item with no offset.
    sortStore.scrollToItem(index, 0)
}
