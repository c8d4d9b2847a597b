/*
 * Builds the shop home screen in Jetpack Compose and exposes the shop flow's navigation routes as
 * top-level values. shopScreen gets a CheckoutViewModel from Koin and starts its load task once.
 * It then redraws whenever the view model's banner, brand, phone or slider flows emit. Three
 * native ad slots read the cart repository's ad config and pick one setting per screen name.
 * Header and offer-card taps go back to the view model (opening orders, starting mobile listing).
 * showComingSoon is a separate full-screen placeholder that shows only the coming-soon image.
 */
package app.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import adviews.LargeNativeAd as NativeAdItem
import adviews.SmallNativeAd as NativeAdItemAlt
import app.banners.OfferNotificationBannerComposables
import app.brands.BrandComposables
import app.screens2.ComposeScreens
import app.networkads.NetworkAdsContent
import ui.offers.OfferCardComposables as OfferComposables
import app.remote.MiscUtils
import app.screens3.BroadBandBlazeScreen
import app.screens3.CartScreen
import app.screens3.ChooseSimConnectionScreen
import work.space.superapp.presentation.routes.HomeGraph.DevicesCheckoutConformationFormRoute as DevicesCheckOutConformationFormScreen
import work.space.superapp.presentation.routes.HomeGraph.DevicesConnectionCheckoutDetailFormRoute as DevicesCheckOutConnectionDetailFormScreen
import app.screens3.DevicesCheckOutDetailFormScreen
import app.screens3.IxviVanFranchisesScreen
import app.screens3.IxviVanMainScreen
import app.screens3.HandSetAndWifiExtenderScreen
import work.space.superapp.presentation.routes.HomeGraph.PtclCheckout as LandlineBroadbandCheckoutScreen
import app.screens3.ConnectionCheckoutDetailForm as LandlineConnectionCheckoutDetailForm
import app.screens3.ConnectionCheckoutMainScreen as LandlineConnectionCheckoutMainScreen
import work.space.superapp.presentation.routes.HomeGraph.PtclConnectionMap as LandlineConnectionMapScreen
import app.screens3.PtclConnectionScreen as LandlineConnectionScreen
import work.space.superapp.presentation.routes.HomeGraph.NotAvailableInYourScreenRoute as NotAvailableInYourAreaScreen
import app.screens3.PlaceOrderSuccessScreen
import app.screens3.SelectedDeviceDetailScreen
import app.screens3.CheckOutCityListFormScreen as SimCheckOutCityListFormScreen
import app.screens3.CarrierCheckOutConfromationForm as SimCheckOutConfromationForm
import app.screens3.CarrierCheckOutDetailForm as SimCheckOutDetailForm
import app.screens3.CarrierConnectionScreen as SimConnectionScreen
import app.screens3.TrackOrder
import app.screens3.TrackOrderGuest
import app.screens3.TrackOrderScreen
import app.slider.RenderShopSlider
import app.sync.CheckoutViewModel
import app.forms.AppText
import app.language.LocalizedLabels
import app.forms.TextComposables
import app.ui4.UiUtils
import app.util4.AppHelpers
import com.telmetec.R
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

// Navigation routes of the shop flow screens
val handSetAndWifiExtenderRoute = HandSetAndWifiExtenderScreen.instance.route
val landlineConnectionMapRoute = LandlineConnectionMapScreen.route
private val landlineConnectionCheckoutDetailRoute = LandlineConnectionCheckoutDetailForm.INSTANCE.route
val landlineConnectionCheckoutMainRoute = LandlineConnectionCheckoutMainScreen.INSTANCE.route
val selectedDeviceDetailRoute = SelectedDeviceDetailScreen.instance.route
val broadBandBlazeRoute = BroadBandBlazeScreen.instance.route
private val landlineBroadbandCheckoutRoute = LandlineBroadbandCheckoutScreen.route
val cartRoute = CartScreen.instance.route
/**
 * This reads the same route as landlineConnectionCheckoutMainRoute, so both names lead to one
 * destination.
 */
