/*
 * Suspends the calling coroutine for 15 seconds, then returns without doing anything else.
 */
package app.contactinfo

import kotlinx.coroutines.delay

class TimeoutDelayLambda2 : suspend () -> Unit {

    override suspend fun invoke() {
        delay(15000L)
    }
}
