package app.feature.help

import app.repository.Repository

class PromoSuspendRunner(
    private val repository: Repository
) {
    suspend fun run() {
        // Always disables the promo; there is no enabled path here.
        repository.setPromoDisabled()
    }
}
