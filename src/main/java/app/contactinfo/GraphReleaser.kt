/*
 * Passes the owner's current home view model to the static HomeViewModel menu refresh.
 */
package app.contactinfo

import app.home.HomeViewModel

/** Refreshes the home menu. */
class GraphReleaser(private val owner: ContactDetailsViewModel) {
    fun release() {
        val host = owner.homeViewModel.value
        HomeViewModel.refreshMenu(host)
    }
}
