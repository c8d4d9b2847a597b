package app.dashboard4

import kotlinx.coroutines.CoroutineScope
import app.home.ConfigLoadLambda
import app.home.HomeViewModel2
import app.launcher.CoroutineLauncher
import kotlin.coroutines.Continuation

/**
 * Coroutine body that starts the config load for viewModel. It never suspends itself, so
 * it finishes on its first run.
 */
class RefreshBalanceContinuation(
    val viewModel: HomeViewModel2,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineLauncher.launch(null, ConfigLoadLambda(viewModel, null))
    }
}
