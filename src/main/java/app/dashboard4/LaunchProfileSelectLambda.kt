/*
 * Starts profile selection in the given scope. invoke returns right after launching and does not
 * wait for SelectCurrentProfileLambda to finish.
 */
package app.dashboard4

import app.home.HomeViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchProfileSelectLambda(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel2
) {
    suspend operator fun invoke() {
        val selectProfile = SelectCurrentProfileLambda(viewModel)
        scope.launch { selectProfile() }
    }
}
