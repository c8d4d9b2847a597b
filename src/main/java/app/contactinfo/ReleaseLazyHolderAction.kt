package app.contactinfo

import app.home.HomeViewModel

/**
 * Passes the lazily held [ContactDetailsViewModel.homeLazy] value to [HomeViewModel.release].
 */
class ReleaseLazyHolderAction(val holder: ContactDetailsViewModel) {
    suspend operator fun invoke() {
        HomeViewModel.release(holder.homeLazy.value)
    }
}
