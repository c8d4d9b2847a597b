/*
 * Suspends the calling coroutine for 15000 ms without blocking its thread.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

suspend fun waitFifteenSeconds() {
    delay(15000)
}
