/*
 * Compose screens and bottom sheets for browsing offers, all driven by OfferTypeViewModel.
 * OffersScreen resolves the view model through Koin, starts loading once, and passes the collected
 * offers, offer types and click handlers to OfferList, which draws a LazyColumn with an
 * empty-state overlay on top. OffersPanel, OfferDetailsPanel and ServicesPanel install a show/hide
 * callback on the view model during each composition: showing sets a saveable flag that adds the
 * sheet, and hiding animates the sheet away before clearing that flag. ConfirmDialog and
 * MessageDialog are shown or hidden by the caller's shouldShow argument instead.
 */
package app.cylebex

import ixsavex.response.OfferInnerResponseItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banners.LargeBanner
import app.banners.SmallBanner
import app.banners.rememberBannerState
import app.language.LocalizedLabels
import app.offers4.OfferType
import app.offers4.OfferTypeViewModel
import app.remote2.AppSession
import app.sync.CheckoutViewModel
import app.theme.AppTheme
import app.theme.ColorTokens
import app.theme.ThemeState
import app.forms.AppText as StyledText
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import spacing.FlexibleSpacer
import spacing.VerticalSpacer
import app.util.parseHexColor
import com.telmetec.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * The callback is reassigned on every recomposition, so the view model always holds a closure over
 * this composition's sheetState, scope and flag. Showing only sets the flag. Hiding first runs the
 * hide animation, and the flag is cleared in invokeOnCompletion, which fires whether the coroutine
 * finishes or is cancelled. The sheet therefore slides out before it leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun OffersPanel(viewModel: OfferTypeViewModel) {
  val s = rememberCoroutineScope()
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  // rememberSaveable lets the open state survive configuration changes and saved-state
  // restoration, not just recomposition.
  val showSheet = rememberSaveable { mutableStateOf(false) }
  val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
  // Lets the view model open or close this sheet
  viewModel.selectOfferType = { show: Boolean ->
    if (show) {
      showSheet.value = true
    } else {
      s.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
    }
  }
  if (showSheet.value) {
    ModalBottomSheet(
      onDismissRequest = { showSheet.value = false },
      modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
      sheetState = sheetState,
      shape = RectangleShape,
      containerColor = ColorTokens.sheetBackground,
    ) {
      OffersSheetContent(sheetState, showSheet, s, viewModel, labels)
    }
  }
}

/**
 * Renders one chip per offer type and highlights the one whose index equals the view model's
 * pageIndex.
 */
@Composable
public fun OfferTypeRow(
  offerItems: List<OfferType>?,
  offerTypeItemClick: (OfferType) -> Unit,
  viewModel: OfferTypeViewModel,
) {
  val listState = rememberLazyListState()
  // collectAsState with no initial value means pageIndex is a StateFlow; each emission recomposes
  // the row. For example, pageIndex 2 marks the third item as selected.
  val selectedItem = viewModel.pageIndex.collectAsState().value
  LazyRow(
    modifier = Modifier
      .background(Color.White, RectangleShape)
      .padding(start = scaledDp(12), end = scaledDp(5)),
    state = listState,
    horizontalArrangement = Arrangement.spacedBy(scaledDp(15)),
  ) {
    // A null list produces an empty row with no items.
    if (offerItems != null) {
      itemsIndexed(offerItems) { index, offerType ->
        OfferTypeItem(offerType, index == selectedItem, viewModel, offerTypeItemClick)
      }
    }
  }
}

/**
 * Visibility belongs to the caller: the sheet exists only while shouldShow is true, and dismissal
 * is reported back through onDismissRequest rather than handled here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ConfirmDialog(
  shouldShow: Boolean,
  onDismissRequest: () -> Unit,
  onYesClick: () -> Unit,
  offer: OfferInnerResponseItem?,
) {
  val s = rememberCoroutineScope()
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
  if (shouldShow) {
    ModalBottomSheet(
      onDismissRequest = { onDismissRequest() },
      modifier = Modifier.height(362.dp).fillMaxWidth(),
      sheetState = sheetState,
      shape = RectangleShape,
      containerColor = ColorTokens.sheetBackground,
    ) {
      ConfirmSheetContent(offer, labels, s, onDismissRequest, sheetState, onYesClick)
    }
  }
}

/**
 * Both loading and enabled flags are collected here and passed down, so their changes recompose
 * the whole scaffold content.
 */
@Composable
public fun MessageScreen(
  message: String?,
) {
  val viewModel = koinViewModel<OfferTypeViewModel>()
  val isLoadingState = viewModel.isLoadingFlow.collectAsState().value
  val isEnabledState = viewModel.isEnabledFlow.collectAsState().value
  LaunchedEffect(Unit) {
  }
  Scaffold(
    topBar = { OffersTopBar(message, viewModel) },
    containerColor = Color.White,
    content = { padding -> OffersScaffoldContent(padding, viewModel, isEnabledState, isLoadingState) },
  )
}

