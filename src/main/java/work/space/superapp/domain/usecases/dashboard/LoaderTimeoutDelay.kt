/*
 * Suspends the calling coroutine for 15 seconds, matching the loader timeout threshold.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlinx.coroutines.delay

suspend fun LoaderTimeoutDelay() = delay(15000L)
