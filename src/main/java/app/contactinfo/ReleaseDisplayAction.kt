package app.contactinfo

import app.home.HomeViewModel

/**
 * Passes the lazily held [ProfileUpdateViewModel.simRepository] value to [HomeViewModel.release].
 */
class ReleaseDisplayAction(val owner: ProfileUpdateViewModel) {
    suspend operator fun invoke() {
        HomeViewModel.release(owner.simRepository.value)
    }
}
