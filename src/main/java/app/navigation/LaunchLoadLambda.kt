/*
 * Launches a coroutine in scope that scrolls the list state to the index held in sortState,
 * through LoadSortLambda.
 */
package app.navigation

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import runtime.IntRequestState

suspend fun LaunchLoadLambda(
    scope: CoroutineScope,
    sortStore: LazyListState,
    sortState: IntRequestState
) {
    CoroutineLauncher.launch(scope, null, { LoadSortLambda(sortStore, sortState) }, 3)
}
