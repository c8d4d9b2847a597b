/*
 * Builds the shop's main screen as one vertically scrolling column, and defines the navigation
 * route strings it and other screens pass to the view model. On first composition it logs a screen
 * view, resets the ShopViewModel, turns loading on and starts the fetches for packages, banners,
 * devices and brand products. The layout then reads the results back from the view model's flows,
 * so the sections fill in as each fetch updates its flow. Three config-driven buttons appear only
 * when their config's isEnabled is the exact string "true", and type "small" selects the compact
 * variant. ShopComingSoon is a separate placeholder that shows only the coming-soon image.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.shop_main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import ir.kaaveh.sdpcompose.sdp
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent
import shop.ShopActionCard
import shop.ShopBanners
import shop.ShopButton
import shop.ShopDeviceList
import shop.ShopFooter
import shop.ShopHeaderSection
import shop.ShopPackages
import shop.ShopSmallButton
import shop.ShopTitledList
import shop.ShopViewModel
import work.space.superapp.R
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.routes.HomeGraph
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.startPadding

/**
 * Each route string is computed once, when this file's top-level properties are first initialized,
 * by calling getRouteForNavigation on the matching HomeGraph entry.
 */
val wifiExtenders: String = HomeGraph.WifiExtenders.route.getRouteForNavigation()

val creationRoute: String = HomeGraph.Creation.route.getRouteForNavigation()

val ptclConnectionStep2: String = HomeGraph.PtclConnectionStep2.route.getRouteForNavigation()

val checkoutRoute: String = HomeGraph.Checkout.route.getRouteForNavigation()

val simRoute: String = HomeGraph.Sim.route.getRouteForNavigation()

val packageRoute: String = HomeGraph.PackagesRoute.route.getRouteForNavigation()

val pickupRoute: String = HomeGraph.Pickup.route.getRouteForNavigation()

val shopBroadBandCheckOut: String = HomeGraph.ShopBroadBandCheckOut.route.getRouteForNavigation()

val ixviVanFranchisesScreen: String = HomeGraph.IxviVanFranchisesRoute.route.getRouteForNavigation()

val loginRoute: String = HomeGraph.Login.route.getRouteForNavigation()

val homeRoute: String = HomeGraph.DashboardRoute.route.getRouteForNavigation()

val helpRoute: String = HomeGraph.Help.route.getRouteForNavigation()

val myAppRoute: String = HomeGraph.MyApp.route.getRouteForNavigation()

val accessRoute: String = HomeGraph.Access.route.getRouteForNavigation()

val deviceRoute: String = HomeGraph.Device.route.getRouteForNavigation()

val writeRoute: String = HomeGraph.Write.route.getRouteForNavigation()

val readRoute: String = HomeGraph.Read.route.getRouteForNavigation()

val devicesCheckoutRoute: String = HomeGraph.DevicesCheckout.route.getRouteForNavigation()

val dotRoute: String = HomeGraph.Dot.route.getRouteForNavigation()

val componentRoute: String = HomeGraph.Component.route.getRouteForNavigation()

val artificialRoute: String = HomeGraph.Artificial.route.getRouteForNavigation()

val requestChannelRoute: String = HomeGraph.RequestChannel.route.getRouteForNavigation()

val requestChannelWithExtrasRoute: String = HomeGraph.RequestChannelWithExtras.route.getRouteForNavigation()

val accountRoute: String = HomeGraph.Sim.route.getRouteForNavigation()

val broadbandRoute: String = HomeGraph.Broadband.route.getRouteForNavigation()

