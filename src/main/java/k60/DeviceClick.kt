package k60

import app.catalog.Item
import app.screens3.SelectedDeviceDetailScreen
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * R8's class `a_2` (written from its caller, MiscUtils.showItemList): a device's tap in the shop's list, which, as
 * the devicesshop link does (DeepLinkRouter), opens the selected device's details with the device as its summary.
 */
class DeviceClick(private val scope: CoroutineScope, private val viewModel: CheckoutViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(device: Any?) {
        scope.launch {
            viewModel.navigateTo(SelectedDeviceDetailScreen.instance.route.path)
            viewModel.updateOrderSummaryItems(device as Item?)
        }
    }
}
