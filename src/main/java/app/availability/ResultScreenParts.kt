package app.availability

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.checkout.model.ConnectionSelectedOffer
import app.checkout.model.LandlineConnectionCheckoutData
import app.forms.TextComposables
import app.ixvivan.IxviVanCallbacks
import app.ixvivan.PresenterActionLambda
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import com.google.android.gms.maps.model.LatLng
import com.telmetec.R
import components.AppButton
import ixsavex.response.AddonListItemResponse
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

// The package selection's parts, declared in no file and written from ResultScreen's calls. The top bar and the bottom bar
// do what the first commit's compiled-form ButtonComposable (variant 0) and MapOverlayContent do with the same arguments;
// those Java files and their actions (ScopeLauncher, ActionLauncher, MapPlaceUpdater) do not build yet.

/** The shop bar: back opens the shop (PresenterActionLambda 17); the cart icon clears the selection (RefreshAction) and goes back. */
@Composable
fun ConnectionTopBar(lbl: String, deliveryModel: CheckoutViewModel, coroutineScope: CoroutineScope, cartCount: Int?) {
    TextComposables.TopBar(
        modifier = null,
        title = lbl,
        isRtl = null,
        onBackClick = remember(deliveryModel) { PresenterActionLambda(deliveryModel, 17) },
        onCartClick = { coroutineScope.launch { RefreshAction(deliveryModel).invoke(this) }.invokeOnCompletion { deliveryModel.navigateBack() } },
        startIcon = R.drawable.shop_topbar_end_icon,
        cartCount = cartCount
    )
}

/** With a package or an add-on chosen, the order footer: add to cart opens the order sheet (SetStateTrueAction), buy now buys. */
@Composable
fun ConnectionBottomBar(
    offerData: ConnectionSelectedOffer,
    coroutineScope: CoroutineScope,
    deliveryModel: CheckoutViewModel,
    price: Int,
    selectedOffers: ConnectionSelectedOffer,
    monthlyRenewal: String?,
    currentLatLong: LatLng,
    userData: LandlineConnectionCheckoutData,
    dialog: MutableState<Boolean>,
) {
    if (offerData.ptclSelectedOffer != null || offerData.addOnlSelectedOffer != null) {
        OrderInfoFooter({ coroutineScope.launch { SetStateTrueAction(dialog).invoke(this) } }, { deliveryModel.buyNow() }, offerData)
    }
}

/** The packages of the covered type (a tap chooses one, IxviVanCallbacks 2) and, under the services' row, their add-ons. */
@Composable
fun ConnectionScreenContent(
    padding: PaddingValues,
    scope: CoroutineScope,
    deliveryModel: CheckoutViewModel,
    listState: LazyListState,
    lblPlan: String,
    lblServices: String,
    offers: List<OfferInnerResponseItem>,
    addOnsOffer: List<AddonListItemResponse>,
    offerData: ConnectionSelectedOffer,
    selectedServicesValue: Boolean,
    selectedItemIndex: MutableIntState,
) {
    val pad = AppHelpers.scaledDp(17)
    LazyColumn(Modifier.fillMaxWidth().padding(padding), state = listState) {
        item { Text(lblPlan, Modifier.padding(pad)) }
        itemsIndexed(offers) { index, offer ->
            val chosen = offerData.ptclSelectedOffer?.id == offer.id
            PriceRow(offer.name, offer.price, chosen, Modifier.testTag("package_${offer.id}").clickable {
                selectedItemIndex.intValue = index
                IxviVanCallbacks(2, offerData, deliveryModel).invoke(offer)
            })
        }
        if (addOnsOffer.isNotEmpty()) {
            item { Text(lblServices, Modifier.fillMaxWidth().clickable { deliveryModel.isServicesExpanded.value = !selectedServicesValue }.padding(pad)) }
            if (selectedServicesValue) items(addOnsOffer) { addon ->
                // As DispatchLambda 4: the chosen add-on again clears it, another replaces it.
                val chosen = offerData.addOnlSelectedOffer?.id == addon.id
                PriceRow(addon.name, addon.price, chosen, Modifier.testTag("addon_${addon.id}").clickable {
                    deliveryModel.saveSelectedOrder(offerData.copy(addOnlSelectedOffer = if (chosen) null else addon))
                })
            }
        }
    }
}

@Composable
private fun PriceRow(name: String?, price: String?, chosen: Boolean, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth().background(if (chosen) Color(0xFFE3F2FD) else Color.White).padding(AppHelpers.scaledDp(17)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(name.orEmpty())
        Text("Rs. ${price.orEmpty()}")
    }
}

/** The order info card: its title, the chosen package and add-on with their prices, add to cart and buy now. */
@Composable
fun OrderInfoCardContent(
    title: String,
    orderInfoData: ConnectionSelectedOffer,
    lblAddToCart: String,
    onAddToCart: () -> Unit,
    lblBuyNow: String,
    onBuyNow: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(AppHelpers.scaledDp(17))) {
        Text(title)
        orderInfoData.ptclSelectedOffer?.let { PriceRow(it.name, it.price, false, Modifier) }
        orderInfoData.addOnlSelectedOffer?.let { PriceRow(it.name, it.price, false, Modifier) }
        Row(horizontalArrangement = Arrangement.spacedBy(AppHelpers.scaledDp(10))) {
            AppButton(modifier = Modifier.weight(1f).testTag("orderAddToCart"), text = lblAddToCart, onClick = onAddToCart) { Text(lblAddToCart) }
            AppButton(modifier = Modifier.weight(1f).testTag("orderBuyNow"), text = lblBuyNow, onClick = onBuyNow) { Text(lblBuyNow) }
        }
    }
}

/** A package's monthly renewal, read from its details where they are a JSON object holding it (*guess*: no file gives its source). */
val String.monthlyRenewal: String?
    get() = if (trim().startsWith("{")) (Json.parseToJsonElement(this) as? JsonObject)?.get("monthlyRenewal")?.jsonPrimitive?.contentOrNull else null
