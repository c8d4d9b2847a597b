/*
 * Waits 15000 milliseconds, suspending the calling coroutine without blocking its thread.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

private suspend fun retryLoaderResetDelay() {
    delay(15000)
}
