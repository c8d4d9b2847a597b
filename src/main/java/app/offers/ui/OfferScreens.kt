/*
 * Compose UI for an offers screen, with cards, banners, a countdown and a bundles screen.
 * OffersScreen collects the view model's flows, calls loadOffers when it enters composition, and
 * hands OffersContent callbacks that launch view model calls in a composition-scoped coroutine.
 * OffersContent reads more view model state and draws three things: a config-driven notice, a lazy
 * list of header, offer cards and recommended rows, and a dialog while showDialog is true.
 * HideOfferBanner hosts FlashDealTimer, which counts down with a CountDownTimer and reports the
 * end through its callback. BundlesScreen looks up a translated title and forwards view model
 * actions to BundlesContent.
 */
package app.offers.ui

import android.os.CountDownTimer
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.offers2.OffersViewModel
import banners.ScreenNotice
import banners.rememberSectionState
import bundles.BundlesContent
import com.telmetec.R
import work.space.superapp.presentation.widgets.CustomText
import images.rememberUrlPainter
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.launch
import localization.Translations
import model.Offer
import model.OfferGroup
import model.RecommendedCard
import org.koin.java.KoinJavaComponent.inject
import theme.BannerTint
import theme.OfferCardBackground
import theme.SelectedBorder
import theme.TagDefault
import theme.TextPrimary
import theme.UnselectedBorder
import colorutils.colorFromHex

/**
 * Card for the first offer of a group, with the exclusive tag drawn over its top edge.
 */
