/*
 * Switches the promo off on the given sheet state and returns nothing.
 */
package app.feature.help

import androidx.compose.material3.SheetState
import app.repository.setPromoDisabled

class PromoSuspendRunner(
    private val repository: SheetState
) {
    suspend fun run() {
        repository.setPromoDisabled()
    }
}
