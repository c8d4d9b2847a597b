package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

class LoaderDelay {
    suspend operator fun invoke() {
        // Must match the 15000 ms threshold LoaderResultCollector compares against timeInLong.
        delay(15000L)
    }
}

// Timeout Loader delay by 15 sec
suspend fun loaderDelay() {
    // 15000 ms matches the threshold in loaderTimeoutCheck, so the check runs once the window can
    // have passed.
    delay(15000)
}
