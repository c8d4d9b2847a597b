package app.locator.flow

import app.profile.flow.AddNewNumberViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that raises the loader flag on [AddNewNumberViewModel] and then calls
 * [AddNewNumberViewModel.showSnackbarIfEnabled] with `true`.
 */
class LocatorRefreshLambda(
    private val viewModel: AddNewNumberViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(forkedScope: CoroutineScope) {
        // The loader flag is raised before the snackbar call, so it is already true when that call
        // runs.
        viewModel.showInviteLoader = true
        viewModel.showSnackbarIfEnabled(true)
    }
}
