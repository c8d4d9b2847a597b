/*
 * A suspend function that starts a fetch-state task for the held view model, on a scope newly
 * built from the default dispatcher.
 */
package app.notification.card

import coroutines.CoroutineLauncher
import coroutines.CoroutineScopeFactory
import coroutines.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import lo.DefaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import app.session6.FetchStateLambda
import app.session6.LazyHolder

class NotificationLoadCoroutine(
    val viewModel: LazyHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ioDispatcher: CoroutineDispatcher = DispatcherHolder.io
        // The task runs on that new scope, not on the scope passed to invoke.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(DefaultDispatcher.instance), null, FetchStateLambda(viewModel, null), 3)
    }
}
