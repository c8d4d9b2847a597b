package app.coverage2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class CoverageFetchLambda(
    private val model: LazyListState,
    private val pageIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Snaps the list to the row at pageIndex with no offset (a scroll at the default mutate
        // priority).
        model.scrollToItem(pageIndex, 0)
    }
}
