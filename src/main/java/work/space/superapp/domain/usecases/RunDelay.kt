/*
 * Suspends the caller for 15 seconds, the window AuthResultCollector waits out.
 */
package work.space.superapp.domain.usecases

import kotlinx.coroutines.delay

internal suspend fun runDelay() {
    delay(15000)
}
