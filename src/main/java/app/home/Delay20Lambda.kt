/*
 * Suspends the calling coroutine for 20 milliseconds; cancellation ends the wait early.
 */
package app.home

import kotlinx.coroutines.delay

class Delay20Lambda {
    suspend operator fun invoke() {
        delay(20)
    }
}
