package i60

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util4.AppHelpers
import ixsavex.response.OfferInnerResponseItem
import runtime.compose

/**
 * R8's class `a_2` of this package, its member `b`, here DeviceList.row (no file holds its body; written from its caller,
 * MiscUtils.showItemList): the shop's devices in a row of cards, each its name and price; a tap hands the device
 * to [onClick].
 */
object DeviceList {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun row(items: List<*>, onClick: Function1<*, *>, composer: Composer, changed: Int) = compose(composer) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(AppHelpers.scaledDp(10))) {
            items(items) { device ->
                val offer = device as OfferInnerResponseItem?
                Card(Modifier.clickable { (onClick as (Any?) -> Any?)(device) }) {
                    Column {
                        Text(offer?.name ?: "")
                        Text(offer?.price ?: "")
                    }
                }
            }
        }
    }
}