@Composable
public fun OffersScreen(modifier: Modifier) {
    // koinViewModel resolves against the current ViewModelStoreOwner, so screens under the same
    // owner share this instance.
    val viewModel = koinViewModel<OfferTypeViewModel>()
    val s = rememberCoroutineScope()
    // offersFlow starts as an empty list, and collection pauses while the lifecycle is below
    // STARTED.
    val offers = viewModel.offersFlow.collectAsStateWithLifecycle(initialValue = emptyList()).value
    val isBridavexTheme = ThemeState.theme.collectAsState().value == AppTheme.BridavexTheme
    // Keyed on a constant, so this runs once per entry into composition. isBridavexTheme is read at
    // that moment; a later theme change does not reload offers.
    LaunchedEffect(true) {
        viewModel.loadOffers(isBridavexTheme)
    }
    val offerItems = viewModel.offerTypeFlow.collectAsStateWithLifecycle().value
    Column(modifier = modifier) {
        // Each handler launches in this composition's scope, so suspend work still in progress is
        // cancelled when OffersScreen leaves composition.
        OfferList(
            offerItems,
            { offerType -> s.launch { viewModel.onOfferTypeSelected(offerType) } },
            offers,
            { offer -> s.launch { viewModel.onLearnMoreClick(offer) } },
            { offer -> s.launch { viewModel.onSubscribeClick(offer) } },
            viewModel,
        )
    }
}

/**
 * Draws an offer card and, when the offer carries an exclusive tag with non-empty text, a tinted
 * ribbon layered over the card in the same Box.
 */
@Composable
public fun CyleBexCard(
  item: OfferInnerResponseItem,
  onLearnMoreClick: (OfferInnerResponseItem) -> Unit,
  onSubscribeButtonClick: (OfferInnerResponseItem) -> Unit,
) {
  Box(
    modifier = Modifier
      .padding(start = scaledDp(17), top = scaledDp(10), end = scaledDp(17))
      .fillMaxWidth(),
  ) {
    // The extra top padding leaves room above the card for the ribbon, which is shifted upward.
    Card(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .align(Alignment.Center)
        .padding(top = scaledDp(8)),
      shape = RoundedCornerShape(10),
      colors = CardDefaults.cardColors(containerColor = Color.White),
      elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
      OfferCardContent(item, onLearnMoreClick, onSubscribeButtonClick)
    }
    val tag = item.exclusiveTag
    val tagText = tag?.tagText
    // The ribbon needs three things: a tag object, its text, and text of length above zero. A
    // missing tag color does not hide it.
    if (tag != null && tagText != null && tagText.length > 0) {
      val tagBackground = painterResource(R.drawable.exclusive_offer_tag)
      val tagColorHex = tag.tagColor
      // The hex string is trimmed before parsing, and ColorTokens.exclusiveTagDefault is supplied
      // as the fallback color.
      val tagColor = parseHexColor(tagColorHex?.trim(), ColorTokens.exclusiveTagDefault)
      // Tag ribbon drawn over the card's top edge, tinted with the offer's color
      Row(
        modifier = Modifier
          .paint(tagBackground, contentScale = ContentScale.FillBounds, colorFilter = ColorFilter.tint(tagColor))
          .offset(y = scaledDp(-14))
          .height(scaledDp(21)),
      ) {
        StyledText(
          text = tagText.trim(),
          style = MaterialTheme.typography.bodySmall,
          modifier = Modifier
            .padding(start = scaledDp(10), end = scaledDp(20))
            .offset(y = scaledDp(17)),
          color = Color.White,
          textAlign = TextAlign.Start,
        )
      }
    }
  }
}

/**
 * Hosts the scrolling offer list, with an overlay Column that gets children only when there are no
 * offer types.
 */
