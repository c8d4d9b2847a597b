/*
 * Picks the contact-details startup path from a config flag and the session state, passing each
 * step pair to CoroutineLauncher.
 */
package app.contactinfo

import app.launch.CoroutineLauncher
import appstate.AppUtils

class StartupCheckLambda(
    val viewModel: ContactDetailsViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // When the flag is set, the session check below is skipped.
        if (AppUtils.isTrueConfig()) {
            CoroutineLauncher.launchThen(ReleaseLazyHolderAction(viewModel)::invoke, ScreenLoaderDispatcher(viewModel)::dispatch)

            return
        }

        if (viewModel.getContactRepository().viewModel.checkSession()) {
            CoroutineLauncher.launchThen(GraphReleaser(viewModel)::release, ScreenInitLambda(viewModel))
        } else {
            // An invalid session is cleared before the navigation task is launched, with no scope
            // passed.
            viewModel.getContactRepository().clearSession()
            CoroutineLauncher.launchTask(null, NavigateToRootLambda(viewModel))
        }
    }
}
