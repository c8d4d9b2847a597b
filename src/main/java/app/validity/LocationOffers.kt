/*
 * Renders a screen of location-based offers and the card layout used for each offer.
 * ScreenScaffold wraps LocationOffersScreen in a scaffold with a top bar. The screen gets its view
 * model from Koin, starts offer loading once, and reads the offers, the location name and the
 * dialog flag from the view model's state flows. Permission results go from the activity-result
 * launcher back into the view model. Each offer is drawn by OfferDetailsCard, which puts
 * OfferItemDetails in a card and may lay a tinted tag over it; the card's link and button call
 * back into the view model.
 */
package app.validity

import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.android.gms.location.LocationServices
import com.telmetec.R
import ads.LargeBannerAd
import ads.SmallBannerAd
import colorutils.parseColorOrDefault
import components.AppButton
import components.AppText
import components.OfferActionText
import components.ScreenTopBar
import dateutils.DateUtils
import coil3.compose.AsyncImage
import app.language.LocalizedLabels
import app.navhost.NavHostState
import offerattributes.OfferAttributeList
import offersviewmodel.LocationOffersViewModel
import offertimer.OfferCountdown
import offertimer.OfferNote
import offertitle.OfferTitle
import offerui.OfferAttribute
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import permissions.LocationPermissionDialog
import sizing.scaledDp
import sizing.scaledSp
import spacing.FixedSpacer
import spacing.FlexibleSpacer
import theme.AccentColor
import theme.BackgroundColor
import theme.BodyTextColor
import theme.HighlightColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import theme.ShadowColor
import theme.TagFallbackColor
import w1.*
import z0.e
import z0.k
import z0.l
import androidx.compose.ui.graphics.Color

@Composable
fun ScreenScaffold(category: String?) {
    // inject returns a Lazy, so each dependency is looked up from Koin's global container when it
    // is first read, here when the top bar is composed.
    val navHost by KoinJavaComponent.inject<NavHostState>(NavHostState::class.java)
    val labels by KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    Scaffold(
        topBar = { ScreenTopBar(navHost, labels) },
        containerColor = BackgroundColor
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The category is passed through unchanged and may be null; LocationOffersScreen hands
            // it straight to loadOffers.
            LocationOffersScreen(category)
        }
    }
}

@Composable
fun OfferDetailsCard(
    offer: LocationOffer,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    viewModel: LocationOffersViewModel
) {
    // The Box stacks its children, so the tag Row, declared after the Card, is drawn on top of the
    // card instead of below it.
    Box(modifier = Modifier.fillMaxWidth()) {
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = BackgroundColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            OfferItemDetails(onClick, onLongClick, offer, true)
        }
        val details = offer.details
        val tagText = details?.tagText
        // The tag appears only when details exist and the tag text is neither null nor empty.
        if (details != null && !tagText.isNullOrEmpty()) {
            // Tag image tinted with the offer's own colour, drawn over the top edge of the card
            val tagModifier = Modifier.offset(y = scaledDp(-14))
            val tagPainter = painterResource(R.drawable.exclusive_offer_tag)
            // The colour string is trimmed before parsing, and TagFallbackColor is supplied as the
            // default for parseColorOrDefault.
            val tagColor = parseColorOrDefault(details.tagColor?.trim(), TagFallbackColor)
            // The row's size comes from the text plus its padding, with a fixed height of 21.
            // FillBounds stretches the drawable to that size, and the tint recolours it.
            Row(
                modifier = tagModifier
                    .paint(
                        tagPainter,
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(tagColor)
                    )
                    .height(scaledDp(21))
            ) {
                AppText(
                    tagText.trim(),
                    MaterialTheme.typography.l,
                    Modifier
                        .padding(start = scaledDp(10), end = scaledDp(16))
                        .padding(vertical = scaledDp(5)),
                    Color(Color.f.toULong()),
                    null,
                    5
                )
            }
        }
    }
}

