package app.feature.help

import app.collections.MutableState
import app.repository.Repository

class PromoFlagUpdater(
    private val enabled: Boolean,
    private val repository: Repository,
    private val target: MutableState<Boolean>
) {
    suspend fun run() {
        // target is assigned only after the repository call returns; if that call throws, target
        // keeps its previous value.
        target.value = if (enabled) {
            repository.setPromoEnabled()
            true
        } else {
            repository.setPromoDisabled()
            false
        }
    }
}
