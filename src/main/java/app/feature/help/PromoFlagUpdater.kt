/*
 * Switches the promo flag on the sheet state, then mirrors the chosen value into Compose state.
 */
package app.feature.help

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import app.repository.setPromoDisabled
import app.repository.setPromoEnabled

class PromoFlagUpdater(
    private val enabled: Boolean,
    private val repository: SheetState,
    private val target: MutableState<Boolean>
) {
    suspend fun run() {
        // The target is written only after the suspend call returns, so a thrown exception leaves
        // it unchanged.
        target.value = if (enabled) {
            repository.setPromoEnabled()
            true
        } else {
            repository.setPromoDisabled()
            false
        }
    }
}
