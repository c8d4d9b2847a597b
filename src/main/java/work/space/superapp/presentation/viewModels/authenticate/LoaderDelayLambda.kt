/*
 * Suspends the calling coroutine for a fixed fifteen seconds.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.delay

internal suspend fun LoaderDelayLambda() {
    delay(15000)
}
