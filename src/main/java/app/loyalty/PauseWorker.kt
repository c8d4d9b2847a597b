/*
 * Suspends the calling coroutine for 15 seconds, then returns Unit.
 */
package app.loyalty

import kotlinx.coroutines.delay

internal class PauseWorker {
    suspend operator fun invoke(): Any? {
        delay(15000L)
        return Unit
    }
}