@Composable
fun ShopMainScreen() {
    // Koin scopes this view model to the current ViewModelStoreOwner, so the same instance and its
    // flows survive recomposition.
    val viewModel = koinViewModel<ShopViewModel>()
    // The delegate resolves Translations from Koin lazily, on the first read at the line below.
    val translations: Translations by KoinJavaComponent.inject(Translations::class.java)
    val welcomeString = translations.getString("SHOP_SCREEN_lbl_welcome_to_shop")
    val myOrdersString = translations.getString("SHOP_1_BRIDAVEX_SCREEN_btn_my _orders")
    val getNewDeviceString = translations.getString("SHOP_SCREEN_lbl_get_new_device")
    val viewAllString = translations.getString("SHOP_SCREEN_btn_view_all")
    // These three nullable configs are read on every recomposition. Each one controls one optional
    // button further down, and a null config hides that button.
    val bannerEnable = viewModel.shopBannerConfig()
    val button = viewModel.connectionBannerConfig()
    val showLoyaltyButton = viewModel.deviceBannerConfig()

    // With Unit as its key, this block runs once each time the screen enters composition and is
    // not rerun on recomposition. resetState is called before setLoading(true) and the fetches, so
    // whatever it clears is cleared before the new loads start.
    LaunchedEffect(Unit) {
        TecAnalytics.logScreenViewEvent(AppEventValues.ScreenViewedEvents.shop_Screen)
        viewModel.resetState()
        viewModel.setLoading(true)
        viewModel.fetchPackages()
        viewModel.fetchBanners()
        viewModel.fetchDevices()
        viewModel.fetchBrandProducts()
        viewModel.authenticateUseCase()
    }

    // The no-argument collectAsState overload exists only for StateFlow, so these four read each
    // flow's current value at once and recompose when it changes.
    val imageList = viewModel.imageListFlow().collectAsState().value
    val brandProductsList = viewModel.brandProductsFlow().collectAsState().value
    val devices = viewModel.devicesFlow().collectAsState().value
    val bannerImages = viewModel.bannerImagesFlow().collectAsState().value
    val focusManager = LocalFocusManager.current
    // This overload takes false as its initial value and collects only while the lifecycle is at
    // least STARTED.
    val isLoading = viewModel.loadingFlow().collectAsStateWithLifecycle(false).value

    // A tap anywhere on the scrolling content clears focus. The Unit key on pointerInput keeps the
    // gesture detector from restarting on recomposition.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 50.sdp)
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = startPadding())
        ) {
            CustomSpacer(height = 27)
            // onMyOrdersClicked runs first and synchronously. Navigation waits for the
            // checkSession callback.
            ShopHeaderSection(
                welcomeString = welcomeString,
                myOrdersString = myOrdersString,
                onMyOrdersClick = {
                    viewModel.onMyOrdersClicked()
                    viewModel.checkSession {
                        // The target is chosen only after checkSession calls back. Guests go to
                        // login and everyone else goes to the request channel.
                        viewModel.moveToNextScreen(if (Tools.isGuest()) loginRoute else requestChannelRoute)
                    }
                }
            )
            CustomSpacer(height = 12)
        }
        // This Box has two children. The main column is aligned to its bottom center and shifted
        // 40.sdp down; offset moves only the drawing, not the measured size. The footer column
        // sits at the top start and is drawn after the main column, so it is layered above it.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = 40.sdp)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(horizontal = startPadding())
                ) {
                    CustomSpacer(height = 20)
                    ShopPackages(viewModel, imageList)
                    CustomSpacer(height = 20)
                    // The comparison is an exact string match, so "TRUE" or a null config hides
                    // the button. Because button is a local val, a true result smart-casts it to
                    // non-null for the lines below. For example, isEnabled "true" with type
                    // "small" gives ShopSmallButton, any other type gives ShopButton, and a null
                    // id gives empty text.
                    if (button?.isEnabled == "true") {
                        if (button.type == "small") {
                            ShopSmallButton(
                                buttonText = button.id ?: "",
                                screenNameForEvent = "shop_connection"
                            )
                        } else {
                            ShopButton(
                                buttonText = button.id ?: "",
                                screenNameForEvent = "shop_connection"
                            )
                        }
                        // This spacer sits inside the enabled branch, so a hidden button leaves no
                        // extra gap.
                        CustomSpacer(height = 20)
                    }
                    // The banner list is passed whole, including when its flow still holds its
                    // initial value.
                    ShopBanners(bannerImages)
                    CustomSpacer(height = 20)
                    // The same rules as the connection button apply here, with "shop" as the event
                    // screen name.
                    if (bannerEnable?.isEnabled == "true") {
                        if (bannerEnable.type == "small") {
                            ShopSmallButton(
                                buttonText = bannerEnable.id ?: "",
                                screenNameForEvent = "shop"
                            )
                        } else {
                            ShopButton(
                                buttonText = bannerEnable.id ?: "",
                                screenNameForEvent = "shop"
                            )
                        }
                        CustomSpacer(height = 20)
                    }
                    // View all always navigates to the wifiExtenders route, and the card is
                    // rendered unhighlighted.
                    ShopActionCard(
                        title = getNewDeviceString,
                        viewAllString = viewAllString,
                        onViewAllClick = { viewModel.moveToNextScreen(wifiExtenders) },
                        highlighted = false
                    )
                    CustomSpacer(height = 5)
                }
                // A null or empty device list shows the coming-soon image at full width in place
                // of the list. The list sits outside the padded column, so it spans the full
                // width.
                if (devices != null && devices.isNotEmpty()) {
                    ShopDeviceList(devices, viewModel)
                } else {
                    AsyncImage(
                        model = R.drawable.coming_soon_image,
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Spacer(0)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(horizontal = startPadding())
                ) {
                    // The whole brand section, title included, is skipped while the list is null
                    // or empty.
                    if (brandProductsList != null && brandProductsList.isNotEmpty()) {
                        // The title is read from the view model's brandProductsTitle on each
                        // composition of this block.
                        CustomText(
                            text = viewModel.brandProductsTitle().value,
                            style = MaterialTheme.typography.headlineMedium
                        )
                        CustomSpacer(height = 10)
                        ShopTitledList(
                            shopItem = brandProductsList,
                            onItemClick = { simId ->
                                logE(simId, "azzzz.id")
                                if (simId == "ixvivan") {
                                    // The item is only logged; nothing else happens on click.
                                }
                            }
                        )
                    }
                    // Unlike the two buttons above, this one puts its spacer before the button, so
                    // the gap separates it from the brand list.
                    if (showLoyaltyButton?.isEnabled == "true") {
                        CustomSpacer(height = 20)
                        if (showLoyaltyButton.type == "small") {
                            ShopSmallButton(
                                buttonText = showLoyaltyButton.id ?: "",
                                screenNameForEvent = "shop_device"
                            )
                        } else {
                            ShopButton(
                                buttonText = showLoyaltyButton.id ?: "",
                                screenNameForEvent = "shop_device"
                            )
                        }
                    }
                    // Ends the main column with a fixed 70 gap after the last section.
                    CustomSpacer(height = 70)
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = startPadding())
            ) {
                // The footer keeps the same horizontal start padding as the other sections.
                ShopFooter()
            }
        }
    }
}

/**
 * Fills all available space and centers the full-width coming-soon image, the same drawable
 * ShopMainScreen shows when there are no devices.
 */
@Composable
fun ShopComingSoon() {
    LaunchedEffect(key1 = Unit) {
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = R.drawable.coming_soon_image,
            contentDescription = "",
            modifier = Modifier.fillMaxWidth()
        )
    }
}
