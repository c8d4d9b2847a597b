package app.sync

import app.dashboard.FamilyService
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user's placed orders and their status (shop/order/history). A "200" answer's data goes to
 * the view model's track details and clears the track error; any other answer leaves the details as
 * they were and puts its message in the track error.
 */
class OrderStatusTask(private val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FamilyService.collect(viewModel.getOrderRepository().orderHistory()) { answer ->
            if (answer.responseCode == "200") {
                viewModel.trackDetailsState.value = answer.data
                viewModel.trackErrorState.value = null
            } else {
                viewModel.trackErrorState.value = answer.responseDesc
            }
        }
    }
}
