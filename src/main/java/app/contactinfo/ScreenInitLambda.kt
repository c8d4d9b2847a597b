/*
 * Starts ScreenRetryLoader on a new main-dispatcher scope, passing it that scope, and returns
 * without waiting for the load.
 */
package app.contactinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenInitLambda(
    val viewModel: ContactDetailsViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { ScreenRetryLoader(viewModel, scope).load() }
    }
}
