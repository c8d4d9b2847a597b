/*
 * Builds the location-based offers screens in Compose. ProvinceScreen places LocationOffersScreen
 * under a top bar. LocationOffersScreen keeps two pieces of filter state, the selected province
 * name and the search text. The chip row (OfferTypeList and ShowOfferCard) writes the first and
 * SearchBar writes the second, through callbacks. Both are passed to locationOfferItems each time
 * they change. OfferDetailsSection and SectionTitle render individual offer cards and headings,
 * and OfferDetailsSection can add a tinted ribbon above a card.
 */
package app.coroutines

import analytics.AnalyticsHelper as ScreenTracker
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cardstyle.CardLocalValues
import coil3.compose.AsyncImage
import com.telmetec.R
import components.AppText
import components.AppTextField
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.coroutines.launch
import app.language.LocalizedLabels as LocalizationProvider
import m2.j_2
import app.validity.LocationOffer as OfferDto
import app.validity.LocationOffer as OfferItem
import offertypes.OfferType
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import app.navhost.NavHostState as ScreenNavigator
import spacing.Gap
import app.theme.ColorTokens
import colorutils.parseColorOrDefault
import offersviewmodel.LocationOffersViewModel
import components.ScreenTopBar as LocationOffersTopBar
import z0.l8_2
import w1.*
import androidx.compose.ui.graphics.Color

@Composable
fun ProvinceScreen() {
    // Both dependencies are resolved lazily through Koin's inject, and the top bar gets the
    // navigator and the localization provider together.
    val viewModel: ScreenNavigator by inject(ScreenNavigator::class.java)
    val navViewModel: LocalizationProvider by inject(LocalizationProvider::class.java)

    // Keyed on Unit, so the screen view is logged once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { ScreenTracker.logScreenView("Locationbase Province  Screen") }

    Scaffold(
        topBar = { LocationOffersTopBar(viewModel, navViewModel) },
        containerColor = ColorTokens.background
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            LocationOffersScreen()
        }
    }
}

@Composable
fun LocationOffersScreen() {
    // Koin supplies one view model per owning ViewModelStoreOwner, so the chip row, the name
    // lookup and the list items all share this instance.
    val viewModel = koinViewModel<LocationOffersViewModel>()

    val listState = rememberLazyListState()

    // provinceList is nullable, and each new emission recomposes this screen.
    val provinceList by viewModel.provinceList.collectAsState()
    // Held with plain remember, so the text lives only while this composable stays in composition.
    var searchQuery by remember<MutableState<String>> { mutableStateOf("") }
    var selectedProvinceName by remember {
        // The initial value is computed once, from selectedProvince at first composition. After
        // that it changes only through chip clicks, not when selectedProvince changes.
        mutableStateOf(viewModel.getProvinceName(viewModel.selectedProvince.value)) }

    Column {
        Gap(height = 20)
        // The chip row is skipped entirely while the list is null; an empty list still composes an
        // empty row.
        provinceList?.let { provinces ->
            OfferTypeList(list = provinces,
                OfferTypeItemClick = {
                            selectedProvinceName = viewModel.getProvinceName(it.title)
                        }
                    )
        }

        Gap(height = 20)

        // Receives each edit of the text field, and an empty string when the close button
        // collapses the bar.
        SearchBar(
            search = { query ->
                searchQuery = query
            }
        )
        Gap(height = 15)

        LazyColumn(
            modifier = Modifier.padding(start = scaledDp(17), end = scaledDp(17)),
            state = listState,
            contentPadding = PaddingValues(top = scaledDp(5), bottom = scaledDp(5)),
            verticalArrangement = Arrangement.spacedBy(scaledDp(20))
        ) {
            // Both filter values are read here, so a chip click or a keystroke re-runs the item
            // builder with the new province name or query.
            locationOfferItems(selectedProvinceName, searchQuery, viewModel)
        }
    }
}

@Composable
fun OfferTypeList(list: List<OfferType>, OfferTypeItemClick: (OfferType) -> Unit) {
    // index of the highlighted offer type, kept across configuration changes
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }
    // Scroll position is kept separately from the selection, so selecting a chip does not scroll
    // the row.
    val listState = rememberLazyListState()

    LazyRow(
        modifier = Modifier
            .background(Color.White)
            .padding(start = scaledDp(17)),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(scaledDp(12))
    ) {
        // Selection is tracked by position, not by item. If the list's order changes, the
        // highlight stays on the same index.
        itemsIndexed(list) { index, item ->
            ShowOfferCard(
                offer = item,
                isSelected = selectedIndex.intValue == index,
                cardItemClick = {
                    selectedIndex.intValue = index
                    OfferTypeItemClick(item)
                }
            )
        }
    }
}

@Composable
fun ShowOfferCard(offer: OfferType, isSelected: Boolean, cardItemClick: () -> Unit) {
    // Selected chips use the accent for both border and text; unselected chips get the unselected
    // border and white text.
    val borderColor = if (isSelected) ColorTokens.selectedAccent else ColorTokens.unselectedBorder
    val textColor = if (isSelected) ColorTokens.selectedAccent else Color.White

    // percent = 100 rounds each end fully, so every chip is a pill whatever its width.
    val shape = RoundedCornerShape(percent = 100)
    // The provided value reaches only the Card subtree below.
    CompositionLocalProvider(l8_2.b provides CardLocalValues.provided) {
        // clip comes before border and clickable, so the border and the click ripple both follow
        // the pill outline.
        Card(
            modifier = Modifier
                .clip(shape)
                .border(width = 1.dp,
                    color = borderColor,
                    shape = shape)
                .clickable { cardItemClick() }
        ) {
            AppText(text = offer.title, style = MaterialTheme.typography.bodyMedium, color = textColor)
        }
    }
}

