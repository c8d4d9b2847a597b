/*
 * Suspends the calling coroutine for fifteen seconds without blocking its thread.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.delay

class LoaderDelayTimer {

    suspend fun runDelay() {
        delay(15000)
    }
}
