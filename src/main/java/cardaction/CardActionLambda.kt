package cardaction

import app.payment3.ScheduleNewPaymentViewModel
import app.screens3.SchedulePaymentScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the schedule submit does once the backend keeps the new schedule (LaunchResetSuspend builds it with kind 2 and
 * hands it to BillPaymentSubmitLambda's collector, OrderFlowContinuation kind 12), declared in no file: the scheduled
 * payments are loaded again and the list (schedule_payment_screen) is shown, the add screens above it popped.
 */
class CardActionLambda(private val viewModel: ScheduleNewPaymentViewModel, private val kind: Int) {
    suspend operator fun invoke() {
        viewModel.loadScheduledPayments()
        val listRoute = SchedulePaymentScreen.instance.route.route
        withContext(Dispatchers.Main) { viewModel.navigator.navigate(listRoute, popUpToRoute = listRoute) }
    }
}