val landlineCheckoutRoute = LandlineConnectionCheckoutMainScreen.INSTANCE.route
val simConnectionRoute = SimConnectionScreen.instance.route
val chooseSimConnectionRoute = ChooseSimConnectionScreen.instance.route
val simCheckOutDetailRoute = SimCheckOutDetailForm.instance.route
val simCheckOutCityListRoute = SimCheckOutCityListFormScreen.instance.route
val simCheckOutConfirmationRoute = SimCheckOutConfromationForm.instance.route
val devicesCheckOutDetailRoute = DevicesCheckOutDetailFormScreen.instance.route
val devicesCheckOutConnectionDetailRoute = DevicesCheckOutConnectionDetailFormScreen.route
val devicesCheckOutConfirmationRoute = DevicesCheckOutConformationFormScreen.route
val placeOrderSuccessRoute = PlaceOrderSuccessScreen.instance.route
val trackOrderRoute = TrackOrder.INSTANCE.route
val trackOrderGuestRoute = TrackOrderGuest.INSTANCE.route
val ixviVanMainRoute = IxviVanMainScreen.instance.route
private val ixviVanFranchisesRoute = IxviVanFranchisesScreen.instance.route
val trackOrderScreenRoute = TrackOrderScreen.instance.route
val notAvailableInYourAreaRoute = NotAvailableInYourAreaScreen.route
val landlineConnectionRoute = LandlineConnectionScreen.instance.route

