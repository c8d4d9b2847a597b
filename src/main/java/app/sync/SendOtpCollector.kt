/*
 * Fetches the device listing for an empty identifier, counting the attempt on start and passing
 * each result to handleDeviceInfoResult.
 */
package app.sync

import shop.models.GetDeviceModel
import kotlinx.coroutines.flow.onStart

class SendOtpCollector  (private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.getOrderRepository().getDeviceListing(GetDeviceModel(identifier = ""))
            .onStart { AttemptCounterUpdate()(this) }
            .collect { viewModel.handleDeviceInfoResult(it) }
    }
}
