/*
 * Replaces selectedPlanState with the session menu items whose isLocked is "0" and whose network
 * equals the fixed string.
 */
package app.sync

import app.sync.OtpViewModel
import kotlinx.coroutines.flow.update

suspend fun filterContactsLambda(l: OtpViewModel) {
    l.selectedPlanState.update {
        l.sessionManager.buildMenuItems().filter { it.isLocked == "0" && it.network == "bridavex" }
    }
}
