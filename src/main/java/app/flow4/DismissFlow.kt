/*
 * Finishes the schedule-payment flow. run calls b on the SheetState and passes false to
 * onAmountChanged. useDialog then decides between navigating to the pay-bill screen while
 * resetting the recharge payment, or calling proceedToHome.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow4

import app.navhost.NavHostState
import app.payment3.ScheduleNewPaymentViewModel
import app.recharge2.RechargeViewModel
import app.screens3.PayBillMainScreen
import ha.b_2
import androidx.compose.material3.SheetState
import z0.*

class DismissFlow(
    private val sessionStore: SheetState,
    private val panel: ScheduleNewPaymentViewModel,
    private val useDialog: Boolean
) {
    suspend fun run() {
        sessionStore.b()
        // Safe call: skipped when no callback is set.
        panel.onAmountChanged?.invoke(false)
        if (useDialog) {
            val rechargeProvider = b_2.x(RechargeViewModel::class.java)
            NavHostState.navigate(panel.navigator, PayBillMainScreen.instance.destination.route())
            // The recharge value is read only after navigation to the pay-bill route has been
            // requested.
            rechargeProvider.value.resetPayment()
        } else {
            panel.proceedToHome()
        }
    }
}
