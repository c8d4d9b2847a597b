/*
 * Suspends the calling coroutine for fifteen seconds when invoked.
 */
package work.space.superapp.presentation.viewModels.authenticate

class LoaderDelayAction {
    suspend operator fun invoke() { kotlinx.coroutines.delay(15000L) }
}
