/*
 * Shows the loading overlay, waits 500 ms, then starts loading support data on an IO coroutine.
 */
package app.support

import app.contactinfo.SupportViewModel
import app.uikit.LoadingOverlay
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContactLoadDelay(
    private val viewModel: SupportViewModel
) {
    suspend operator fun invoke() {
        SessionClock.ticks
        LoadingOverlay.showLoading()
        delay(timeMillis = 500L)
        // Launched in a fresh scope, so invoke returns before the load finishes.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadSupportData()
        }
    }
}
