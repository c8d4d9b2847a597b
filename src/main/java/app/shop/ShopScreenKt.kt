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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import app.ads.NativeAdItem
import app.ads.NativeAdItemAlt
import app.banners.OfferNotificationBannerComposables
import app.brands.BrandComposables
import app.screens2.ComposeScreens
import app.networkads.NetworkAdsContent
import ui.offers.OfferComposables
import app.remote.MiscUtils
import app.screens3.BroadBandBlazeScreen
import app.screens3.CartScreen
import app.screens3.ChooseSimConnectionScreen
import app.screens3.DevicesCheckOutConformationFormScreen
import app.screens3.DevicesCheckOutConnectionDetailFormScreen
import app.screens3.DevicesCheckOutDetailFormScreen
import app.screens3.IxviVanFranchisesScreen
import app.screens3.IxviVanMainScreen
import app.screens3.HandSetAndWifiExtenderScreen
import app.screens3.LandlineBroadbandCheckoutScreen
import app.screens3.LandlineConnectionCheckoutDetailForm
import app.screens3.LandlineConnectionCheckoutMainScreen
import app.screens3.LandlineConnectionMapScreen
import app.screens3.LandlineConnectionScreen
import app.screens3.NotAvailableInYourAreaScreen
import app.screens3.PlaceOrderSuccessScreen
import app.screens3.SelectedDeviceDetailScreen
import app.screens3.SimCheckOutCityListFormScreen
import app.screens3.SimCheckOutConfromationForm
import app.screens3.SimCheckOutDetailForm
import app.screens3.SimConnectionScreen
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
val handSetAndWifiExtenderRoute = HandSetAndWifiExtenderScreen.route
val landlineConnectionMapRoute = LandlineConnectionMapScreen.route
private val landlineConnectionCheckoutDetailRoute = LandlineConnectionCheckoutDetailForm.route
val landlineConnectionCheckoutMainRoute = LandlineConnectionCheckoutMainScreen.route
val selectedDeviceDetailRoute = SelectedDeviceDetailScreen.route
val broadBandBlazeRoute = BroadBandBlazeScreen.route
private val landlineBroadbandCheckoutRoute = LandlineBroadbandCheckoutScreen.route
val cartRoute = CartScreen.route
/**
 * Same value as landlineConnectionCheckoutMainRoute: both read
 * LandlineConnectionCheckoutMainScreen.route.
 */
val landlineCheckoutRoute = LandlineConnectionCheckoutMainScreen.route
val simConnectionRoute = SimConnectionScreen.route
val chooseSimConnectionRoute = ChooseSimConnectionScreen.route
val simCheckOutDetailRoute = SimCheckOutDetailForm.route
val simCheckOutCityListRoute = SimCheckOutCityListFormScreen.route
val simCheckOutConfirmationRoute = SimCheckOutConfromationForm.route
val devicesCheckOutDetailRoute = DevicesCheckOutDetailFormScreen.route
val devicesCheckOutConnectionDetailRoute = DevicesCheckOutConnectionDetailFormScreen.route
val devicesCheckOutConfirmationRoute = DevicesCheckOutConformationFormScreen.route
val placeOrderSuccessRoute = PlaceOrderSuccessScreen.route
val trackOrderRoute = TrackOrder.route
val trackOrderGuestRoute = TrackOrderGuest.route
val ixviVanMainRoute = IxviVanMainScreen.route
private val ixviVanFranchisesRoute = IxviVanFranchisesScreen.route
val trackOrderScreenRoute = TrackOrderScreen.route
val notAvailableInYourAreaRoute = NotAvailableInYourAreaScreen.route
val landlineConnectionRoute = LandlineConnectionScreen.route

