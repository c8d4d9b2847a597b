/*
 * When invoked, calls popBackStackTo on the view model's navHost; RecordResultHandler launches it
 * on the main dispatcher.
 */
package app.composables

import kotlin.coroutines.Continuation

class LazyJobLaunchLambda(val viewModel: FavoritesViewModel,
                          continuation: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.navHost.popBackStackTo()
    }
}
