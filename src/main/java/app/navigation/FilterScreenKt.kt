/*
 * Builds the Compose pieces of an offers screen: a scrollable row of pill-shaped offer-type chips
 * with a sort button, dropdown sort sheets, a horizontal strip of offer details, a section title
 * and a country picker. State is held in OffersViewModel or DataOffersViewModel. The sort sheets
 * open and close through showSortMenu, read sortState and sortOption, and write back through
 * setSortOption, setSortingOrder, resetSorting and applySorting. Each sheet is built from
 * filterOptionList, sortOrderOptions and filterButtons, which take only values and callbacks and
 * hold no state of their own. Visible text comes from LocalizedLabels, injected through Koin and
 * looked up by key.
 */
package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ixsavex.response.CountryListingItemResponse
import ixsavex.response.SortingFilterData
import com.telmetec.R
import app.offers2.DataOffersViewModel
import app.offers2.OffersViewModel
import spacing.Gap
import spacing.SizedSpacer as GapOf
import ripple.NoRippleConfiguration
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.theme.AccentColor
import app.theme.CardUnselectedColor
import app.theme.DetailsBackgroundColor
import app.theme.PrimaryColor
import app.theme.RadioSelectedColor
import app.theme.SecondaryColor
import app.theme.SurfaceColor
import org.koin.java.KoinJavaComponent.inject
import app.language.LocalizedLabels
import app.language.isEnglishSelected
import images.rememberUrlPainter
import app.forms.StyledButton
import app.forms.StyledText
import app.forms.clickableNoRipple
import app.util4.scaledDp
import app.util4.scaledSp
import data.dto.ixsavex.ResourceResponseTransferDataItem

/**
 * Draws one offer-type chip. When selected it has an accent fill and border with white text;
 * otherwise it has the unselected fill, a white border and secondary text. The ripple is turned
 * off for this chip only, by providing NoRippleConfiguration to its subtree.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dealCard(
    title: String,
    selected: Boolean,
    cardItemClick: () -> Unit
) {
    val background = if (selected) AccentColor else CardUnselectedColor
    val border = if (selected) AccentColor else Color.White
    // A corner size of 100 percent rounds the short sides fully, which gives the pill shape.
    val shape = RoundedCornerShape(100)
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
        Box(
            modifier = Modifier
                .clip(shape)
                .border(1.dp, border, shape)
                .background(background, shape)
                .clickable(onClick = cardItemClick),
            contentAlignment = Alignment.Center
        ) {
            StyledText(
                title,
                MaterialTheme.typography.bodySmall,
                color = if (selected) Color.White else SecondaryColor
            )
        }
    }
}

/**
 * Shows the sort button followed by the horizontally scrolling chips. The highlighted chip is
 * tracked here in selectedIndex, and the caller only learns the chosen offer-type string.
 */
@Composable
fun offerTypeList(
    list: List<String>,
    offerTypeItemClick: (String) -> Unit,
    viewModel: OffersViewModel
) {
    val listState = rememberLazyListState()
    // Seeded from the view model only when first composed. After that the index lives in saved
    // state, so it survives configuration changes but is not written back to the view model here.
    val selectedIndex = rememberSaveable { mutableIntStateOf(viewModel.selectedOfferTypeIndex) }
    val scope = rememberCoroutineScope()
    // Bring the remembered selection into view when the list is first shown
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this composable enters composition, not on
        // every recomposition.
        scope.launch { listState.animateScrollToItem(selectedIndex.intValue) }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 17.scaledDp, top = 12.scaledDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val sortMenuShown = viewModel.showSortMenu.value
        // Open menu: accent-filled circle with a transparent border. Closed menu: gray outline on
        // a transparent background.
        val sortButtonModifier = if (sortMenuShown) {
            Modifier
                .clip(CircleShape)
                .border(1.scaledDp, Color.Transparent, CircleShape)
                .background(AccentColor, CircleShape)
        } else {
            Modifier
                .clip(CircleShape)
                .border(1.scaledDp, Color.Gray, CircleShape)
                .background(Color.Transparent)
        }
        // Tapping only sets showSortMenu to true. The dropdown inside the button reads that flag,
        // which lets it anchor to the button.
        IconButton(
            onClick = { viewModel.showSortMenu.value = true },
            modifier = sortButtonModifier.size(26.scaledDp),
            enabled = viewModel.isSortEnabled.value
        ) {
            sortOptionsSheet(viewModel)
        }
        LazyRow(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 12.scaledDp, end = 5.scaledDp),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(15.scaledDp)
        ) {
            // A chip click first moves the local highlight and then reports the offer type, so the
            // highlight changes even if the callback does nothing.
            itemsIndexed(list) { index, offerType ->
                dealCard(offerType, selectedIndex.intValue == index) {
                    selectedIndex.intValue = index
                    offerTypeItemClick(offerType)
                }
            }
        }
    }
}

