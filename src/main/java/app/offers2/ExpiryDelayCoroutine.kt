/*
 * Suspends the caller for CacheExpiryDelay, 15000 ms, then returns with no other effect.
 */
package app.offers2

import kotlinx.coroutines.delay

class ExpiryDelayCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
        delay(CacheExpiryDelay)
    }
}
