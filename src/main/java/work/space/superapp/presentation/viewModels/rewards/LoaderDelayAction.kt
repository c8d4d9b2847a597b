/*
 * Suspends the calling coroutine for fifteen seconds before returning.
 */
package work.space.superapp.presentation.viewModels.rewards

import kotlinx.coroutines.delay

suspend fun LoaderDelayAction() {
    delay(15 * 1000L)
}
