/*
 * Suspends the caller for 15 seconds, cancellably, with no other effect.
 */
package app.billing

import kotlinx.coroutines.delay

internal class LongDelayTask() {

    suspend operator fun invoke() {
        delay(15000L)
    }
}
