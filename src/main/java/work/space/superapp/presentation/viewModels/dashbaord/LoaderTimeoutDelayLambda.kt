package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

/**
 * Waits 15 seconds before the loader timeout check.
 */
class LoaderTimeoutDelayLambda : suspend () -> Unit {

    override suspend fun invoke() {
        // This matches the 15000 ms threshold used by LoaderTimeoutCheckLambda, which runs after
        // this delay.
        delay(15000L)
    }
}