@Composable
fun OfferDetailsSection(
    item: OfferItem,
    onOfferClick: () -> Unit,
    onDetailsClick: () -> Unit,
    error: LocationOffersViewModel,
) {
    // The Box stacks its children, so the ribbon Row, composed after the Card, draws on top of it.
    Box(
        modifier = Modifier
            .padding(start = scaledDp(0), top = scaledDp(5), end = scaledDp(0))
            .fillMaxWidth()
    ) {
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = ColorTokens.background),
            elevation = CardDefaults.cardElevation()
        ) {
            OfferCardContent(item, onOfferClick, onDetailsClick)
        }

        val details = item.details
        // The ribbon appears only when details exist and tagText is neither null nor empty.
        val exclusivityTag = details?.tagText
        // exclusivity ribbon drawn over the top edge of the card
        if (details != null && !exclusivityTag.isNullOrEmpty()) {
            val defaultBg = painterResource(R.drawable.exclusive_offer_tag)
            // Surrounding whitespace is trimmed before parsing, and ColorTokens.tagDefault is used
            // as the fallback colour.
            val bgColor = parseColorOrDefault(details.tagColor?.trim(), ColorTokens.tagDefault)

            Row(
                modifier = Modifier
                    .offset(y = scaledDp(-14))
                    .paint(defaultBg, contentScale = j_2.g, colorFilter = ColorFilter.tint(bgColor))
                    .height(scaledDp(21))
            ) {
                AppText(
                    text = exclusivityTag.trim(),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .padding(start = scaledDp(10), end = scaledDp(16))
                        .offset(y = scaledDp(5)),
                    color = Color.White,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

@Composable
fun SearchBar(search: (String) -> Unit) {
    // localized strings provider
    val viewModel: LocalizationProvider by inject(LocalizationProvider::class.java)

    // state to keep track of icon clicks
    var iconClicks by remember { mutableStateOf(true) }

    // focus requester for the text field
    val focusRequester = remember { FocusRequester() }

    // keyboard controller to control keyboard
    val keyboard = LocalSoftwareKeyboardController.current

    // scope used to focus the text field and show the keyboard
    val scope = rememberCoroutineScope()

    // the search bar itself
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .height(scaledDp(44))
            .padding(horizontal = scaledDp(17))
            .background(ColorTokens.background, RoundedCornerShape(10.dp))
            .border(BorderStroke(1.dp, ColorTokens.searchBorder), RoundedCornerShape(10.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // collapsed state: search icon with hint text
        if (iconClicks) {
            // The whole collapsed row is clickable, so a tap on the hint text opens the field as
            // well as a tap on the icon.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxSize()
                    .clickable {
                        // Switching the flag first makes the next composition swap in the text
                        // field that carries focusRequester.
                        iconClicks = false
                        // The launch runs after the click handler returns, not inside it. The
                        // requester is only attached once the expanded branch has been composed.
                        scope.launch {
                            focusRequester.requestFocus()
                            // The keyboard controller can be null, in which case only focus is
                            // requested.
                            keyboard?.show()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Gap(width = 14)

                // The placeholder drawable supplies the search icon, and no separate error image
                // is set.
                AsyncImage(
                    model = "ImageLink",
                    contentDescription = "",
                    modifier = Modifier.size(scaledDp(18)),
                    placeholder = painterResource(R.drawable.search_icon),
                    error = null
                )

                Gap(width = 10)

                // The hint is looked up by key from the localization provider, so its text follows
                // the current language.
                AppText(
                    text = viewModel.getString("LOCATION_BASE_OFFERS_SCREEN_lbl_search_regional_offers"),
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = scaledSp(12)),
                    color = ColorTokens.hintText
                )
            }
        }
        // expanded state: text field with close button
        else {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Gap(width = 14)

                AsyncImage(
                    model = "ImageLink",
                    contentDescription = "",
                    modifier = Modifier.size(scaledDp(18)),
                    placeholder = painterResource(R.drawable.search_icon),
                    error = null
                )

                // The 5 gap plus the -5 offset on the field means the field's drawing starts right
                // at the icon's edge, while layout still reserves the gap.
                Gap(width = 5)

                // weight(1f) gives the field all the width left between the icon and the close
                // button.
                AppTextField(
                    modifier = Modifier
                        .offset(x = scaledDp(-5))
                        .focusRequester(focusRequester)
                        .weight(1f),
                    maxLines = 1,
                    textColor = MaterialTheme.colorScheme.onSurface,
                    onValueChange = { search(it) },
                    onFocusChanged = { },
                    onImeAction = { }
                )

                // Closing collapses the bar and reports an empty query, so the list goes back to
                // unfiltered by text.
                IconButton(
                    onClick = {
                        iconClicks = true
                        search("")
                    },
                    modifier = Modifier
                        .size(scaledDp(40))
                        .semantics { role = Role.Button }
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun SectionTitle(title: String) {
    val shape = RoundedCornerShape(scaledDp(16))
    // Provides the same local value as ShowOfferCard, so section titles are built with the same
    // card setup as the chips.
    CompositionLocalProvider(l8_2.b provides CardLocalValues.provided) {
        // The corner radius is scaled like the other sizes here, unlike the fixed-dp shapes used
        // by the search bar and offer cards.
        Card(shape = shape) {
            AppText(text = title, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
