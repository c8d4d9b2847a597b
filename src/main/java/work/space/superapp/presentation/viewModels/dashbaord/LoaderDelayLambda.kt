package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

/**
 * 15000 ms must stay equal to the threshold in RetryLoaderTimeoutCheck.
 */
suspend fun RetryLoaderResetDelay() {
   delay(15000L)

}
