package m60

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.CoroutineScope

/**
 * R8's class `h_2` (written from its one built caller, the suitable-device result, kind 3): the result's list content, one
 * card per device with its name and price; a tap opens the device's details as the shop's device rows do (k60.DeviceClick).
 */
class SuitableDevicesList(
    private val result: List<OfferInnerResponseItem?>?,
    private val scope: CoroutineScope,
    private val viewModel: CheckoutViewModel,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.items(result.orEmpty()) { device ->
            Card(Modifier.fillMaxWidth().padding(vertical = AppHelpers.scaledDp(6)).testTag("suitableDevice")
                .clickable { k60.DeviceClick(scope, viewModel, 0)(device) }) {
                Column(Modifier.padding(AppHelpers.scaledDp(10))) {
                    Text(device?.name ?: "")
                    Text(device?.price ?: "")
                }
            }
        }
    }
}