/**
 * Sort dropdown for OffersViewModel with nine criteria. Each option pairs a localized title with a
 * fixed English key, and selection is decided by comparing that key with sortOption. The menu is
 * capped at 63 percent of the screen height, and its scrolling content at half of that. For
 * example, an 800dp-tall screen gives 504.0, so the menu caps at 504 and the content at 252, both
 * passed through scaledDp.
 */
@Composable
fun sortOptionsSheet(viewModel: OffersViewModel) {
    val height = LocalConfiguration.current.screenHeightDp * 0.63
    val half = 0.5 * height
    val translations: LocalizedLabels by inject(LocalizedLabels::class.java)
    val scope = rememberCoroutineScope()
    // Both flows are collected with the lifecycle, so collection pauses while the owner is below
    // STARTED.
    val sortState = viewModel.sortState.collectAsStateWithLifecycle().value
    val selectedOption = viewModel.sortOption.collectAsStateWithLifecycle().value
    val options: List<SortingFilterData> = listOf(
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_alphabetical"), "Alphabetical"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_popularity"), "Popularity"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_price"), "Price"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_validity_filter").replace(" ", "").replace(":", ""), "Validity"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_mbs"), "MBs"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_social_mbs"), "Social MBs"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_onnet_mins"), "On - Net Mins"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_offnet_mins"), "Off - Net Mins"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_sms"), "SMS"),
    )
    val expanded = viewModel.showSortMenu.value
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { viewModel.showSortMenu.value = false },
        modifier = Modifier
            .background(Color.White)
            .heightIn(max = height.toInt().scaledDp)
            .width(240.scaledDp),
        properties = PopupProperties(focusable = true)
    ) {
        Column(
            modifier = Modifier
                .heightIn(max = half.toInt().scaledDp)
                .verticalScroll(rememberScrollState())
        ) {
            filterOptionList(options, selectedOption, { viewModel.setSortOption(it) }, translations)
            sortOrderOptions(translations, sortState.isAscending) { viewModel.setSortingOrder(it) }
            filterButtons(
                translations,
                { viewModel.resetSorting() },
                { scope.launch { viewModel.applySorting() } }
            )
        }
    }
}

/**
 * Same layout and wiring as sortOptionsSheet, but for DataOffersViewModel and with three criteria:
 * popularity, price and speed. It uses a 69 percent height cap, so an 800dp screen gives 552 for
 * the menu and 276 for the content.
 */
