package work.space.superapp.domain.usecases

import kotlinx.coroutines.delay

/**
 * Waits as long as the 15000 ms threshold that elapsedLoaderReset checks.
 */
suspend fun loaderDelayCheck() {
    // Delay for 15 seconds
    delay(15000L)
}
