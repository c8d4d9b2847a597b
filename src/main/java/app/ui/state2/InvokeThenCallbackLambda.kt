package app.ui.state2

import app.home.AccountViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes [action], then calls the view model's [AccountViewModel.onVisibilityChange] callback,
 * if one is set, with false.
 */
class InvokeThenCallbackLambda(
    private val action: () -> Unit,
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // action runs first, so the callback sees any state it changed; if action throws, the
        // callback is skipped.
        action()
        // When onVisibilityChange is null, only action runs.
        viewModel.onVisibilityChange?.invoke(false)
    }
}