@Composable
fun compactSortSheet(viewModel: DataOffersViewModel) {
    val height = LocalConfiguration.current.screenHeightDp * 0.69
    val half = 0.5 * height
    val translations: LocalizedLabels by inject(LocalizedLabels::class.java)
    val scope = rememberCoroutineScope()
    val sortState = viewModel.sortState.collectAsStateWithLifecycle().value
    // asStateFlow wraps the mutable flow in a read-only view before it is collected.
    val selectedOption = viewModel.sortOption.asStateFlow().collectAsStateWithLifecycle().value
    val options: List<SortingFilterData> = listOf(
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_popularity"), "Popularity"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_price"), "Price"),
        SortingFilterData(translations.getLabel("COMMON_SCREEN_lbl_speed"), "Speed"),
    )
    val expanded = viewModel.showSortMenu.value
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { viewModel.showSortMenu.value = false },
        modifier = Modifier
            .background(Color.White)
            .heightIn(max = height.toInt().scaledDp)
            .width(240.scaledDp),
        properties = PopupProperties(focusable = true)
    ) {
        Column(
            modifier = Modifier
                .heightIn(max = half.toInt().scaledDp)
                .verticalScroll(rememberScrollState())
        ) {
            filterOptionList(options, selectedOption, { viewModel.setSortOption(it) }, translations)
            sortOrderOptions(translations, sortState.isAscending) { viewModel.setSortingOrder(it) }
            filterButtons(
                translations,
                { viewModel.resetSorting() },
                { scope.launch { viewModel.applySorting() } }
            )
        }
    }
}

/**
 * Lays the items out in a strip that scrolls sideways. SpaceEvenly spreads them out only when they
 * fit within the width.
 */
