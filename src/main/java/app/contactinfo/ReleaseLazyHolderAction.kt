package app.contactinfo

import app.home.HomeViewModel

/**
 * Passes the lazily held [ContactDetailsViewModel.homeViewModel] value to [HomeViewModel.refreshMenu].
 */
class ReleaseLazyHolderAction(val holder: ContactDetailsViewModel) {
    suspend operator fun invoke() {
        HomeViewModel.refreshMenu(holder.homeViewModel.value)
    }
}
