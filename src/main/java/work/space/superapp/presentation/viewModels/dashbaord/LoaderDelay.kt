package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

class LoaderDelay {

    suspend operator fun invoke() {
        // Must match the 15000 ms threshold LoaderResultCollector compares against timeInLong.
        delay(15000L)
    }
}
