/*
 * Refreshes the home menu by passing the owner's dispatcher to HomeViewModel.refreshMenu.
 */
package app.search

import app.home.HomeViewModel

class ScreenRefreshLambda(
    private val owner: SearchController
) : suspend () -> Unit {
    override suspend fun invoke() {
        HomeViewModel.refreshMenu(owner.dispatcher)
    }
}
