package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

private class LoaderDelayLambda() {
    suspend operator fun invoke() {
        // This is the same 15000 ms as the loader timeout threshold.
        delay(15000L)
    }
}
