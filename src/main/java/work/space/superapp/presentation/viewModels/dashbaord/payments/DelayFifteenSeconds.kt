/*
 * Suspends the calling coroutine for 15000 ms without blocking its thread.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.delay

suspend fun delayFifteenSeconds() {
    delay(15000)
}
