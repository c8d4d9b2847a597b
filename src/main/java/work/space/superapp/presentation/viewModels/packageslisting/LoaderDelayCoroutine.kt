/*
 * Suspends the caller for 15 seconds, the same span LoaderResetCoroutine checks afterwards.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import kotlinx.coroutines.delay

class LoaderDelayCoroutine {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
