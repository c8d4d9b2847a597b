/*
 * Suspending action that asks the view model to load its "isGuest" data.
 */
package app.dashboard4

import app.home.HomeViewModel2

class GuestStateLambda(private val viewModel: HomeViewModel2) {
    suspend operator fun invoke() {
        HomeViewModel2.loadData(viewModel, "isGuest")
    }
}
