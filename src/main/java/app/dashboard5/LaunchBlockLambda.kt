/*
 * Suspending scope block that wraps the view model's data load in an InvokeDispatchLambda and
 * passes it, with a NoOpAction(9), to CoroutineLauncher.execute.
 */
package app.dashboard5

import kotlinx.coroutines.CoroutineScope
import app.home.AccountViewModel
import app.tasks.CoroutineLauncher
import app.vas.NoOpAction

class LaunchBlockLambda(val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val block = InvokeDispatchLambda(viewModel)
        CoroutineLauncher.execute(NoOpAction(9), block)
    }
}
