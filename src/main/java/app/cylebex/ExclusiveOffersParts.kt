package app.cylebex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.banners.BannerState
import app.banners.LargeBanner
import app.banners.SmallBanner
import app.language.LocalizedLabels
import app.offers4.OfferType
import app.offers4.OfferTypeViewModel
import app.startup2.SectionBanner
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import app.ui.dimens.scaledDp
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.topbar.CommonTopBar

// Names that app/cylebex/OfferScreensKt.kt (the first commit's exclusive offers screen) calls and no file declares,
// written from those calls.

/** The exclusive offers route's screen (app/checkout3/CheckoutNavDestinations.kt): MessageScreen lays it out. */
@Composable
fun ExclusiveOffersScreen(barTitle: String) = MessageScreen(barTitle)

@Composable
fun OffersTopBar(message: String?, viewModel: OfferTypeViewModel) =
    CommonTopBar(title = message.orEmpty(), onBackClick = { viewModel.navigator.value.popBackStackTo() })

/** The scaffold's body: the first commit's OfferBodyComposable. */
@Composable
fun OffersScaffoldContent(padding: PaddingValues, viewModel: OfferTypeViewModel, isEnabled: Boolean, isLoading: Boolean) =
    OfferBodyComposable(viewModel, isEnabled, isLoading)(padding)

/** The list: the title, the offer types' row, one card per offer of the type picked, then the section's banner. */
fun LazyListScope.offerListContent(
    offerItems: List<OfferType>?, listItems: List<OfferInnerResponseItem>?, scope: CoroutineScope,
    onSelectedOfferType: (OfferType) -> Unit, viewModel: OfferTypeViewModel, labels: Lazy<LocalizedLabels>,
    onLearnMoreClick: (OfferInnerResponseItem) -> Unit, onSubscribeButtonClick: (OfferInnerResponseItem) -> Unit,
    msisdn: String, checkoutViewModel: CheckoutViewModel, exclusiveBanner: SectionBanner?, bannerState: BannerState,
) {
    item {
        Column {
            Text(labels.value.getLabel("All offers"), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(scaledDp(12)))
            OfferTypeRow(offerItems, onSelectedOfferType, viewModel)
        }
    }
    items(listItems.orEmpty()) { CyleBexCard(it, onLearnMoreClick, onSubscribeButtonClick) }
    item {
        if (!listItems.isNullOrEmpty() && exclusiveBanner?.enabled == "true") {
            if (exclusiveBanner.size == "small") SmallBanner(bannerState) else LargeBanner(bannerState)
        }
    }
}

/** One offer type's chip, filled while selected. */
@Composable
fun OfferTypeItem(offerType: OfferType, selected: Boolean, viewModel: OfferTypeViewModel, onClick: (OfferType) -> Unit) {
    val shape = RoundedCornerShape(100)
    Box(
        modifier = Modifier.border(1.dp, ColorTokens.exclusiveTagDefault, shape)
            .background(if (selected) ColorTokens.exclusiveTagDefault else Color.White, shape)
            .clickable { onClick(offerType) }.padding(horizontal = scaledDp(12), vertical = scaledDp(6))
    ) {
        Text(offerType.categoryName.orEmpty(), color = if (selected) Color.White else Color.Black, style = MaterialTheme.typography.bodySmall)
    }
}

/** The card's body: name, price, validity and details, then Learn more and Subscribe. */
@Composable
fun OfferCardContent(
    item: OfferInnerResponseItem,
    onLearnMoreClick: (OfferInnerResponseItem) -> Unit,
    onSubscribeButtonClick: (OfferInnerResponseItem) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(scaledDp(14))) {
        Text(item.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Text("Rs. " + item.price.orEmpty(), style = MaterialTheme.typography.bodyMedium)
        item.details?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        Row(horizontalArrangement = Arrangement.spacedBy(scaledDp(10))) {
            TextButton(onClick = { onLearnMoreClick(item) }, modifier = Modifier.testTag("exclusiveLearnMore")) { Text("Learn more") }
            TextButton(onClick = { onSubscribeButtonClick(item) }, modifier = Modifier.testTag("exclusiveSubscribe")) { Text("Subscribe") }
        }
    }
}

/** The PTCL sheet (onOfferSelected): the first commit's PackagesScreenContent, its add/buy/link part. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OffersSheetContent(
    sheetState: SheetState, showSheet: MutableState<Boolean>, s: CoroutineScope, viewModel: OfferTypeViewModel, labels: Lazy<LocalizedLabels>,
) = PackagesScreenContent(s, sheetState, viewModel, labels, true)

/** Asks before subscribing [offer]: Yes runs [onYesClick], No [onDismissRequest]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmSheetContent(
    offer: OfferInnerResponseItem?, labels: Lazy<LocalizedLabels>, s: CoroutineScope, onDismissRequest: () -> Unit,
    sheetState: SheetState, onYesClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(scaledDp(17))) {
        Text(labels.value.getLabel("Subscribe to") + " " + offer?.name.orEmpty() + " (Rs. " + offer?.price.orEmpty() + ")?")
        Row(horizontalArrangement = Arrangement.spacedBy(scaledDp(10))) {
            TextButton(onClick = { s.launch { sheetState.hide() }; onDismissRequest() }, modifier = Modifier.testTag("exclusiveConfirmNo")) { Text(labels.value.getLabel("No")) }
            TextButton(onClick = { s.launch { sheetState.hide() }; onYesClick() }, modifier = Modifier.testTag("exclusiveConfirmYes")) { Text(labels.value.getLabel("Yes")) }
        }
    }
}

/** The subscription's answer; OK runs [onDismissRequest]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageSheetContent(s: CoroutineScope, sheetState: SheetState, onDismissRequest: () -> Unit, message: String, labels: Lazy<LocalizedLabels>) {
    Column(modifier = Modifier.fillMaxWidth().padding(scaledDp(17))) {
        Text(message, modifier = Modifier.testTag("exclusiveMessage"))
        TextButton(onClick = { s.launch { sheetState.hide() }; onDismissRequest() }, modifier = Modifier.testTag("exclusiveMessageOk")) { Text(labels.value.getLabel("OK")) }
    }
}

/**
 * The package upgrade's confirm sheet (onOfferError), as OfferDetailsPanel calls it (no file declares it): the
 * first commit's package change content, PackagesScreenContent2 kind 0 (PackageChangeContent), its slots in the call's
 * order; the labels it reads are the app's Translations (the Localizer it casts to, which LocalizedLabels fills).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfferDetailsSheetContent(
    labels: Lazy<LocalizedLabels>, offerDetails: OfferInnerResponseItem?, currentOffer: OfferInnerResponseItem?,
    newOffer: OfferInnerResponseItem?, s: CoroutineScope, sheetState: SheetState, viewModel: OfferTypeViewModel,
) {
    PackageChangeContent.packageChangeContent(
        KoinJavaComponent.inject<Translations>(Translations::class.java), offerDetails, currentOffer, newOffer, s,
        sheetState, viewModel, currentComposer, 0
    )
}

/** "Update Request Received" (onOfferCancel): the first commit's PackagesScreenContent, its update part. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesSheetContent(s: CoroutineScope, sheetState: SheetState, viewModel: OfferTypeViewModel, labels: Lazy<LocalizedLabels>) =
    PackagesScreenContent(s, sheetState, viewModel, labels, false)
