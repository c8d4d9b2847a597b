/*
 * Suspends the calling coroutine for fifteen seconds each time the instance is invoked.
 */
package store.locator

import kotlinx.coroutines.delay

class DelayLambda {
    suspend operator fun invoke() = delay(15000L)
}