@Composable
fun offerDetailsList(
    list: ArrayList<ResourceResponseTransferDataItem?>,
    dividerColor: Color = DividerDefaults.color,
    backgroundColor: Color = DetailsBackgroundColor
) {
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Entries are ordered by title, with null titles first. Null entries and entries whose
        // value or unit is blank after trimming are not shown. A divider follows each shown entry
        // except the last one shown.
        val sorted = list.sortedWith(compareBy<ResourceResponseTransferDataItem?> { it?.title })
        // Holds -1 when no entry passes the filter, and then nothing is drawn. For example, sorted
        // titles A, B and C where only A has a blank unit give lastShown 2: B is drawn with a
        // divider after it, and C is drawn without one.
        val lastShown = sorted.indexOfLast { it != null && !it.value?.trim().isNullOrEmpty() && !it.unit?.trim().isNullOrEmpty() }
        sorted.forEachIndexed { index, item ->
            if (item != null && !item.value?.trim().isNullOrEmpty() && !item.unit?.trim().isNullOrEmpty()) {
                detailRow(item)
                if (index != lastShown) {
                    Column {
                        // The gap pushes the 12dp divider down so it sits roughly in line with the
                        // value text in the neighbouring columns.
                        GapOf(height = 10)
                        VerticalDivider(
                            modifier = Modifier.size(1.scaledDp, 12.scaledDp),
                            color = dividerColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * When indented, adds 20dp of space above the heading and 17dp of start padding. When not
 * indented, the text sits flush with no extra space.
 */
@Composable
fun sectionTitle(text: String, indented: Boolean = true) {
    if (indented) {
        // A Spacer with only top padding takes up 20dp of height and no width.
        Spacer(modifier = Modifier.padding(top = 20.scaledDp))
    }
    val startPadding = if (indented) 17.scaledDp else 0.dp
    StyledText(
        text,
        MaterialTheme.typography.headlineMedium,
        Modifier.padding(start = startPadding),
        PrimaryColor,
        textAlign = TextAlign.Start
    )
}

/**
 * Stacks title, value and unit in a centered column, with gaps of 8, 4, 3 and 9. A null field is
 * drawn as empty text rather than skipped.
 */
@Composable
fun detailRow(item: ResourceResponseTransferDataItem) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Gap(8)
        StyledText(
            item.title ?: "",
            MaterialTheme.typography.bodySmall.copy(fontSize = 10.scaledSp),
            Modifier.wrapContentWidth(),
            SecondaryColor,
            textAlign = TextAlign.Center
        )
        Gap(4)
        StyledText(
            item.value ?: "",
            MaterialTheme.typography.headlineSmall.copy(fontSize = 12.scaledSp),
            Modifier.wrapContentWidth(),
            PrimaryColor,
            textAlign = TextAlign.Center
        )
        Gap(3)
        StyledText(
            item.unit ?: "",
            MaterialTheme.typography.bodySmall.copy(fontSize = 10.scaledSp),
            Modifier.wrapContentWidth(),
            SecondaryColor,
            textAlign = TextAlign.Center
        )
        Gap(9)
    }
}

/**
 * Draws the Reset and Apply buttons side by side, 7 apart. The text arguments are label keys, and
 * the visible content is the translated label drawn inside each button.
 */
@Composable
fun filterButtons(
    translations: LocalizedLabels,
    resetCallBack: () -> Unit,
    applyFilterCallBack: () -> Unit
) {
    Row(modifier = Modifier.padding(horizontal = 16.scaledDp)) {
        // Reset is outlined on the surface color with primary-colored text. Apply is filled with
        // the primary color and shows white text.
        StyledButton(
            modifier = Modifier.size(100.scaledDp, 30.scaledDp),
            text = "COMMON_SCREEN_lbl_reset",
            onClick = resetCallBack,
            contentPadding = PaddingValues(0.scaledDp),
            borderColor = PrimaryColor,
            backgroundColor = SurfaceColor,
            contentColor = SecondaryColor
        ) {
            StyledText(translations.getLabel("COMMON_SCREEN_lbl_reset"), MaterialTheme.typography.bodySmall, color = PrimaryColor)
        }
        Gap(7)
        StyledButton(
            modifier = Modifier.size(100.scaledDp, 30.scaledDp),
            text = "COMMON_SCREEN_btn_apply_filters",
            onClick = applyFilterCallBack,
            contentPadding = PaddingValues(0.scaledDp),
            borderColor = PrimaryColor,
            backgroundColor = PrimaryColor,
            contentColor = SecondaryColor
        ) {
            StyledText(translations.getLabel("COMMON_SCREEN_btn_apply_filters"), MaterialTheme.typography.bodySmall, color = Color.White)
        }
    }
}

/**
 * Draws one radio row per option. Both the whole row (without ripple) and the radio button report
 * the option's fixed key, never its title. Gaps of 7 above and below each row put 14 between
 * neighbouring rows.
 */
@Composable
fun filterOptionList(
    list: List<SortingFilterData>,
    selected: String,
    setSelected: (String) -> Unit,
    translations: LocalizedLabels
) {
    list.forEach { item ->
        Gap(7)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickableNoRipple { setSelected(item.value) },
            verticalAlignment = Alignment.Bottom
        ) {
            // scale(0.7) only shrinks the drawing, so the button still takes 12dp in the layout.
            RadioButton(
                selected = selected == item.value,
                onClick = { setSelected(item.value) },
                modifier = Modifier
                    .size(12.scaledDp)
                    .scale(0.7f, 0.7f)
                    .semantics { contentDescription = translations.getLabel(item.title) },
                enabled = true,
                colors = RadioButtonDefaults.colors(
                    selectedColor = RadioSelectedColor,
                    unselectedColor = SecondaryColor
                )
            )
            GapOf(width = 10)
            StyledText(
                translations.getLabel(item.title),
                MaterialTheme.typography.bodySmall.copy(fontSize = 11.scaledSp),
                color = SecondaryColor
            )
        }
        Gap(7)
    }
}

/**
 * Draws a heading and two buttons that mirror each other. ascending picks which one gets the
 * accent fill and white text, while the other stays on the surface color with primary-colored
 * text. A tap reports true for ascending and false for descending, and nothing here stores the
 * choice.
 */
@Composable
fun sortOrderOptions(
    translations: LocalizedLabels,
    ascending: Boolean,
    sortingOrderChangeCallback: (Boolean) -> Unit
) {
    StyledText(translations.getLabel("COMMON_SCREEN_lbl_sortingorder"), MaterialTheme.typography.headlineSmall)
    Gap(9)
    Row(modifier = Modifier.padding(horizontal = 16.scaledDp)) {
        val ascendingBackground = if (ascending) AccentColor else SurfaceColor
        val ascendingBorder = if (ascending) AccentColor else PrimaryColor
        val ascendingContent = if (ascending) SecondaryColor else PrimaryColor
        StyledButton(
            modifier = Modifier.size(100.scaledDp, 30.scaledDp),
            text = "Ascending",
            onClick = { sortingOrderChangeCallback(true) },
            contentPadding = PaddingValues(0.scaledDp),
            borderColor = ascendingBorder,
            backgroundColor = ascendingBackground,
            contentColor = ascendingContent
        ) {
            StyledText(
                translations.getLabel("Ascending"),
                MaterialTheme.typography.bodySmall,
                color = if (ascending) Color.White else PrimaryColor
            )
        }
        Gap(7)
        // These are the ascending colors with the branches swapped, so exactly one button is
        // highlighted at a time.
        val descendingBackground = if (ascending) SurfaceColor else AccentColor
        val descendingBorder = if (ascending) PrimaryColor else AccentColor
        val descendingContent = if (ascending) PrimaryColor else SecondaryColor
        StyledButton(
            modifier = Modifier.size(100.scaledDp, 30.scaledDp),
            text = "COMMON_SCREEN_lbl_descending",
            onClick = { sortingOrderChangeCallback(false) },
            contentPadding = PaddingValues(0.scaledDp),
            borderColor = descendingBorder,
            backgroundColor = descendingBackground,
            contentColor = descendingContent
        ) {
            StyledText(
                translations.getLabel("COMMON_SCREEN_lbl_descending"),
                MaterialTheme.typography.bodySmall,
                color = if (ascending) PrimaryColor else Color.White
            )
        }
    }
}

/**
 * Draws a bordered field showing the selected country's flag and name, with a dropdown of all
 * countries. Whether the menu is open is local remembered state. Picking a country hands it to the
 * view model and closes the menu.
 */
@Composable
fun countrySelector(viewModel: OffersViewModel) {
    val selectedCountry = viewModel.selectedCountry
    // The list is read from the view model on every recomposition.
    val countries: List<CountryListingItemResponse> = viewModel.getOfferList()
    val showMenu = remember { mutableStateOf(false) }
    val selectedName = viewModel.selectedCountryName.collectAsState().value
    // 85 percent of the screen width in dp. For example, a 400dp-wide screen gives 340.0, which is
    // used for the menu and for each of its items.
    val menuWidth = LocalConfiguration.current.screenWidthDp * 0.85
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .padding(5.scaledDp)
            .fillMaxWidth()
            .height(44.scaledDp)
            .border(1.dp, CardUnselectedColor, RoundedCornerShape(6.dp))
            .background(SurfaceColor, RoundedCornerShape(6.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable { showMenu.value = true }
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Gap(14)
                val country = selectedCountry.collectAsState().value
                Image(
                    painter = rememberUrlPainter(country?.flagUrl, R.drawable.earth),
                    contentDescription = "",
                    modifier = Modifier.size(18.scaledDp)
                )
                GapOf(width = 8)
                // The field shows the English or localized name depending on the language setting.
                // Menu items always show the English name.
                val countryName = if (isEnglishSelected()) {
                    selectedCountry.collectAsState().value?.nameEn ?: ""
                } else {
                    selectedCountry.collectAsState().value?.localizedName ?: ""
                }
                StyledText(countryName, MaterialTheme.typography.bodySmall, color = SecondaryColor)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.roaming_drop_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .width(10.scaledDp)
                        .height(6.scaledDp)
                )
                Gap(17)
            }
        }
        showMenu.value
        // The menu follows the click state
        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false },
            modifier = Modifier
                .width(menuWidth.dp)
                .height(320.scaledDp)
                .background(SurfaceColor)
                .align(Alignment.Center)
        ) {
            // The current item is highlighted by comparing its English name with selectedName, so
            // any countries that share an English name are all highlighted.
            countries.forEach { country ->
                DropdownMenuItem(
                    text = {
                        StyledText(
                            country.nameEn ?: "",
                            MaterialTheme.typography.bodySmall,
                            color = if (country.nameEn == selectedName) PrimaryColor else SecondaryColor
                        )
                    },
                    onClick = {
                        viewModel.selectCountry(country)
                        showMenu.value = false
                    },
                    modifier = Modifier.width(menuWidth.dp)
                )
            }
        }
    }
}
