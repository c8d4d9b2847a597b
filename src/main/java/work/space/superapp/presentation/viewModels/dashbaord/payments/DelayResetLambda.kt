/*
 * Suspends the calling coroutine for 15 seconds and returns with no other effect.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlinx.coroutines.delay

internal class DelayResetLambda {
    suspend fun invokeLambda() {
        delay(15000L)
    }
}
