package app.navigation

import foundation.MutationPriority
import lists.FieldState
import lists.ScrollToIndexAction
import runtime.IntRequestState

suspend fun LoadSortLambda(
    sortStore: FieldState,
    sortState: IntRequestState
) {
    // The index is read once here, so later changes need another call.
    val index = sortState.intValue
    sortStore.scroll(MutationPriority.Default, ScrollToIndexAction(index, 0, sortStore, null))
}
