/*
 * Suspends the calling coroutine for 15000 ms, matching the staleness window in hideLoaderIfStale.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

suspend fun delayLoaderCheck() {
    delay(15000)
}
