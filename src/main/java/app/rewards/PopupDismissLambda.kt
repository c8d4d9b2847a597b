package app.rewards

import app.model.RewardsViewModel
import coroutines.LaunchScope

class PopupDismissLambda(
    val viewModel: RewardsViewModel,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Passes false to onError. When onError is null, nothing happens.
        viewModel.onError?.invoke(false)
    }
}
