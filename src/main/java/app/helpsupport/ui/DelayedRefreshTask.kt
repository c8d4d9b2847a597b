/*
 * Waits 500 ms, then opens balance support; cancellation during the wait skips it.
 */
package app.helpsupport.ui

import app.session7.SupportViewModel
import kotlinx.coroutines.delay

class DelayedRefreshTask(private val refreshTarget: SupportViewModel) {
    suspend fun run() {
        delay(500)
        refreshTarget.openBalanceSupport()
    }
}
