/*
 * A coroutine block that calls refresh() on the given RewardsViewModel and ignores its scope.
 */
package app.spinwheel

import kotlinx.coroutines.CoroutineScope

class ViewModelCallbackEffect(
    private val viewModel: RewardsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      viewModel.refresh()
    }
}
