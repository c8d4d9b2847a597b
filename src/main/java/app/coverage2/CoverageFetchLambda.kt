package app.coverage2

import kotlinx.coroutines.Dispatchers
import feed.FeedState
import feed.FieldState
import kotlinx.coroutines.CoroutineScope

class CoverageFetchLambda(
    private val model: FieldState,
    private val pageIndex: Int,
) {
    suspend fun CoroutineScope.invoke() {
        // Runs on Dispatchers.Default, so the work stays off the caller's dispatcher.
        model.runOn(Dispatchers.Default, FeedState(pageIndex, 0, model, null))
    }
}
