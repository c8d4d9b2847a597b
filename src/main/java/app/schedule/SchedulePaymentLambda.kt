/*
 * Turns a content slot that takes PaddingValues into one of three screens, chosen by mode. Mode 0
 * shows the schedule form with top and bottom padding, mode 1 shows SchedulePaymentScreen with top
 * padding and 17 sdp on each side, and any other mode shows the provisioning screen. lazyValue is
 * read only inside the branch that is chosen, and it is cast there.
 */
package app.schedule

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.BillingViewModel
import app.payment3.ScheduleNewPaymentViewModel
import app.payment2.SchedulePaymentScreen
import app.motion.ScreenHelpers
import app.util4.AppHelpers

/**
 * lazyValue must hold a ScheduleNewPaymentViewModel for modes 0 and 1 and a BillingViewModel for
 * any other mode, or the cast throws ClassCastException.
 */
class SchedulePaymentLambda(
    private val label: String,
    private val lazyValue: Lazy<*>,
    private val mode: Int
) {

    @Composable
    operator fun invoke(it: PaddingValues) {
        // For example, mode 2 or -1 both reach the else branch.
        when (mode) {
            0 -> {
                val topPadding = it.calculateTopPadding()
                val bottomPadding = it.calculateBottomPadding()
                SchedulePaymentComposables.SchedulePaymentContent(
                    Modifier.padding(top = topPadding, bottom = bottomPadding),
                    lazyValue.value as ScheduleNewPaymentViewModel,
                    label
                )
            }

            1 -> {
                val topPadding = it.calculateTopPadding()
                val startPadding = AppHelpers.sdpToDp(17)
                val endPadding = AppHelpers.sdpToDp(17)
                SchedulePaymentScreen(
                    Modifier.padding(start = startPadding, top = topPadding, end = endPadding),
                    lazyValue.value as ScheduleNewPaymentViewModel,
                    label
                )
            }

            else -> {
                // Only the top inset is applied here, so content can run under a bottom bar.
                val topPadding = it.calculateTopPadding()
                val modifier = Modifier.padding(top = topPadding)
                val viewModel = lazyValue.value as BillingViewModel
                ScreenHelpers.ProvisioningScreen(
                    label,
                    modifier,
                    viewModel
                )
            }
        }
    }
}
