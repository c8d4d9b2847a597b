/*
 * Runs as the LaunchedEffect body in showHelpContent: it sets the loading flag shared with the
 * themed ad, pauses, then starts a dashboard reload.
 */
package app.help

import androidx.compose.runtime.MutableState
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session7.LoadDashboardLambda
import app.session7.SupportViewModel

// Shows the loader, waits briefly, then reloads the data on the IO dispatcher.
class LoadingDelayCoroutine(
    private val loading: MutableState<Boolean>,
    private val viewModel: SupportViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        loading.value = true
        SessionClock
        // If the screen leaves composition during this pause, the effect is cancelled and no
        // reload starts.
        delay(200)
        // The reload runs in a new IO scope rather than p1, so it keeps running even if the effect
        // is later cancelled.
        CoroutineScope(Dispatchers.IO).launch { with(LoadDashboardLambda(viewModel)) { invoke() } }
    }
}
