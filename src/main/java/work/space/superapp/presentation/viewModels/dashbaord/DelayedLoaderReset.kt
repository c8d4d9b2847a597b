/*
 * Suspends the caller for fifteen seconds, the same window the loader timeout checks use.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

suspend fun runDelayedReset() {
    delay(15000)
}