@Composable
public fun OfferList(
  offerItems: List<OfferType>?,
  onSelectedOfferType: (OfferType) -> Unit,
  listItems: List<OfferInnerResponseItem>?,
  onLearnMoreClick: (OfferInnerResponseItem) -> Unit,
  onSubscribeButtonClick: (OfferInnerResponseItem) -> Unit,
  viewModel: OfferTypeViewModel,
) {
  val listState = rememberLazyListState()
  // Takes the first section keyed "exclusive_for_u" and that section's first banner. A null at any
  // step of the chain leaves exclusiveBanner null.
  val exclusiveBanner = viewModel.configRepository.sectionsConfig?.sections
    ?.firstOrNull { it?.key == "exclusive_for_u" }
    ?.banners?.firstOrNull()
  val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
  val s = rememberCoroutineScope()
  // With no banner configured, an empty id is passed while the section key stays fixed.
  val bannerState = rememberBannerState(exclusiveBanner?.bannerId ?: "", "exclusive_for_u")
  val msisdn = AppSession.getPrimaryMsisdn()
  val checkoutViewModel = koinViewModel<CheckoutViewModel>()
  Box {
    // The list's items are built by offerListContent, which receives every callback and dependency
    // gathered above.
    LazyColumn(state = listState) {
      offerListContent(
        offerItems, listItems, s, onSelectedOfferType, viewModel, labels, onLearnMoreClick,
        onSubscribeButtonClick, msisdn, checkoutViewModel, exclusiveBanner, bannerState,
      )
    }
    // This Column fills the Box and is drawn after the list, so the empty-state text and banner
    // sit on top of it.
    Column(modifier = Modifier.fillMaxSize()) {
      if (offerItems.isNullOrEmpty()) {
        // The spacer and the text each take weight 1, so the text gets the lower half of the
        // height and its first line starts near the vertical middle.
        FlexibleSpacer(modifier = Modifier.weight(1f, true))
        StyledText(
          text = labels.value.getLabel("COMMON_SCREEN_lbl_no_packages_available"),
          style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(12)),
          modifier = Modifier.weight(1f, true).align(Alignment.CenterHorizontally),
        )
        // enabled is compared as a string, so any value other than "true", including null, hides
        // the banner. Size "small" picks SmallBanner, and any other size picks LargeBanner.
        if (exclusiveBanner?.enabled == "true") {
          Row(modifier = Modifier.padding(horizontal = scaledDp(17))) {
            if (exclusiveBanner.size == "small") {
              SmallBanner(bannerState)
            } else {
              LargeBanner(bannerState)
            }
          }
          VerticalSpacer(5)
        }
      }
    }
  }
}

/**
 * While shouldShow is true, the sheet cannot be closed by an outside tap (its onDismissRequest is
 * empty), by back press, or by swiping. Only the content's call to onDismissRequest closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun MessageDialog(
  shouldShow: Boolean,
  message: String,
  onDismissRequest: () -> Unit,
) {
  val s = rememberCoroutineScope()
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
  // Refuses to be swiped away while the message is shown
  val lockedSheetState = rememberModalBottomSheetState(
    skipPartiallyExpanded = true,
    confirmValueChange = { value -> value != SheetValue.Hidden || !shouldShow },
  )
  if (shouldShow) {
    ModalBottomSheet(
      onDismissRequest = {},
      modifier = Modifier.height(326.dp).fillMaxWidth(),
      sheetState = lockedSheetState,
      shape = RectangleShape,
      containerColor = ColorTokens.sheetBackground,
      properties = ModalBottomSheetProperties(SecureFlagPolicy.SecureOff, shouldDismissOnBackPress = false),
    ) {
      MessageSheetContent(s, sheetState, onDismissRequest, message, labels)
    }
  }
}

/**
 * Uses the same callback-driven show/hide pattern as OffersPanel. offerDetails is collected here
 * and handed to the content together with the current and new offers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun OfferDetailsPanel(
  viewModel: OfferTypeViewModel,
  currentOffer: OfferInnerResponseItem?,
  newOffer: OfferInnerResponseItem?,
) {
  val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
  val offerDetails = viewModel.offerDetails.collectAsState().value
  val s = rememberCoroutineScope()
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val showSheet = rememberSaveable { mutableStateOf(false) }
  // Lets the view model open or close this sheet
  viewModel.showOfferDetails = { show: Boolean ->
    if (show) {
      showSheet.value = true
    } else {
      s.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
    }
  }
  if (showSheet.value) {
    ModalBottomSheet(
      onDismissRequest = {
        viewModel.onDetailsDismissed()
        showSheet.value = false
      },
      modifier = Modifier.navigationBarsPadding().fillMaxWidth(),
      sheetState = sheetState,
      shape = RectangleShape,
      containerColor = ColorTokens.sheetBackground,
    ) {
      OfferDetailsSheetContent(labels, offerDetails, currentOffer, newOffer, s, sheetState, viewModel)
    }
  }
}

/**
 * Uses the same callback-driven sheet pattern. A user dismissal calls onServicesDismissed before
 * the sheet is removed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ServicesPanel(viewModel: OfferTypeViewModel) {
  val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)
  val s = rememberCoroutineScope()
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val showSheet = rememberSaveable { mutableStateOf(false) }
  // Lets the view model open or close this sheet
  viewModel.showServices = { show: Boolean ->
    if (show) {
      showSheet.value = true
    } else {
      s.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
    }
  }
  if (showSheet.value) {
    ModalBottomSheet(
      onDismissRequest = {
        viewModel.onServicesDismissed()
        showSheet.value = false
      },
      modifier = Modifier.navigationBarsPadding().fillMaxWidth(),
      sheetState = sheetState,
      shape = RectangleShape,
      containerColor = ColorTokens.sheetBackground,
    ) {
      ServicesSheetContent(s, sheetState, viewModel, labels)
    }
  }
}
