/*
 * Suspends the caller 15 seconds, the same threshold checkAndHideLoader tests.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.delay

internal suspend fun delayBeforeLoaderCheck() {
    delay(15_000L)
}
