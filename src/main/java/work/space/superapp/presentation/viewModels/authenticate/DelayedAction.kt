/*
 * Suspends the calling coroutine for 15 seconds, matching the StaleLoaderCheck threshold.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.delay

suspend fun DelayedAction() {
    delay(15000L)
}
