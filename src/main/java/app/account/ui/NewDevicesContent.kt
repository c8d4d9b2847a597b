package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import com.telmetec.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.CoroutineScope

// NewDevicesScreen's parts (the devices' listing, the shop's "view all"), which it calls and no file declares, written
// from its calls: the bar (its cart icon opens the cart), the devices under the handset search, the search's results. A
// device's tap opens its details as the shop's device row does (k60.DeviceClick).

@Composable
fun ShopTopBar(title: String, viewModel: CheckoutViewModel, cartCount: Int?) {
    Row(Modifier.fillMaxWidth().padding(AppHelpers.scaledDp(17))) {
        Text(title, Modifier.weight(1f))
        // The cart's icon (the shop bars' end icon) with its count opens the cart.
        Row(Modifier.testTag("cart").clickable { viewModel.navigateTo(app.shop.cartRoute.path) }) {
            Image(painterResource(R.drawable.shop_topbar_end_icon), "cart", Modifier.size(AppHelpers.scaledDp(24)))
            Text(cartCount?.toString() ?: "", Modifier.testTag("cartCount"))
        }
    }
}

@Composable
fun NewDevicesContent(
    paddingValues: PaddingValues,
    labels: Lazy<LocalizedLabels>,
    devicesList: List<OfferInnerResponseItem?>?,
    selectedFilters: List<String>,
    viewAllText: String,
    scope: CoroutineScope,
    viewModel: CheckoutViewModel
) {
    Box(Modifier.padding(paddingValues).padding(horizontal = AppHelpers.scaledDp(17))) {
        Column(Modifier.padding(top = AppHelpers.scaledDp(60)).verticalScroll(rememberScrollState())) {
            devicesList.orEmpty().forEach { device -> deviceCard(device, scope, viewModel) }
        }
        Column { HandsetSearchSection(Modifier.fillMaxWidth().testTag("deviceSearch")) }
    }
}

@Composable
private fun deviceCard(device: OfferInnerResponseItem?, scope: CoroutineScope, viewModel: CheckoutViewModel) {
    Card(Modifier.fillMaxWidth().padding(vertical = AppHelpers.scaledDp(6)).clickable { k60.DeviceClick(scope, viewModel, 0)(device) }) {
        Column(Modifier.padding(AppHelpers.scaledDp(10))) {
            Text(device?.name ?: "")
            Text(device?.price ?: "")
        }
    }
}

@Composable
fun SearchResultsList(results: List<OfferInnerResponseItem?>, scope: CoroutineScope, viewModel: CheckoutViewModel, labels: Lazy<LocalizedLabels>) {
    LazyColumn {
        items(results) { device ->
            Text(device?.name ?: "", Modifier.fillMaxWidth().testTag("searchResult").clickable { k60.DeviceClick(scope, viewModel, 0)(device) }
                .padding(AppHelpers.scaledDp(10)))
        }
    }
}

// The search field's placeholder and icon: the first commit's ScreenLambda kinds 1 and 0 (moved into ShopSearchFieldSlots).
@Composable
fun SearchPlaceholder(labels: Lazy<LocalizedLabels>) = ShopSearchFieldSlots.placeholder(labels, currentComposer, 0)

@Composable
fun SearchLeadingIcon(labels: Lazy<LocalizedLabels>) = ShopSearchFieldSlots.icon(labels, currentComposer, 0)
