package work.space.superapp.presentation.viewModels.rewards

import kotlinx.coroutines.delay

/**
 * Waits out the 15 second loader timeout.
 */
internal suspend fun LoaderTimeoutDelayAlt() {
    // This must match the 15000 ms threshold the collector checks.
    delay(timeMillis = 15_000L)
}
