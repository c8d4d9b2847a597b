/*
 * Suspends for 15 seconds. BalanceResultCollector runs it before BalanceLoaderTimeoutCheck.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlinx.coroutines.delay

suspend fun BalanceTimeoutDelay() = delay(15000L)
