package app.feature.help

import app.repository.Repository
import app.repository.setPromoDisabled

class PromoSuspendRunner(
    private val repository: Repository
) {
    suspend fun run() {
        // Always disables the promo; there is no enabled path here.
        repository.setPromoDisabled()
    }
}
