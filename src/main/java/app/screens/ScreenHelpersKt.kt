/*
 * Compose helpers for several screens. They cover a bill-amount entry field, bottom sheets for a
 * payment gateway receipt and a yes/no confirmation, and the two-tab new/saved offer view. They
 * also cover a tappable map, a store locator with a details card, rows for top bar items, a
 * delete/subscribe button pair and a search row. Each helper gets Translations through Koin and
 * looks up its labels by key. State comes in from view models or caller-owned MutableState values,
 * and user actions go back out through view model methods or callbacks. The two sheet helpers draw
 * their sheet only while a caller flag is true and report dismissal through a callback, so the
 * caller must clear that flag to close the sheet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import android.content.Context
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bundles.BundleViewModel
import app.bundles.create.NewOfferScreen
import app.bundles.model.SavedOffer
import app.bundles.saved.SavedOffersScreen
import app.config.PaymentConfig
import app.features.FeatureUtils
import app.billing.pricing.GateWaySuccessData
import localization.Translations
import app.location.LocationPermissionDialog
import app.offers.OfferPaymentViewModel
import app.offers.api.OfferDetails
import app.payment.PaymentGatewayViewModel
import app.payment.result.PaymentResultEffects
import app.payment3.ScheduleNewPaymentViewModel
import app.schedule.bundle.BundleTypeSelector
import app.schedule.forms.SchedulePaymentRecharge
import schedulepayment2.SchedulePaymentSubtitle
import schedulepayment2.SchedulePaymentTitle
import app.payment4.PaymentModel
import app.shop.ShopViewModel
import app.topbar.TopBarItem
import app.shop.packages.ConnectionPackagesResponse
import store.locator.StoreLocatorViewModel
import app.stores.map.StoreMap
import app.stores.search.StoreSearchBar
import app.topup.TopUpViewModel
import app.analytics4.AnalyticsTracker
import app.tracking.UserSession
import app.tracking.events.PurchaseEvent
import components.AppButton
import app.forms.AppText
import app.ui.components.AppTextField
import app.ui.dimens.scaledDp
import app.ui.header.HeaderAction
import app.ui.header.ScreenHeader
import app.ui.logo.OperatorLogo
import ripple.NoRippleConfiguration
import spacing.AppUtils.Space
import spacing.VerticalSpace
import theme.AppColors
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.telmetec.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

// The library functions R8 merged into this file are in ScreenHelpersKtLibraryMembers.kt; LibraryAliases.kt forwards
// listOfArgs, renderStyledTextField and renderOutlinedField to the served listOf, LazyColumn and LazyRow.

// renderSchedulePaymentScreen moved whole into SchedulePaymentAddScreen.kt.

@Composable
fun renderBillDueField(
    modifier: Modifier,
    billDueDateAmount: String,
    onNext: (String) -> Unit,
    onChange: (String) -> Unit,
    onDone: (String) -> Unit,
    booleanState: MutableState<Boolean>,
    valueState: MutableState<String?>,
    externalValue: String,
    enabled: Boolean
) {
    // inject returns a Lazy, and each .value read below resolves the Translations instance
    // registered in Koin.
    val stringFormatter = inject<Translations>(Translations::class.java)
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        AppText(stringFormatter.value.getString("COMMON_SCREEN_lbl_bill_amount"), MaterialTheme.typography.bodyLarge)
        Space(height = 10)
        // The field shows externalValue rather than local state, so typed text appears only if the
        // caller feeds the value from onChange back in. The error flag and message come from the
        // two caller-owned states, and a null message becomes an empty string. The text color
        // switches to Highlight when the field is disabled, and a length limit of 8 is passed on.
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            placeholder = "100",
            value = externalValue,
            keyboardType = KeyboardType.Number,
            isError = booleanState.value,
            errorMessage = valueState.value ?: "",
            textColor = if (!enabled) AppColors.Highlight else AppColors.Muted,
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            cursorColor = AppColors.Muted,
            onValueChange = onChange,
            enabled = enabled,
            onNext = onNext,
            onDone = onDone,
            trailingIcon = { CurrencyLabel(stringFormatter.value) },
            maxLength = 8,
        )
        Space(height = 8)
        // The due row joins the translated label, a spaced colon and billDueDateAmount as given,
        // with no date formatting here.
        Row {
            AppText(
                stringFormatter.value.getString("COMMON_SCREEN_lbl_due") + " : ",
                MaterialTheme.typography.bodySmall,
                color = AppColors.SecondaryText
            )
            AppText(billDueDateAmount, MaterialTheme.typography.bodySmall, color = AppColors.SecondaryText)
        }
    }
}

/**
 * rememberModalBottomSheetState is called whether or not the receipt is shown, so the sheet state
 * persists while the flag flips. skipPartiallyExpanded makes the sheet open straight to full
 * height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderGatewaySuccess(gateWaySuccessData: GateWaySuccessData,
                                       onDisMissClick: (String?) -> Unit,
                                       onSubmitClick: (String?) -> Unit,
                                       owner: String?) {
    val stringFormatter = inject<Translations>(Translations::class.java)
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (gateWaySuccessData.showSuccessReceipt) {
        // A swipe-down or outside tap calls onDisMissClick(owner) inside a coroutine. The sheet
        // stays on screen until the caller makes showSuccessReceipt false.
        ModalBottomSheet(
            onDismissRequest = { scope.launch { onDisMissClick(owner) } },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.Background,
            dragHandle = null,
        ) {
            // The sheet body gets the same scope, both callbacks and owner, so its own buttons can
            // report close or submit for that owner.
            GatewaySuccessSheet(scope, onDisMissClick, owner, gateWaySuccessData, onSubmitClick, stringFormatter.value)
        }
    }
}

@Composable
fun renderTabbedOffers(
    modifier: Modifier,
    bundleViewModel: BundleViewModel,
    tabStoreIndex: MutableIntState) {
    // showNewOffer is a MutableStateFlow from the view model. The tab branches below set it to
    // match the open tab.
    val showNewOffer = bundleViewModel.showNewOffer
    val stringFormatter = inject<Translations>(Translations::class.java)
    val offers = bundleViewModel.offers.collectAsState().value
    // Keyed on the offers list, this makes the first offer the selectedOffer whenever a new
    // non-empty list arrives, replacing any earlier choice. An empty list leaves the selection as
    // it was.
    LaunchedEffect(offers) {
        if (!offers.isEmpty()) {
            bundleViewModel.selectedOffer.setValue(offers[0])
        }
    }
    // While refreshSavedOffers is true, every composition starts loadSavedOffers on the IO
    // dispatcher in a new scope that is not bound to this composable.
    if (bundleViewModel.refreshSavedOffers) {
        CoroutineScope(Dispatchers.IO).launch { bundleViewModel.loadSavedOffers() }
    }
    // The tabs are translation keys, and their order fixes the index mapping: 0 is the new-offer
    // tab and 1 is the saved-offers tab. tabStoreIndex belongs to the caller, so the chosen tab is
    // kept outside this function.
    val tabs = listOfArgs("MYOB_SCREEN_btn_new_offer", "MYOB_SCREEN_btn_saved_offer")

    Column {
        BundleHeader(bundleViewModel)
        // Providing NoRippleConfiguration turns off the press ripple for the tab row only.
        CompositionLocalProvider(androidx.compose.material3.LocalRippleConfiguration provides NoRippleConfiguration) {
            OfferTabs(modifier, tabStoreIndex, tabs)
        }
        Space(height = 5)
        // The lookup tabs[tabStoreIndex.intValue] needs the index to be 0 or 1, and any other
        // value throws. Each branch sets showNewOffer to match its tab and logs the same analytics
        // screen name each time that branch composes.
        when (tabs[tabStoreIndex.intValue]) {
            "MYOB_SCREEN_btn_new_offer" -> {
                showNewOffer.update { true }
                AnalyticsTracker.trackScreen("Make Your Own Bundle Screen")
                NewOfferScreen(bundleViewModel, stringFormatter.value)
            }
            "MYOB_SCREEN_btn_saved_offer" -> {
                showNewOffer.update { false }
                AnalyticsTracker.trackScreen("Make Your Own Bundle Screen")
                SavedOffersScreen(bundleViewModel)
            }
        }
    }
}

@Composable
fun renderStoreLocatorMap(shopViewModel: ShopViewModel) {
    // The map starts at a fixed coordinate. After that, position follows the latest location from
    // the view model or from a map tap.
    val position = remember { mutableStateOf(LatLng(33.71172854238254, 73.0571431679515)) }
    // MarkerState is seeded once from the start position, and only map taps move it. A view-model
    // location change therefore recenters the camera but leaves the marker where it was.
    val markerState = remember { MarkerState(position.value) }
    val context = LocalContext.current
    val cameraPositionState = rememberCameraPositionState {
        move(CameraUpdateFactory.newLatLng(position.value))
    }
    // The callback is reassigned on every composition, so the view model always writes into the
    // current position and camera state.
    shopViewModel.onLocationChange = { latitude: Double, longitude: Double ->
        position.value = LatLng(latitude, longitude)
        cameraPositionState.move(CameraUpdateFactory.newLatLng(position.value))
    }
    // A tap moves the marker and position to the tapped point and passes that point, with the
    // Context, to onMapLocationSelected. The camera itself does not move on a tap.
    GoogleMap(
        modifier = Modifier.fillMaxSize().padding(top = scaledDp(5)),
        cameraPositionState = cameraPositionState,
        onMapClick = { latLng ->
            markerState.position = latLng
            position.value = latLng
            shopViewModel.onMapLocationSelected(context, latLng)
        },
    ) {
        Marker(state = markerState)
    }
}

@Composable
fun renderItemRow(
    item: TopBarItem,
    itemClick: (TopBarItem) -> Unit,
) {
    // details may be null, in which case the title and subtitle render as empty strings.
    val details = item.details
    // The row is 63 scaled dp high inside a 10dp rounded card. Its 1dp border is transparent, so
    // only the card background shows, and the whole row reports a click with the item.
    Row(
        modifier = Modifier.fillMaxWidth().height(scaledDp(63))
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.CardBackground, RoundedCornerShape(10.dp))
            .border(1.dp, Color.Transparent, RoundedCornerShape(10.dp))
            .clickable { itemClick(item) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Space(width = 17)
        // The check icon follows item.isSelected and has an empty content description.
        Image(
            painterResource(if (item.isSelected) R.drawable.checked_oranged_dark else R.drawable.unchecked_user),
            "",
            Modifier.size(scaledDp(16)).align(Alignment.CenterVertically)
        )
        Space(width = 10)
        // Every row draws the same logo drawable, while renderSelectableItemRow draws each item's
        // own logo.
        Image(painterResource(R.drawable.ptcl_2), "", Modifier.size(scaledDp(33)))
        Space(width = 9)
        Column(horizontalAlignment = Alignment.Start) {
            AppText(details?.title ?: "", MaterialTheme.typography.bodySmall, color = AppColors.TitleText, textAlign = TextAlign.Start)
            Space(height = 6)
            AppText(details?.subtitle ?: "", MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
        }
    }

}

@Composable
fun renderSelectableItemRow(
    item: TopBarItem,
    selected: Boolean,
    itemClick: (TopBarItem) -> Unit
) {
    val details = item.details
    // Selection shows only through the border: Highlight when selected, transparent otherwise. The
    // caller passes selected, so item.isSelected plays no part here.
    val borderColor = if (selected) AppColors.Highlight else Color.Transparent
    Row(
        modifier = Modifier.fillMaxWidth().height(scaledDp(63))
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.CardBackground, RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .clickable { itemClick(item) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Space(width = 17)
        // The logo is built from the item's logo URL, name and color hex, at a 33 scaled dp size
        // with a 13 scaled dp icon.
        OperatorLogo(
            size = scaledDp(33),
            iconSize = scaledDp(13),
            logoUrl = item.logoUrl,
            name = item.name,
            colorHex = item.colorHex,
        )
        Space(width = 9)
        Column(horizontalAlignment = Alignment.Start) {
            AppText(details?.title ?: "", MaterialTheme.typography.bodySmall, color = AppColors.TitleText, textAlign = TextAlign.Start)
            Space(height = 6)
            AppText(details?.subtitle ?: "", MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
        }
    }

}

// renderConnectionScreen (the fixed-line connection screen) is moved whole to ConnectionScreen.kt, which builds.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderConfirmDialog(
    showDialog: Boolean,
    onDismiss: (Boolean) -> Unit,
    onYesClick: (Boolean) -> Unit
) {
    val stringFormatter = inject<Translations>(Translations::class.java)
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists only while showDialog is true. Dismissal reports false through onDismiss,
    // and the caller must set showDialog to false for the sheet to close.
    if (showDialog) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch { onDismiss(false) } },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.Background,
            dragHandle = null,
        ) {
            // The content gets the scope and both callbacks, so its buttons can answer through
            // onDismiss or onYesClick.
            ConfirmSheetContent(stringFormatter.value, scope, onDismiss, onYesClick)
        }
    }
}

@Composable
fun renderDeleteSubscribeButtons(
    bundleViewModel: BundleViewModel,
    offer: SavedOffer,
) {
    // Delete runs deleteOffer in this composable's scope, which is cancelled when the buttons
    // leave composition. Subscribe calls subscribeOffer directly on click and passes the
    // Translations along.
    val scope = rememberCoroutineScope()
    val stringFormatter = inject<Translations>(Translations::class.java)
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(17))) {
        // Both buttons carry weight 1f, so they split the row width equally after the 10-unit gap
        // between them.
        AppButton(
            modifier = Modifier.height(scaledDp(31)).weight(1f),
            text = stringFormatter.value.getString("COMMON_SCREEN_btn_delete"),
            onClick = { scope.launch { bundleViewModel.deleteOffer(offer) } },
            cornerRadius = 5.dp,
            borderColor = AppColors.Outline,
            containerColor = AppColors.Background,
            content = { DeleteButtonContent(stringFormatter.value) },
        )
        Space(width = 10)
        AppButton(
            modifier = Modifier.height(scaledDp(31)).weight(1f),
            text = stringFormatter.value.getString("COMMON_SCREEN_btn_subscribe"),
            onClick = { bundleViewModel.subscribeOffer(offer, stringFormatter.value) },
            content = { SubscribeButtonContent(stringFormatter.value) },
        )
    }
}

@Composable
fun renderStoreLocator(storeLocatorViewModel: StoreLocatorViewModel) {
    // selectedStore copies the view model's value once. Because remember has no key, later changes
    // to the view model's selectedStore are not picked up here.
    val selectedStore = remember { mutableStateOf(storeLocatorViewModel.selectedStore.value) }
    val stringFormatter = inject<Translations>(Translations::class.java)
    // The details card stays hidden until a store is picked from the search bar.
    val showStoreDetails = remember { mutableStateOf(false) }
    val stores = storeLocatorViewModel.stores.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        VerticalSpace(10)
        // Picking a store tells the view model first and then opens the details card.
        StoreSearchBar(selectedStore, storeLocatorViewModel) { store ->
            storeLocatorViewModel.onStoreSelected(store)
            showStoreDetails.value = true
        }
        Column {
            // The map takes all the height that is left, so when the card appears it shrinks the
            // map instead of covering it.
            Box(modifier = Modifier.weight(1f)) {
                StoreMap(storeLocatorViewModel)
            }
            if (showStoreDetails.value) {
                Card(
                    modifier = Modifier.padding(horizontal = scaledDp(17), vertical = scaledDp(5)),
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = AppColors.Background),
                    elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
                ) {
                    // The card gets the store list, both local states and the view model, so it
                    // can change the selection or hide itself.
                    StoreDetailsCard(stores.value, storeLocatorViewModel, stringFormatter.value, selectedStore, showStoreDetails)
                }
            }
        }
    }
}

// renderPaymentResult (the offer's subscribe chooser) is moved whole to PaymentResultScreen.kt, which builds.

@Composable
fun renderSearchField(
    primaryText: String,
    secondaryText: String,
    onChange: (String) -> Unit,
) {
    // The list state is remembered here, so the row's scroll position survives recomposition.
    val listState = rememberLazyListState()
    // Items are spread with SpaceBetween and centered vertically.
    renderOutlinedField(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // searchSuggestionItems takes secondaryText before primaryText, the reverse of this
        // function's parameter order.
        searchSuggestionItems(secondaryText, primaryText, onChange)
    }
}

