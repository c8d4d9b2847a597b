/*
 * Suspend callback that ignores its scope and calls the view model's onError with false, if one is
 * set.
 */
package app.rewards

import app.model.RewardsViewModel
import kotlinx.coroutines.CoroutineScope

class PopupDismissLambda(
    val viewModel: RewardsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onError?.invoke(false)
    }
}
