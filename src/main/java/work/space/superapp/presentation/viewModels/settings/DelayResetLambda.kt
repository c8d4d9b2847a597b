/*
 * Suspends for 15 seconds, used as the wait before a timeout check.
 */
package work.space.superapp.presentation.viewModels.settings

import kotlinx.coroutines.delay

class DelayResetLambda {
    suspend fun runDelayReset() {
        delay(15000L)
    }
}
