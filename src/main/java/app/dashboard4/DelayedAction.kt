/*
 * Waits one second on the calling coroutine, then refreshes the view model's recent screens.
 */
package app.dashboard4

import app.home.HomeViewModel
import kotlinx.coroutines.delay

class DelayedAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        delay(1000L)
        viewModel.refreshRecentScreens()
    }
}