@Composable
fun OfferCard(
    viewModel: OffersViewModel,
    item: OfferGroup?,
    onLearnMoreClick: (Offer) -> Unit,
    onSubscribeClick: (OfferGroup, Offer) -> Unit,
    seePricePlanClick: (OfferGroup, Offer) -> Unit
) {
    // The card sits 8.sdp below the Box top, and the tag row later in the same Box is shifted up
    // by 13.sdp. Together they make the tag straddle the card's top border.
    Box(modifier = Modifier.padding(start = 17.sdp, top = 11.sdp, end = 17.sdp).fillMaxWidth()) {
        // A null group draws nothing inside the padded Box.
        item?.let { group ->
            val offers = group.offers
            // A null or empty offer list draws no card and no tag.
            if (!offers.isNullOrEmpty()) {
                // Only the first offer of the group is shown. Later uses go through null-safe
                // calls, so a null element gives a card whose clicks do nothing.
                val offer = offers[0]
                // Selection changes only the border: a selected group gets 1.sdp in
                // SelectedBorder, any other group gets 0.3.dp in UnselectedBorder.
                Card(
                    colors = CardDefaults.cardColors(containerColor = OfferCardBackground),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                    shape = RoundedCornerShape(10),
                    border = BorderStroke(
                        if (group.isSelected) 1.sdp else 0.3.dp,
                        if (group.isSelected) SelectedBorder else UnselectedBorder
                    ),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center)
                        .padding(top = 8.sdp)
                ) {
                    // A tap anywhere on the card body outside the buttons goes to
                    // onLearnMoreClick. The buttons handle their own taps.
                    Column(modifier = Modifier.fillMaxWidth().clickable { offer?.let(onLearnMoreClick) }.testTag("offerCard")) {
                        Row(horizontalArrangement = Arrangement.spacedBy(10.sdp)) {
                            // The first button sends the group and offer to seePricePlanClick. The
                            // second sends them to onSubscribeClick.
                            Button(onClick = { offer?.let { seePricePlanClick(group, it) } }) {}
                            Button(onClick = { offer?.let { onSubscribeClick(group, it) } }, modifier = Modifier.testTag("offerSubscribe")) {}
                        }
                    }
                }
                // The tag appears only when its label is non-null and non-empty. The check runs on
                // the untrimmed label, and the text shown below is trimmed.
                val tag = offer?.tag
                if (!tag?.label.isNullOrEmpty()) {
                    // Tag background is tinted with the tag's own colour
                    Row(
                        modifier = Modifier
                            .paint(
                                painter = painterResource(R.drawable.exclusive_offer_tag),
                                contentScale = ContentScale.FillBounds,
                                colorFilter = ColorFilter.tint(colorFromHex(tag?.color?.trim(), TagDefault))
                            )
                            .offset(y = (-13).sdp)
                            .height(21.sdp)
                    ) {
                        // The row is drawn at -13.sdp and the text is offset 19.sdp inside it.
                        // That puts the text top 6.sdp below the Box's padded top, which is 2.sdp
                        // above the card starting at 8.sdp.
                        CustomText(
                            text = tag?.label?.trim() ?: "",
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(start = 10.sdp, end = 21.sdp).offset(y = 19.sdp),
                            color = Color.White,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }
}

/**
 * Flash deal banner with a countdown timer.
 */
@Composable
fun HideOfferBanner(text: String, color: Long, isHideOfferWrap: () -> Unit) {
    // Clip, border and background share one shape so their corners match. Clip comes before
    // padding, so it covers the padded area; border and background follow only the inner area.
    val shape = RoundedCornerShape(5.sdp)
    Row(
        modifier = Modifier
            .clip(shape)
            .padding(start = 10.sdp, top = 1.sdp, end = 10.sdp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 38.sdp)
            .border(BorderStroke(0.5.dp, Color.Yellow), shape)
            .background(BannerTint.copy(alpha = 0.2f), shape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal 7.sdp gaps sit on both sides of the icon.
        Spacer(modifier = Modifier.width(7.sdp))
        Image(
            painter = painterResource(R.drawable.flash_deal_timer),
            contentDescription = "",
            modifier = Modifier.size(21.sdp).clip(CircleShape).align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(7.sdp))
        // The message is stacked above FlashDealTimer, which takes the color argument as its
        // millis starting value.
        Column(modifier = Modifier.padding(start = 10.sdp, top = 5.sdp)) {
            CustomText(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier,
                color = TextPrimary,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(10.sdp))
            // timer
            FlashDealTimer(millis = color, isHideOfferWrap = { isHideOfferWrap() })
        }
    }
}

/**
 * Announcement banner with an icon and a line of text.
 */
@Composable
fun Announcement(text: String?, imageRes: Int = R.drawable.offer_annoucement) {
    // Same row styling as HideOfferBanner: clip first, then padding, with border and background on
    // the inner area.
    val shape = RoundedCornerShape(5.sdp)
    Row(
        modifier = Modifier
            .clip(shape)
            .padding(start = 10.sdp, top = 1.sdp, end = 10.sdp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 38.sdp)
            .border(BorderStroke(0.5.dp, Color.Yellow), shape)
            .background(BannerTint.copy(alpha = 0.2f), shape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(7.sdp))
        // Defaults to the announcement drawable and is drawn 1.sdp smaller than the flash deal
        // icon.
        Image(
            painter = painterResource(imageRes),
            contentDescription = "",
            modifier = Modifier.size(20.sdp).clip(CircleShape).align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(7.sdp))
        // A null text is shown as an empty string.
        CustomText(
            text = text ?: "",
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(end = 10.sdp),
            color = TextPrimary,
            textAlign = TextAlign.Start
        )
    }
}


/**
 * Card for an offer of the selected offer type, with the exclusive tag drawn over its top edge.
 */
@Composable
fun SelectedOfferItem(item: Offer, selectedOfferTypeNew: String, state: MutableState<Boolean>, onSelect: (String) -> Unit, onDeselect: (String) -> Unit) {
    Box(modifier = Modifier.padding(start = 17.sdp, top = 10.sdp, end = 17.sdp).fillMaxWidth()) {
        // The border follows item.isSelected, not the toggled state. When unselected, the 0.dp
        // width is drawn by Compose as a one-pixel yellow hairline.
        Card(
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            shape = RoundedCornerShape(10),
            modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center)
                .padding(top = 11.sdp),
            border = BorderStroke(
                if (item.isSelected) 1.sdp else 0.dp,
                if (item.isSelected) SelectedBorder else Color.Yellow
            )
        ) {
            // The offer type string is both the label and the value passed to the callbacks.
            Text(
                text = selectedOfferTypeNew,
                modifier = Modifier.padding(10.sdp).clickable {
                    // The state is owned by the caller, so any other item holding the same
                    // MutableState sees this flip too.
                    state.value = !state.value
                    // The callback is picked from the new value. Going from false to true calls
                    // onSelect; going from true to false calls onDeselect.
                    if (state.value) onSelect(selectedOfferTypeNew) else onDeselect(selectedOfferTypeNew)
                }
            )
        }
        // The tag rules match OfferCard, but the text here is 9.ssp with 6.sdp start and 30.sdp
        // end padding.
        val tag = item.tag
        if (tag != null && !tag.label.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .paint(
                        painter = painterResource(R.drawable.exclusive_offer_tag),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(colorFromHex(tag.color?.trim(), TagDefault))
                    )
                    .offset(y = (-13).sdp)
                    .height(21.sdp)
            ) {
                CustomText(
                    text = tag.label?.trim() ?: "",
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 9.ssp),
                    modifier = Modifier.padding(start = 6.sdp, end = 30.sdp).offset(y = 19.sdp),
                    color = Color.White,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Horizontal list of recommended offer cards.
 */
@Composable
fun RecommendedCards(recommendedCards: List<Offer?>, cardItemClick: (Offer?) -> Unit) {
    // The list state is remembered before the empty check, so it exists even when no row is drawn.
    val listState = rememberLazyListState()
    // An empty list draws nothing, not even the top padding.
    if (recommendedCards.isNotEmpty()) {
        LazyRow(
            modifier = Modifier.padding(top = 14.sdp).background(Color.White, RectangleShape),
            state = listState,
            contentPadding = PaddingValues(horizontal = 19.sdp),
            horizontalArrangement = Arrangement.spacedBy(10.sdp)
        ) {
            // Each entry, null included, becomes one ImageLinkCard.
            items(recommendedCards) { card ->
                ImageLinkCard(card, cardItemClick)
            }
        }
    }
}

/**
 * Clickable card showing the first image of an offer.
 */
@Composable
fun ImageLinkCard(item: Offer?, cardItemClick: (Offer?) -> Unit) {
    // The URL stays empty when the item is null, its image list is null or empty, or the first
    // image or its url is null.
    var imageUrl = ""
    if (item?.images != null && !item.images.isNullOrEmpty()) {
        imageUrl = item.images!![0]?.url ?: ""
    }
    // The tap passes the item as given, including null, to cardItemClick.
    Image(
        painter = rememberUrlPainter(imageUrl),
        contentDescription = "",
        modifier = Modifier.clickable { cardItemClick(item) }.width(237.sdp).height(117.sdp).clip(RoundedCornerShape(7.sdp))
    )
}

/**
 * Offers list with the "packages" notice and the dialog of the view model.
 */
@Composable
fun OffersContent(
    offers: List<OfferGroup?>,
    selectedOfferType: String,
    onSelectedOfferType: (String) -> Unit,
    allOffers: List<Offer?>,
    recommendedCards: List<RecommendedCard?>,
    onLearnMoreClick: (Offer) -> Unit,
    onSubscribeButtonClick: (OfferGroup, Offer) -> Unit,
    onSeePriceClick: (OfferGroup, Offer) -> Unit,
    viewModel: OffersViewModel
) {
    val listState = rememberLazyListState()
    // inject returns a lazy Koin lookup; nothing here reads its value.
    val translations = inject<Translations>(Translations::class.java)
    val scope = rememberCoroutineScope()
    // dialogItems is called directly on each recomposition, not collected as state.
    val dialogItems = viewModel.dialogItems()
    // collectAsState makes each of these values trigger recomposition when its flow emits.
    val sectionItems = viewModel.sectionItems.collectAsState().value
    val featuredItems = viewModel.featuredItems.collectAsState().value
    val extraItems = viewModel.extraItems.collectAsState().value
    val headerText = viewModel.headerText.collectAsState().value
    val showDialog = viewModel.showDialog.collectAsState().value
    val dialogText = viewModel.dialogText.collectAsState().value
    // The "packages" entry of the screen config provides the notice and the first section
    val packagesBanner = viewModel.configManager.config?.screens
        ?.firstOrNull { it?.name == "packages" }?.banner
    // Repeats the "packages" lookup, taking its first section. That section's id keys
    // rememberSectionState, or an empty string when no section exists.
    val packagesSection = viewModel.configManager.config?.screens
        ?.firstOrNull { it?.name == "packages" }?.sections?.firstOrNull()
    val sectionState = rememberSectionState(packagesSection?.id ?: "", "packages")
    Box {
        Column {
            // The notice shows only when a first recommended card exists and its entries are an
            // empty list. No cards, or null entries, gives null, which fails the == true check.
            if (recommendedCards.firstOrNull()?.entries?.isEmpty() == true) {
                // enabled is compared with the string "true", so any other value, or a null
                // banner, hides the notice.
                if (packagesBanner?.enabled == "true") {
                    // A null message is shown as an empty string. The link is passed through
                    // unchanged.
                    ScreenNotice(packagesBanner.message ?: "", packagesBanner.link, "packages")
                }
            }
            // List order is the header announcement, then one OfferCard per group, then one
            // RecommendedCards row per recommended card.
            LazyColumn(state = listState) {
                item {
                    Announcement(text = headerText)
                }
                items(offers) { group ->
                    OfferCard(viewModel, group, onLearnMoreClick, onSubscribeButtonClick, onSeePriceClick)
                }
                // A null card becomes an empty list, which draws nothing. Taps on null offers are
                // dropped.
                items(recommendedCards) { card ->
                    RecommendedCards(card?.entries ?: emptyList()) { offer -> offer?.let(onLearnMoreClick) }
                }
            }
        }
        // The dialog stays until showDialog emits false. Dismissing only calls
        // viewModel.dismissDialog.
        if (showDialog) {
            Dialog(onDismissRequest = { viewModel.dismissDialog() }) {
                Column(modifier = Modifier.background(Color.White).padding(10.sdp)) {
                    Text(text = dialogText)
                    // Each dialog item is shown through its toString.
                    dialogItems.forEach { entry -> Text(text = entry.toString()) }
                }
            }
        }
    }
}

/**
 * Countdown shown as MM:SS; calls [isHideOfferWrap] when it reaches zero.
 */
@Composable
fun FlashDealTimer(millis: Long, isHideOfferWrap: () -> Unit) {
    // rememberSaveable keeps the remaining time and the finished flag across recreation. millis is
    // read only for the first value, so later changes to it are ignored.
    val timeLeft = rememberSaveable { mutableLongStateOf(millis) }
    val finished = rememberSaveable { mutableStateOf(false) }
    // The effect is keyed on finished. When onFinish sets it to true, the effect runs again and
    // builds a timer that is never started.
    DisposableEffect(finished.value) {
        // The timer starts from the saved timeLeft, not millis, so a recreated screen resumes
        // where it stopped. It ticks every 1000 ms.
        val timer = object : CountDownTimer(timeLeft.longValue, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.longValue = millisUntilFinished
            }

            // Forces the display to 00:00, marks the timer finished, then notifies the caller
            // once.
            override fun onFinish() {
                timeLeft.longValue = 0L
                finished.value = true
                isHideOfferWrap()
            }
        }
        // When millis is zero or less, the timer never starts and isHideOfferWrap is never called.
        if (millis > 0 && !finished.value) timer.start()
        // Cancels on dispose or key change, so a timer never keeps ticking after its effect ends.
        onDispose { timer.cancel() }
    }
    Column(modifier = Modifier.fillMaxSize().height(IntrinsicSize.Min)) {
        // Forces left-to-right layout so MM:SS keeps its order in right-to-left locales.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Example: 125400 ms gives 125 s, shown as "02:05". Minutes are not capped, so 3600000
            // ms shows "60:00".
            val seconds = timeLeft.longValue / 1000
            Text(text = "%02d:%02d".format(seconds / 60, seconds % 60))
        }
        Spacer(modifier = Modifier.height(5.sdp))
    }
}

/**
 * Offers screen bound to the view model.
 */
@Composable
fun OffersScreen(viewModel: OffersViewModel) {
    // Starts from an empty list until the flow emits, and collection pauses while the lifecycle is
    // below started.
    val allOffers = viewModel.allOffers.collectAsStateWithLifecycle(emptyList()).value
    val recommendedCards = viewModel.recommendedCards.collectAsState().value
    val scope = rememberCoroutineScope()
    val selectedOfferType = viewModel.selectedOfferType.collectAsStateWithLifecycle().value
    // Runs once each time the screen enters composition. It uses the offer type read at that
    // moment.
    LaunchedEffect(true) {
        viewModel.loadOffers(selectedOfferType)
    }
    val offers = viewModel.offers.collectAsStateWithLifecycle().value
    // Each callback launches on a scope tied to this composable, so pending calls are cancelled
    // when the screen leaves composition.
    OffersContent(
        offers = offers,
        selectedOfferType = selectedOfferType,
        onSelectedOfferType = { type -> scope.launch { viewModel.selectOfferType(type) } },
        allOffers = allOffers,
        recommendedCards = recommendedCards,
        onLearnMoreClick = { offer -> scope.launch { viewModel.learnMore(offer) } },
        onSubscribeButtonClick = { group, offer -> scope.launch { viewModel.subscribe(group, offer) } },
        onSeePriceClick = { group, offer -> scope.launch { viewModel.showPricePlans(group, offer) } },
        viewModel = viewModel
    )
    // The event handler gets an empty lambda.
    OffersEventHandler(viewModel) { }
}

/**
 * Bundles screen bound to the view model.
 */
@Composable
fun BundlesScreen(viewModel: OffersViewModel) {
    // The Translations lookup resolves on each recomposition and returns the string for this key.
    val title = inject<Translations>(Translations::class.java).value
        .getString("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_bridaVex_bundles")
    // The positional lambdas are back, bundle click and refresh, in that order.
    BundlesContent(
        title,
        { viewModel.onBackClick() },
        { bundle -> viewModel.onBundleClick(bundle) },
        { viewModel.onRefresh() }
    )
}
