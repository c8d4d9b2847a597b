package app.availability

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.analytics4.AnalyticsTracker
import app.cart.CartItems
import app.checkout.OrderInfoBottomSheet
import app.checkout.model.ConnectionSelectedOffer
import app.dimens.scaledDp
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import app.sync.cartState
import app.theme.ColorTokens
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

// The package selection (selecting_package_screen, RouteComposable 17) and its order footer, moved whole out of
// AvailabilityScreens.kt (its ListScreen does not build yet); the selection is read under its field's name, ptclSelectedOffer.

@Composable
fun ResultScreen(
    packageType: String,
) {
    val deliveryModel: CheckoutViewModel = koinViewModel()

    val taggedDecoder = deliveryModel.selectedOfferFlow

    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreenView("Availability Result Screen")
    }
    val offers = deliveryModel.offerText.collectAsState().value
    val addOnsOffer = deliveryModel.addonsOfferText.collectAsState().value
    val selectedServicesValue = deliveryModel.isServicesExpanded.collectAsState().value
    val offerData = taggedDecoder.collectAsState().value
    val currentLatLong = deliveryModel.currentLatLongDetails.collectAsState().value
    val userData = deliveryModel.connectionCheckoutData.collectAsState().value
    val value = taggedDecoder.collectAsState().value

    val selectedOffer = value.ptclSelectedOffer
    val addOnSelectedOffer = value.addOnlSelectedOffer

    val advancePrice = selectedOffer?.price
    val addOnsPrice = addOnSelectedOffer?.price
    val monthlyRenewal = selectedOffer?.details?.monthlyRenewal

    // Prices arrive as strings. "1499.99" parses to 1499.99f and truncates to 1499, so the
    // fraction is dropped, not rounded. A null or unparseable value counts as 0.
    val price1 = advancePrice?.toFloatOrNull()?.toInt() ?: 0
    val price2 = addOnsPrice?.toFloatOrNull()?.toInt() ?: 0
    val price3 = monthlyRenewal?.toFloatOrNull()?.toInt() ?: 0

    // For example, 1499 + 300 + 0 = 1799, which is the price passed to the bottom bar.
    val total = price1 + price2 + price3

    val label: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)

    val lblConnections = label.getLabel("SHOP_CONNECTION_SCREEN_lbl_ptcl_connection")

    // The match is case-sensitive. Any type containing "BROADBAND" gets the broadband heading, and
    // every other type gets the flash fiber one.
    val lblPlan = if (packageType.contains("BROADBAND")) {
        label.getLabel("SHOP_SCREEN_lbl_all_broadband_packages")
    } else {
        label.getLabel("SHOP_SCREEN_lbl_all_flash_fiber_packages")
    }

    val lblServices = label.getLabel("SHOP_CONNECTION_SCREEN_lbl_services")

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // -1 means no item is selected yet.
    val selectedItemIndex = remember { mutableIntStateOf(-1) }
    val showDialog = remember { mutableStateOf(false) }

    // The constant key makes this run once per entry into composition, and it sees offers as they
    // were then. Offers are loaded only when none are held yet, so a return to the screen keeps
    // the list already in the view model.
    LaunchedEffect(true) {
        if (offers.isEmpty()) {
            deliveryModel.loadOffers(packageType)
        }
    }

    // Item count of the cart, shown in the top bar
    val cartCount = (deliveryModel.cartState.value as CartItems?)?.items?.size

    Scaffold(
        topBar = {
            ConnectionTopBar(
                lbl = lblConnections,
                deliveryModel = deliveryModel,
                coroutineScope = scope,
                cartCount = cartCount
            )
        },
        bottomBar = {
            ConnectionBottomBar(
                offerData = offerData,
                coroutineScope = scope,
                deliveryModel = deliveryModel,
                price = total,
                selectedOffers = value,
                monthlyRenewal = monthlyRenewal,
                currentLatLong = currentLatLong,
                userData = userData,
                dialog = showDialog
            )
        },
        containerColor = ColorTokens.background,
    ) { padding ->
        ConnectionScreenContent(
            padding,
            scope,
            deliveryModel,
            listState,
            lblPlan,
            lblServices,
            offers,
            addOnsOffer,
            offerData,
            selectedServicesValue,
            selectedItemIndex
        )
    }

    // showDialog alone decides visibility. Both actions close the sheet first and then call the
    // view model, all inside the same launched coroutine.
    OrderInfoBottomSheet(
        visible = showDialog.value,
        onVisibleChange = { visible -> scope.launch { showDialog.value = visible } },
        onAddToCart = { scope.launch { showDialog.value = false; deliveryModel.addToCart(it) } },
        onBuyNow = { scope.launch { showDialog.value = false; deliveryModel.buyNow() } },
        orderInfoData = offerData
    )
}

@Composable
fun OrderInfoFooter(
    onAddToCart: () -> Unit,
    onBuyNow: () -> Unit,
    orderInfoData: ConnectionSelectedOffer
) {
    // The labels object is resolved lazily on the first getLabel call.
    val label: LocalizedLabels by KoinJavaComponent.inject(LocalizedLabels::class.java)

    val lblOrderInfo = label.getLabel("COMMON_SCREEN_lbl_orderInfo")
    val lblAddToCart = label.getLabel("SHOP_CONNECTION_SCREEN_btn_add_to_cart")
    val lblBuyNow = label.getLabel("COMMON_SCREEN_btn_buy_now")

    Card(
        modifier = Modifier
            .fillMaxWidth(1f),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = scaledDp(12))
    ) {
        OrderInfoCardContent(
            title = lblOrderInfo,
            orderInfoData = orderInfoData,
            lblAddToCart = lblAddToCart,
            onAddToCart = onAddToCart,
            lblBuyNow = lblBuyNow,
            onBuyNow = onBuyNow
        )
    }
}