@Composable
internal fun showComingSoon() {
    // Keyed on Unit, so this effect starts once per entry into composition.
    LaunchedEffect(Unit) {
        delay(2000)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.coming_soon_image),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun shopScreen() {
    val vm = koinViewModel<CheckoutViewModel>()
    // Reading .value resolves the lazy injection during composition.
    val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java).value
    val header = labels.getLabel("SHOP_SCREEN_lbl_welcome_to_shop")
    val subHeader = labels.getLabel("SHOP_1_BRIDAVEX_SCREEN_btn_my _orders")
    val about = labels.getLabel("SHOP_SCREEN_lbl_get_new_device")
    val about2 = labels.getLabel("SHOP_SCREEN_btn_view_all")

    val adsResponse = vm.resourceProvider.adResponse
    // Takes the first support entry whose screenName is "shop" and its first native ad. Any null
    // or empty level along the chain gives null, and then no ad is shown.
    val nativeAdShop = adsResponse?.supports?.firstOrNull { it?.screenName == "shop" }?.nativeAds?.firstOrNull()
    val nativeAdConnection = adsResponse?.supports?.firstOrNull { it?.screenName == "shop_connection" }?.nativeAds?.firstOrNull()
    val nativeAdDevice = adsResponse?.supports?.firstOrNull { it?.screenName == "shop_device" }?.nativeAds?.firstOrNull()

    // Keyed on Unit, so the load runs once each time the screen enters composition, not on every
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        ShopScreenLoadTask(vm)
            .execute()
    }

    val bannerList = vm.bannerList.collectAsState().value
    val brandsList = vm.usBrandsList.collectAsState().value
    val phoneList = vm.phoneList.collectAsState().value
    val sliderList = vm.sliderList.collectAsState().value
    val focusManager = LocalFocusManager.current

    val isLoading = vm.isLoading.collectAsState(false).value

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(bottom = AppHelpers.scaledDp(50))
            // Tapping outside of an input clears the focus
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = AppHelpers.scaledDp(17))
        ) {
            UiUtils.VerticalSpacer(heightDp = 27)
            // The trailing lambda runs when the header's action is tapped and opens the user's
            // orders.
            TextComposables.ShopHeader(header, subHeader) {
                vm.openMyOrders()
            }
            UiUtils.VerticalSpacer(heightDp = 12)
        }

        // Box children are drawn in order, so the NetworkAdsContent column below is drawn on top
        // of this offset column wherever the two overlap.
        Box {
            // The offset moves this column 40 scaled dp down when drawn but not when measured.
            // Neither the Box nor the scroll range grows by those 40 dp.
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
                    // Banners sit inside the 17 dp side padding, whereas the phone list below is
                    // full width.
                    OfferNotificationBannerComposables.renderBannerList(
                        bannerList = bannerList,
                        vm = vm
                    )
                    UiUtils.VerticalSpacer(heightDp = 20)

                    // onlineStatus is compared as the exact string "true". A null, "false" or any
                    // other spelling hides the ad and its spacer.
                    if (nativeAdConnection?.onlineStatus == "true") {
                        // Only the exact nativeType "small" picks the alternate item. Any other
                        // value, null included, falls back to the full NativeAdItem.
                        if (nativeAdConnection.nativeType == "small") {
                            NativeAdItemAlt(
                                adUnitId = nativeAdConnection.id ?: "",
                                pageName = "shop_connection",
                            )
                        } else {
                            NativeAdItem(
                                adUnitId = nativeAdConnection.id ?: "",
                                pageName = "shop_connection",
                            )
                        }
                        UiUtils.VerticalSpacer(heightDp = 20)
                    }

                    // Show image slider
                    RenderShopSlider(sliderList)
                    UiUtils.VerticalSpacer(heightDp = 20)

                    if (nativeAdShop?.onlineStatus == "true") {
                        if (nativeAdShop.nativeType == "small") {
                            NativeAdItemAlt(
                                adUnitId = nativeAdShop.id ?: "",
                                pageName = "shop",
                            )
                        } else {
                            NativeAdItem(
                                adUnitId = nativeAdShop.id ?: "",
                                pageName = "shop",
                            )
                        }
                        UiUtils.VerticalSpacer(heightDp = 20)
                    }

                    OfferComposables.renderOfferCard(
                        description = about,
                        action = about2,
                        onClick = { vm.startMobileListingFlow() },
                        isLoading = false,
                    )
                    UiUtils.VerticalSpacer(heightDp = 5)
                }

                // A null or empty phone list shows the coming-soon image in place of the item
                // list.
                if (phoneList?.isNotEmpty() == true) {
                    MiscUtils.showItemList(
                        data = phoneList,
                        vm = vm
                    )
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
                    // The brand heading and list appear only when the list is non-null and has at
                    // least one entry.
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

                    // Here the spacer comes before the ad, unlike the two ads above, where it
                    // follows the ad.
                    if (nativeAdDevice?.onlineStatus == "true") {
                        UiUtils.VerticalSpacer(heightDp = 20)
                        if (nativeAdDevice.nativeType == "small") {
                            NativeAdItemAlt(
                                adUnitId = nativeAdDevice.id ?: "",
                                pageName = "shop_device",
                            )
                        } else {
                            NativeAdItem(
                                adUnitId = nativeAdDevice.id ?: "",
                                pageName = "shop_device",
                            )
                        }
                    }

                    // This blank space is longer than the 40 dp offset above. The part of the
                    // column pushed past the Box's measured bounds is therefore only this spacer.
                    UiUtils.VerticalSpacer(heightDp = 70)

                }
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = AppHelpers.scaledDp(17))
            ) {
                NetworkAdsContent()
            }
        }

    }


}