@Composable
internal fun showComingSoon() {
    LaunchedEffect(Unit) {
        delay(2000)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Inside a full-size Box centered on both axes, the image fills the width. The empty
        // contentDescription gives accessibility services no label for it.
        Image(
            painter = painterResource(R.drawable.coming_soon_image),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun shopScreen() {
    // koinViewModel scopes the view model to the current ViewModelStoreOwner, so every
    // recomposition reuses the same instance and its flows.
    val vm = koinViewModel<CheckoutViewModel>()
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java).value
    // The labels are not remembered, so each key is looked up again on every recomposition. header
    // and subHeader feed the top header; about and about2 feed the offer card.
    val header = labels.getLabel("SHOP_SCREEN_lbl_welcome_to_shop")
    val subHeader = labels.getLabel("SHOP_1_BRIDAVEX_SCREEN_btn_my _orders")
    val about = labels.getLabel("SHOP_SCREEN_lbl_get_new_device")
    val about2 = labels.getLabel("SHOP_SCREEN_btn_view_all")

    // The cast expects adsConfig to be null or an AdMobResponse; any other type throws. For each
    // slot the first ads entry whose screenName matches is taken, then the first item of its
    // native list. A missing entry, an empty list or a null config all leave the slot null, which
    // hides that ad.
    val adsResponse = vm.cartRepositoryLazy.value.adsConfig as ad.mob.dto.AdMobResponse?
    val nativeAdShop = adsResponse?.ads?.firstOrNull { it?.screenName == "shop" }?.native?.firstOrNull()
    val nativeAdConnection = adsResponse?.ads?.firstOrNull { it?.screenName == "shop_connection" }?.native?.firstOrNull()
    val nativeAdDevice = adsResponse?.ads?.firstOrNull { it?.screenName == "shop_device" }?.native?.firstOrNull()

    // With key Unit this effect runs once when shopScreen enters composition. It is cancelled when
    // shopScreen leaves, and recompositions caused by the collected flows do not restart it.
    LaunchedEffect(Unit) {
        ShopScreenLoadTask(vm)
    }

    // Reading value from collectAsState subscribes this composable, so each emission from these
    // flows triggers a recomposition with the new lists.
    val bannerList = vm.bannerList.collectAsState().value
    val brandsList = vm.usBrandsList.collectAsState().value
    val phoneList = vm.phoneList.collectAsState().value
    val sliderList = vm.sliderList.collectAsState().value
    val focusManager = LocalFocusManager.current

    val isLoading = vm.isLoading.collectAsState(false).value

    // rememberScrollState keeps the scroll position across recompositions, so list updates do not
    // jump the page back to the top.
    val scrollState = rememberScrollState()
    // The padding comes after verticalScroll, so the 50 scaled dp is added to the end of the
    // scrollable content rather than around the viewport.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(bottom = AppHelpers.scaledDp(50))
            // Tapping outside of an input clears the focus
            .pointerInput(Unit) {
                // Because the key is Unit, the tap detector starts once and is not restarted when
                // the screen recomposes.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = AppHelpers.scaledDp(17))
        ) {
            UiUtils.VerticalSpacer(heightDp = 27)
            // The trailing lambda runs when the header action is tapped and asks the view model to
            // open the user's orders.
            TextComposables.ShopHeader(header, subHeader) {
                vm.openMyOrders()
            }
            UiUtils.VerticalSpacer(heightDp = 12)
        }

        // Box stacks its children in call order. The NetworkAdsContent column, declared last, is
        // drawn above the main content column.
        Box {
            // The main content is aligned to the Box's bottom center and shifted 40 scaled dp
            // down. offset moves it without changing the Box's measured size.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = AppHelpers.scaledDp(40))
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = AppHelpers.scaledDp(17))
                ) {
                    UiUtils.VerticalSpacer(heightDp = 20)
                    OfferNotificationBannerComposables.renderBannerList(
                        bannerList = bannerList,
                        vm = vm
                    )
                    UiUtils.VerticalSpacer(heightDp = 20)

                    // A slot renders only when isEnabled is exactly the string "true". A type of
                    // "small" picks the small layout; any other type, including null, picks the
                    // large one. For example, native {isEnabled "true", type "small", id null}
                    // gives a small ad with an empty ad unit id.
                    if (nativeAdConnection?.isEnabled == "true") {
                        if (nativeAdConnection.type == "small") {
                            NativeAdItemAlt(
                                adUnitId = nativeAdConnection.id ?: "",
                                screenName = "shop_connection",
                            )
                        } else {
                            NativeAdItem(
                                adUnitId = nativeAdConnection.id ?: "",
                                screenName = "shop_connection",
                            )
                        }
                        UiUtils.VerticalSpacer(heightDp = 20)
                    }

                    // Show image slider
                    RenderShopSlider(sliderList)
                    UiUtils.VerticalSpacer(heightDp = 20)

                    // This uses the same rules as the connection slot, for the entry named shop,
                    // and it sits after the slider instead of before it.
                    if (nativeAdShop?.isEnabled == "true") {
                        if (nativeAdShop.type == "small") {
                            NativeAdItemAlt(
                                adUnitId = nativeAdShop.id ?: "",
                                screenName = "shop",
                            )
                        } else {
                            NativeAdItem(
                                adUnitId = nativeAdShop.id ?: "",
                                screenName = "shop",
                            )
                        }
                        UiUtils.VerticalSpacer(heightDp = 20)
                    }

                    // The lambda starts the mobile listing flow when the offer card is tapped.
                    // about and about2 supply the card's texts.
                    OfferComposables.renderOfferCard(
                        null, about, about2, { vm.startMobileListingFlow() }, false,
                        currentComposer, 0, 0x10,
                    )
                    UiUtils.VerticalSpacer(heightDp = 5)
                }

                // A null phone list and an empty one are handled alike: both fall back to the
                // full-width coming-soon image instead of the item list.
                if (phoneList?.isNotEmpty() == true) {
                    MiscUtils.showItemList(0, currentComposer, phoneList, vm)
                } else {
                    Image(
                        painter = painterResource(R.drawable.coming_soon_image),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                UiUtils.SectionSpacer(heightDp = 0)

                Column(
                    modifier = Modifier
                        .padding(horizontal = AppHelpers.scaledDp(17))
                ) {
                    // The brand heading and list appear only when brandsList is non-null and
                    // non-empty. The heading text comes from the view model's ussmLabel state.
                    brandsList?.let {
                        if (it.isNotEmpty()) {
                            AppText(
                                text = vm.ussmLabel.value,
                                style = MaterialTheme.typography.headlineMedium,
                            )
                            UiUtils.VerticalSpacer(heightDp = 10)

                            BrandComposables.renderBrandList(
                                data = it,
                                onClick = { }
                            )
                        }
                    }

                    // Unlike the other two slots, this one puts its spacer before the ad. With the
                    // slot hidden, no gap is added below the brands.
                    if (nativeAdDevice?.isEnabled == "true") {
                        UiUtils.VerticalSpacer(heightDp = 20)
                        if (nativeAdDevice.type == "small") {
                            NativeAdItemAlt(
                                adUnitId = nativeAdDevice.id ?: "",
                                screenName = "shop_device",
                            )
                        } else {
                            NativeAdItem(
                                adUnitId = nativeAdDevice.id ?: "",
                                screenName = "shop_device",
                            )
                        }
                    }

                    UiUtils.VerticalSpacer(heightDp = 70)

                }
            }

            // This column has no alignment modifier, so it sits at the Box's top start and
            // overlaps whatever main content lies beneath it.
            Column(
                modifier = Modifier
                    .padding(horizontal = AppHelpers.scaledDp(17))
            ) {
                NetworkAdsContent()
            }
        }

    }


}
