package app.contactinfo

import app.home.HomeViewModel

/**
 * Passes the lazily held [ProfileUpdateViewModel.simRepository] value to [HomeViewModel.refreshMenu].
 */
class ReleaseDisplayAction(val owner: ProfileUpdateViewModel) {
    suspend operator fun invoke() {
        HomeViewModel.refreshMenu(owner.simRepository.value)
    }
}
