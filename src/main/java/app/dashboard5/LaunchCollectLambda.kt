/*
 * Suspending scope block that starts InitialLoader for the view model through
 * CoroutineLauncher.launch. The scope it runs in comes from CoroutineScopeFactory built on
 * SchedulerHolder.instance. It then registers a ViewModelActionHandler on the returned job, so the
 * view model is called back when loading ends.
 */
package app.dashboard5

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.coroutines.CoroutineScopeFactory
import app.coroutines.DispatcherHolder
import kotlinx.coroutines.CoroutineDispatcher
import app.coroutines.scheduling.SchedulerHolder
import app.home.AccountViewModel
import app.home.InitialLoader
import app.toggle.ViewModelActionHandler

class LaunchCollectLambda(val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher: CoroutineDispatcher = DispatcherHolder.io
        // The handler is attached to the launched job after launch, with null and 3 passed as
        // launch's second and fourth arguments.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(SchedulerHolder.instance), null, InitialLoader(viewModel), 3).invokeOnCompletion(ViewModelActionHandler(viewModel, 3))
    }
}
