/*
 * Waits 1.5 seconds, then asks the owner's paymentRepo to navigate to the provision settings route
 * path.
 */
package app.billing

import app.screens3.ProvisionSettingsScreen
import kotlinx.coroutines.delay

internal class DelayedRefreshTask(
    private val owner: BillingViewModel,
) {

    suspend fun run() {
        // The delay can be cancelled, so cancelling the caller's coroutine here skips navigation.
        delay(1500L)
        owner.paymentRepo.navigate(
            ProvisionSettingsScreen.instance.route.path,
            ProvisionSettingsScreen.instance.route.path, true
        )
    }
}
