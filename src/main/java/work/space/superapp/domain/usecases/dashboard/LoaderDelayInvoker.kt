/*
 * Suspends the calling coroutine for 15000 ms without blocking its thread.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlinx.coroutines.delay

suspend fun LoaderDelayInvoker() = delay(15000L)
