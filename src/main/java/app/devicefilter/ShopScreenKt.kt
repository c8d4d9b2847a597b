/*
 * Builds the shop screen in Compose from a Koin-supplied ShopViewModel, which provides the device
 * list, the shop section and the cart. The section's title and items fill a scrolling list under a
 * top bar whose badge counts cart items. One remembered boolean is set by the list's open-sheet
 * callback and by ComposeActivity's callbacks, and is passed back to ComposeActivity as
 * isScrollingDown. Both the top bar's end icon and ComposeActivity's close action navigate back
 * through the view model.
 */
package app.devicefilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import com.telmetec.R
import components.AppText
import components.AppTopBar
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.screens3.SelectedDeviceDetailScreen
import app.screens3.ShopDevicesViewAllFilterScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import androidx.compose.runtime.collectAsState
import viewmodel.ShopViewModel
import androidx.compose.ui.graphics.Color
import spacing.VerticalSpacer
import z0.qc_2
import z0.d
import w1.*

val primaryLabel = SelectedDeviceDetailScreen.route.toRouteString()

/**
 * Route string for the view-all filter screen, computed once when the file's top-level values are
 * initialized.
 */
val secondaryLabel =
    ShopDevicesViewAllFilterScreen.route.toRouteString()


@Composable
fun ShopScreen(

) {
    val localizedLabels: LocalizedLabels by inject(LocalizedLabels::class.java)
    val shopStayTunedLbl = localizedLabels.getLabel("SHOP_SCREEN_lbl_welcome_to_shop")

    val viewModel: ShopViewModel =
        koinViewModel()
    // collectAsState makes ShopScreen recompose whenever the view model emits a new device list or
    // shop section.
    val devices by viewModel.devices.collectAsState()
    val myAccountListState by viewModel.shopSection.collectAsState()
    val bottomSheetState = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Read from the cart's current value, so items below is null when the cart or its item list is
    // null, and the badge then receives null.
    val accountList = viewModel.cart.value
    // Number of entries shown as the badge on the top bar end icon
    val items = accountList?.items?.size

    // Keyed on Unit, so the handler runs once when ShopScreen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(
        key1 = Unit
    ) {
        FavoriteItemClickHandler(viewModel)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.f)
    ) {

        AppTopBar(
            items = items,
            title = shopStayTunedLbl,
            endIconRes = R.drawable.shop_topbar_end_icon,
            startBoxOnClick = {
            },
            endBoxBoxOnClick = {
                viewModel.navigateBack()
            }
        )

        VerticalSpacer(height = 30)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.f)
                .padding(horizontal = scaledDp(17))
        ) {
            Column(
                modifier = Modifier.padding(vertical = scaledDp(60))
            ) {
                // Shows an empty title while the section state is null.
                AppText(
                    text = myAccountListState?.title
                        ?: "",
                    style = qc_2.a.current.d.copy(
                        fontSize = scaledSp(18)
                    ),
                )

                LazyColumn(
                    contentPadding = PaddingValues(top = scaledDp(20), bottom = scaledDp(70))
                ) {
                    shopSectionItems(
                        section = myAccountListState,
                        viewModel = viewModel,
                        onOpenSheet = {
                            coroutineScope.launch {
                                // Sets the same flag that ComposeActivity below receives as
                                // isScrollingDown.
                                bottomSheetState.value = true
                            }
                        }
                    )
                }
            }

            // Placed after the Column inside the same Box, so it draws on top of the title and
            // list.
            ShopOverlay()
        }
    }

    // Emitted after the main Column. Its two night-mode callbacks and onOpenSheet are the only
    // code that writes the shared flag.
    ComposeActivity(
        devices = devices,
        isScrollingDown = bottomSheetState.value,
        turnOnNightModeOnCoroutineScope = {
            bottomSheetState.value = true
        },
        turnOffNightModeOnCoroutineScope = {
            bottomSheetState.value = false
        },
        onClickOfSpeaker = {
            viewModel.onSpeakerClick(it)
        },
        onCloseClick = {
            viewModel.navigateBack()
        }
    )
}