@Composable
fun LocationOffersScreen(category: String?) {
    // koinViewModel returns the same instance across recompositions for the current
    // ViewModelStoreOwner, so offers and flags survive recomposition.
    val viewModel: LocationOffersViewModel = koinViewModel()
    val labels by KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    val showLocationDialog by viewModel.showLocationDialog.collectAsState()
    val context = LocalContext.current
    val locationManager = context.getSystemService("location") as LocationManager
    // This is assigned on every composition. Because LaunchedEffect runs after composition, the
    // client is already set when loadOffers first runs.
    viewModel.locationClient = LocationServices.getFusedLocationProviderClient(context)

    // Ad settings configured for this screen, if any
    val adConfig = viewModel.appConfig.adsConfig?.screens
        ?.firstOrNull { it?.screenName == "location_based_offer" }
        ?.ads?.firstOrNull()

    // The key true never changes, so loading runs once while this composable stays in composition,
    // and again only if it leaves composition and comes back.
    LaunchedEffect(true) {
        viewModel.loadOffers(category, context)
    }

    // The launcher is registered during composition so it exists before the dialog's confirm
    // callback passes it to requestLocation. The permission map it returns goes to
    // onPermissionResult.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        viewModel.onPermissionResult(result, context)
    }

    // The dialog shows for as long as the view model's flag is true, and confirming hands the
    // permission launcher to the view model.
    if (showLocationDialog) {
        LocationPermissionDialog(false, onConfirm = {
            viewModel.requestLocation(locationManager, context, permissionLauncher)
        })
    }

    // Both values are read from state collected from the view model, so new emissions recompose
    // this screen.
    val offers = viewModel.offers.collectAsState().value
    val location = viewModel.locationName.collectAsState().value

    Column(
        modifier = Modifier.padding(end = scaledDp(17), start = scaledDp(17))
    ) {
        FixedSpacer(height = 22)

        Row(
            modifier = Modifier.fillMaxWidth().offset(x = scaledDp(-2)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                "",
                "",
                Modifier.size(scaledDp(20)),
                painterResource(R.drawable.location_parent),
                null
            )
            FixedSpacer(width = 5)
            AppText(
                labels.getLabel("LOCATION_BASE_OFFERS_SCREEN_lbl_my_location"),
                MaterialTheme.typography.e,
                color = SecondaryTextColor
            )
            FixedSpacer(width = 1)
            AppText(location, MaterialTheme.typography.e, color = PrimaryTextColor)
        }

        // A null list and an empty list show the same "no offers found" message; only a non-empty
        // list draws cards.
        if (offers != null) {
            if (offers.isNotEmpty()) {
                LazyColumn {
                    // No key is given, so items are tracked by position. The card's link goes to
                    // onLearnMoreClick and its button, passed as onLongClick, goes to
                    // onOfferButtonClick.
                    items(offers) { offer ->
                        OfferDetailsCard(
                            offer,
                            onClick = { viewModel.onLearnMoreClick(offer) },
                            onLongClick = { viewModel.onOfferButtonClick(offer) },
                            viewModel
                        )
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth().height(scaledDp(150)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        labels.getLabel("LOCATION_BASE_OFFERS_SCREEN_lbl_no_offers_found"),
                        MaterialTheme.typography.k,
                        color = BodyTextColor
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().height(scaledDp(150)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    labels.getLabel("LOCATION_BASE_OFFERS_SCREEN_lbl_no_offers_found"),
                    MaterialTheme.typography.k,
                    color = BodyTextColor
                )
            }
        }

        // The explore panel has a fixed height of 99 scaled units, and every layer uses the same
        // 10 dp corner shape so the clip, border and fill line up.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .height(scaledDp(99))
                .border(BorderStroke(0.1.dp, ShadowColor), RoundedCornerShape(10.dp))
                .background(HighlightColor, RoundedCornerShape(10.dp))
        ) {
            FixedSpacer(height = 16)
            AppText(
                labels.getLabel("LOCATION_BASE_OFFERS_SCREEN_lbl_explore_more_offers"),
                MaterialTheme.typography.k,
                Modifier.padding(start = scaledDp(16)).wrapContentWidth(),
                BodyTextColor
            )
            FixedSpacer(height = 16)
            AppButton(
                Modifier
                    .width(scaledDp(141))
                    .height(scaledDp(31))
                    .padding(start = scaledDp(16)),
                labels.getLabel("LOCATION_BASE_OFFERS_SCREEN_btn_explore"),
                { viewModel.onExploreClick() },
                containerColor = HighlightColor,
                contentColor = PrimaryTextColor
            ) {
                Text(text = labels.getLabel("LOCATION_BASE_OFFERS_SCREEN_btn_explore"))
            }
            FixedSpacer(height = 25)
        }

        // The weighted spacer takes the leftover height and pushes the ad to the bottom. When the
        // 0.05 spacer below is present, spare height is split 1 to 0.05: 210 units of slack gives
        // 200 above the ad and 10 below.
        FlexibleSpacer(Modifier.weight(1f))
        // enabled is a string and must equal "true" exactly. A size other than "small", including
        // null, picks the large banner, and a null ad unit id becomes an empty string.
        if (adConfig != null && adConfig.enabled == "true") {
            if (adConfig.size == "small") {
                SmallBannerAd(adConfig.adUnitId ?: "", "location_based_offer")
            } else {
                LargeBannerAd(adConfig.adUnitId ?: "", "location_based_offer")
            }
            FlexibleSpacer(Modifier.weight(0.05f))
        }
    }
}

@Composable
fun OfferItemDetails(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    offer: LocationOffer,
    showTitle: Boolean
) {
    val labels by KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    // Visibility is remembered for each item. The countdown's finish callback sets it to false,
    // which hides the timer until this item leaves composition, for example when it scrolls out of
    // the LazyColumn, and is recreated with true.
    val isTimerVisible = remember { mutableStateOf(true) }
    OfferHeader(offer, isTimerVisible.value)

    if (showTitle) {
        Spacer(Modifier.height(scaledDp(10)))
        OfferTitle(offer.details?.title ?: "")
    }

    val details = offer.details
    // Flags are compared as the string "1"; null details or any other value take the else branch.
    // The note path adds 5 + 15 = 20 units of space around the note, the same 20 the else branch
    // uses.
    if (details?.noteFlag == "1") {
        Spacer(Modifier.height(scaledDp(5)))
        OfferNote(details.note ?: "")
        Spacer(Modifier.height(scaledDp(15)))
    } else {
        Spacer(Modifier.height(scaledDp(20)))
    }

    if (details?.timerFlag == "1") {
        // A missing or non-numeric server time falls back to the device clock.
        val offerDate = details.serverTime?.toLongOrNull() ?: System.currentTimeMillis()
        val endDate = DateUtils.parseToMillis(details.timerEndDate ?: "")
        val startDate = DateUtils.parseToMillis(details.timerStartDate ?: "")
        // The countdown shows only while the offer window is running
        if (offerDate in (startDate + 1L)..endDate) {
            // The remaining time is measured from the device clock, not from offerDate, even when
            // the server time decided that the timer shows.
            val dateDiff = endDate - System.currentTimeMillis()
            if (isTimerVisible.value) {
                Spacer(Modifier.height(scaledDp(5)))
                OfferCountdown(details.timerLabel ?: "", dateDiff, { isTimerVisible.value = false })
                Spacer(Modifier.height(scaledDp(15)))
            }
        }
    }

    // Attributes are sorted by position. compareBy puts null items and null positions first, and
    // the sort is stable, so equal positions keep their input order. Items with a null or empty
    // title or value are then dropped.
    val offerAttributes = ArrayList<OfferAttribute>()
    val items = offer.attributes
    if (items != null) {
        for (item in items.sortedWith(compareBy<LocationOfferAttribute?> { it?.position })) {
            if (item != null && !item.title.isNullOrEmpty() && !item.value.isNullOrEmpty()) {
                offerAttributes.add(OfferAttribute(item.title, item.value, item.iconUrl, item.unit, item.position))
            }
        }
    }
    OfferAttributeList(offerAttributes)

    val description = details?.description
    // The description row is added only when the text is non-null and non-empty; otherwise the
    // next spacer follows the attribute list directly.
    if (details != null && !description.isNullOrEmpty()) {
        Spacer(Modifier.height(scaledDp(10)))
        Row(
            modifier = Modifier.padding(start = scaledDp(10), end = scaledDp(5)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                description,
                MaterialTheme.typography.l.copy(fontSize = scaledSp(11)),
                Modifier.padding(start = 5.dp).wrapContentWidth(),
                BodyTextColor,
                null,
                5
            )
        }
    }

    Spacer(Modifier.height(scaledDp(13)))

    // SpaceBetween puts the link at the start and the button at the end of the row.
    Row(
        modifier = Modifier.padding(end = scaledDp(10)).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Only the link text is clickable, and a tap on it calls onClick.
        AppText(
            labels.getLabel("COMMON_SCREEN_lbl_learn_more"),
            MaterialTheme.typography.l.copy(textDecoration = k3.l.c),
            Modifier
                .padding(start = 15.dp)
                .wrapContentWidth()
                .align(Alignment.CenterVertically)
                .clickable(onClick = onClick),
            AccentColor,
            null,
            5
        )
        // The button calls the onLongClick parameter, which the list wires to onOfferButtonClick.
        Button(
            onClick = onLongClick,
            modifier = Modifier
                .semantics(mergeDescendants = false) { role = Role.Button }
                .align(Alignment.CenterVertically)
                .height(scaledDp(31))
                .width(scaledDp(120)),
            shape = RoundedCornerShape(scaledDp(7)),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor, contentColor = Color(Color.d.toULong())),
            border = BorderStroke(1.dp, AccentColor)
        ) {
            OfferActionText(labels)
        }
    }

    Spacer(Modifier.height(scaledDp(15)))
}
