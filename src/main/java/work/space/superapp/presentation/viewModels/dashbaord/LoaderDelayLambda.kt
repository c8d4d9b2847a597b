/*
 * Supplies the 15-second pause run in the background before the loader timeout check.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.delay

suspend fun RetryLoaderResetDelay() {
   delay(15000L)

}

private class LoaderDelayLambda() {
    suspend operator fun invoke() {
        delay(15000L)
    }
}
