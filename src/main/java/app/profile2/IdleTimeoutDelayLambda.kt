/*
 * Suspends the calling coroutine for 15000 milliseconds without blocking a thread.
 */
package app.profile2

import kotlinx.coroutines.delay

/** Waits 15 seconds. */
class IdleTimeoutDelayLambda {
	suspend fun run() { delay(15000L) }
}
