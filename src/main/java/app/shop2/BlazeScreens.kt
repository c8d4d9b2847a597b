package app.shop2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.analytics4.AnalyticsTracker
import app.catalog.Item
import app.checkout.model.BlazePurchaseData
import app.language.LocalizedLabels
import app.screens3.BlazeViewMoreScreen
import app.sync.CheckoutViewModel
import app.ui.screens2.ScreenInitLambda
import androidx.compose.ui.unit.dp
import ixsavex.response.AddonListItemResponse
import ixsavex.response.OfferInnerResponseItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import shared.BroadBandBlazeScreenState
import shared.BroadBandOffer
import shared.ShopSharedState
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.activities.user.dashboard.shop.broadband_blaze.BroadBandBlazeMainScreenLambda

// The Blaze routes: broadband_blaze (MainScreenRegistrations.broadBandBlazeScreen, the deep link mobilebroadband)
// runs the first commit's ScreenInitLambda and BroadBandBlazeMainScreenLambda; nothing in the first commit builds that
// lambda, so its arguments are made here from the view model's Blaze section.

/** broadband_blaze: the Blaze devices of the catalogue. */
@Composable
fun BroadBandBlazeRoute() {
    val viewModel = koinInject<CheckoutViewModel>()
    val labels = koinInject<LocalizedLabels>()
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        ScreenInitLambda(viewModel)(this)
        launch { app.sync.loadBlazeLambda(viewModel) }
        viewModel.loadBlazeOffers()
    }
    val listing = viewModel.blazeListing.collectAsState().value
    val selected = remember { mutableStateOf<Item?>(null) }
    BroadBandBlazeMainScreenLambda(
        BroadBandOffer(listing?.categoryName, listing?.offers.orEmpty()), scope, ShopSharedState(viewModel, labels),
        BroadBandBlazeScreenState(listing == null, viewModel.balanceTxt.value), labels.getLabel(Translations.Keys.SHOP_SCREEN_lbl_blaze_title), selected
    ).invoke(currentComposer, 0)
}

/** A Blaze device's view more: the device becomes the purchase's offer (no package yet) and its page opens. */
fun openBlazeDetails(viewModel: CheckoutViewModel, offer: OfferInnerResponseItem) {
    viewModel.updateOrderSummary(BlazePurchaseData(offer, null))
    AnalyticsTracker.instance.trackScreenView("Blaze Detail Screen")
    viewModel.navigateTo(BlazeViewMoreScreen.instance.destination.route())
}

/**
 * blaze_view_more_screen: the purchase's device on the first commit's product page (ProductScreenContent): its image,
 * name, price, validity, details, features (its resources) and its packages (its add-ons) to choose from.
 */
@Composable
fun BlazeViewMoreRoute() {
    val viewModel = koinInject<CheckoutViewModel>()
    val labels = remember { lazy { org.koin.java.KoinJavaComponent.get<LocalizedLabels>(LocalizedLabels::class.java) } }
    val scope = rememberCoroutineScope()
    val purchase = viewModel.blazePurchaseState.collectAsState().value
    val offer = purchase.offersInner as OfferInnerResponseItem? ?: return
    val width = remember { mutableStateOf(0.dp) }
    val addons = remember(offer) {
        offer.addons.orEmpty().map { blazeJson.decodeFromJsonElement(AddonListItemResponse.serializer(), it) }
    }
    ProductScreenContent(
        PaddingValues(0.dp), scope, viewModel,
        ((offer.iconImages?.firstOrNull() as? JsonObject)?.get("value") as? JsonPrimitive)?.contentOrNull,
        labels.value.getLabel(Translations.Keys.SHOP_SCREEN_lbl_choose_package),
        labels.value.getLabel(Translations.Keys.SHOP_SCREEN_lbl_view_more),
        labels.value.getLabel(Translations.Keys.SHOP_SCREEN_lbl_blaze_title),
        labels.value.getLabel(Translations.Keys.SHOP_SCREEN_lbl_buy_now_btn),
        purchase, offer, addons, offer.details, 12f, offer.name, offer.price, offer.attributes?.validity, labels, width,
        offer.resources.orEmpty().filterNotNull()
    )
}

private val blazeJson = Json { ignoreUnknownKeys = true }
