/*
 * Suspends for 15 seconds, the same window LoaderTimeoutCheck uses.
 */
package work.space.superapp.presentation.routes

import kotlinx.coroutines.delay

class LoaderDelay {
    suspend fun runDelay() {
        delay(15000)
    }
}
